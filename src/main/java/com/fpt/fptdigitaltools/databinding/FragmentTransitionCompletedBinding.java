/*
 * Exposes the two message TextViews of the fragment_transition_completed layout, plus a
 * ConversionViewModel variable. Static inflate overloads create a new tree from that layout, and
 * bind wraps a tree that is already inflated. Entry points without a component use
 * DataBindingUtil's default component and pass the layout id to ViewDataBinding.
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

public abstract class FragmentTransitionCompletedBinding extends ViewDataBinding {
  @NonNull
  public final TextView transitionCompletedBottomMessage;

  @NonNull
  public final TextView transitionCompletedTopMessage;

  @Bindable
  protected ConversionViewModel mViewModel;

  /**
   * Stores the two views in final fields, so they never change after construction.
   */
  protected FragmentTransitionCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView transitionCompletedBottomMessage,
      TextView transitionCompletedTopMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transitionCompletedBottomMessage = transitionCompletedBottomMessage;
    this.transitionCompletedTopMessage = transitionCompletedTopMessage;
  }

  /**
   * The subclass defines what storing a view model does.
   */
  public abstract void setViewModel(@Nullable ConversionViewModel viewModel);

  @Nullable
  public ConversionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTransitionCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransitionCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes only layout parameters.
    return ViewDataBinding.<FragmentTransitionCompletedBinding>inflateInternal(inflater, R.layout.fragment_transition_completed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransitionCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransitionCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root is detached.
    return ViewDataBinding.<FragmentTransitionCompletedBinding>inflateInternal(inflater, R.layout.fragment_transition_completed, null, false, component);
  }

  public static FragmentTransitionCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransitionCompletedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes the view was inflated from fragment_transition_completed.
    return (FragmentTransitionCompletedBinding)bind(component, view, R.layout.fragment_transition_completed);
  }
}
