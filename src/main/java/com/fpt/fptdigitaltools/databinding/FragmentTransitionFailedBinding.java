/*
 * Wraps the fragment_transition_failed layout, exposing its description and top message TextViews
 * along with a ConversionViewModel variable. Static inflate overloads build a new tree from the
 * layout, and bind attaches to one that already exists. Any entry point given no component
 * substitutes DataBindingUtil's default component and passes the layout id to ViewDataBinding.
 */
package com.fpt.fptdigitaltools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fpt.fptdigitaltools.R;
import com.fpt.fptdigitaltools.app.conversion.ConversionViewModel;

public abstract class FragmentTransitionFailedBinding extends ViewDataBinding {
  @NonNull
  public final TextView transitionFailedDescription;

  @NonNull
  public final TextView transitionFailedTopMessage;

  @Bindable
  protected ConversionViewModel mViewModel;

  /**
   * The views become final fields, fixed once construction ends.
   */
  protected FragmentTransitionFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView transitionFailedDescription,
      TextView transitionFailedTopMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transitionFailedDescription = transitionFailedDescription;
    this.transitionFailedTopMessage = transitionFailedTopMessage;
  }

  /**
   * Left to the subclass, which chooses what storing the view model does.
   */
  public abstract void setViewModel(@Nullable ConversionViewModel viewModel);

  @Nullable
  public ConversionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTransitionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransitionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is consulted only for layout parameters.
    return ViewDataBinding.<FragmentTransitionFailedBinding>inflateInternal(inflater, R.layout.fragment_transition_failed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransitionFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransitionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false returns a detached root view.
    return ViewDataBinding.<FragmentTransitionFailedBinding>inflateInternal(inflater, R.layout.fragment_transition_failed, null, false, component);
  }

  public static FragmentTransitionFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransitionFailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast presumes the view came from fragment_transition_failed.
    return (FragmentTransitionFailedBinding)bind(component, view, R.layout.fragment_transition_failed);
  }
}
