/*
 * Exposes three views of the content_checker layout (a logo image, a progress bar and a text) as
 * final fields, plus a nullable CheckerViewModel slot. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the content_checker layout id, while bind wraps a root view
 * that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones. setViewModel is abstract, so a
 * subclass decides what storing a model does.
 */
package com.fpt.fptdigitaltools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fpt.fptdigitaltools.R;
import com.fpt.fptdigitaltools.app.checker.CheckerViewModel;

public abstract class ContentCheckerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView componentFPTLogo;

  @NonNull
  public final ProgressBar componentFPTProgressBar;

  @NonNull
  public final TextView componentFPTText;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel hands it back unchanged, so
   * callers must handle null.
   */
  @Bindable
  protected CheckerViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored once in a
   * final field, so the references never change for this instance.
   */
  protected ContentCheckerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView componentFPTLogo, ProgressBar componentFPTProgressBar, TextView componentFPTText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentFPTLogo = componentFPTLogo;
    this.componentFPTProgressBar = componentFPTProgressBar;
    this.componentFPTText = componentFPTText;
  }

  public abstract void setViewModel(@Nullable CheckerViewModel viewModel);

  @Nullable
  public CheckerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentCheckerBinding>inflateInternal(inflater, R.layout.content_checker, root, attachToRoot, component);
  }

  @NonNull
  public static ContentCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentCheckerBinding>inflateInternal(inflater, R.layout.content_checker, null, false, component);
  }

  @NonNull
  public static ContentCheckerBinding bind(@NonNull View view) {
    // The view must be the root of an inflated content_checker layout, because the layout id
    // passed on is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCheckerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentCheckerBinding)bind(component, view, R.layout.content_checker);
  }
}
