/*
 * Gives typed access to the views of the fragment_tmd_disassociation_completed layout and to a
 * ConversionViewModel variable for it. Callers get an instance from a static inflate method, which
 * builds a new view tree from that layout, or from bind, which attaches to a view tree that
 * already exists. Unless a component is passed in, every entry point uses DataBindingUtil's
 * default component and hands off to ViewDataBinding. The constructor sets the view fields once;
 * the view model lives in a field that a subclass's setViewModel writes and getViewModel reads
 * back.
 */
package com.fpt.fptdigitaltools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fpt.fptdigitaltools.R;
import com.fpt.fptdigitaltools.app.conversion.ConversionViewModel;

public abstract class FragmentTmdDisassociationCompletedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tmdDisassociationCompletedHelpIcon;

  @NonNull
  public final ConstraintLayout tmdDisassociationCompletedMainContent;

  @NonNull
  public final TextView tmdDisassociationCompletedMainMessageText;

  @NonNull
  public final ConstraintLayout tmdDisassociationCompletedStartButton;

  @NonNull
  public final ImageView tmdDisassociationCompletedStartButtonIcon;

  @NonNull
  public final TextView tmdDisassociationCompletedStartButtonText;

  @NonNull
  public final TextView tmdDisassociationCompletedTopMessageText;

  @Bindable
  protected ConversionViewModel mViewModel;

  /**
   * Protected, so only a subclass can construct it. The fields are final, so the views passed here
   * are the ones this binding exposes for its whole life.
   */
  protected FragmentTmdDisassociationCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView tmdDisassociationCompletedHelpIcon,
      ConstraintLayout tmdDisassociationCompletedMainContent,
      TextView tmdDisassociationCompletedMainMessageText,
      ConstraintLayout tmdDisassociationCompletedStartButton,
      ImageView tmdDisassociationCompletedStartButtonIcon,
      TextView tmdDisassociationCompletedStartButtonText,
      TextView tmdDisassociationCompletedTopMessageText) {
    // The local field count tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.tmdDisassociationCompletedHelpIcon = tmdDisassociationCompletedHelpIcon;
    this.tmdDisassociationCompletedMainContent = tmdDisassociationCompletedMainContent;
    this.tmdDisassociationCompletedMainMessageText = tmdDisassociationCompletedMainMessageText;
    this.tmdDisassociationCompletedStartButton = tmdDisassociationCompletedStartButton;
    this.tmdDisassociationCompletedStartButtonIcon = tmdDisassociationCompletedStartButtonIcon;
    this.tmdDisassociationCompletedStartButtonText = tmdDisassociationCompletedStartButtonText;
    this.tmdDisassociationCompletedTopMessageText = tmdDisassociationCompletedTopMessageText;
  }

  /**
   * Left abstract so the concrete subclass decides what storing a new view model does to pending
   * bindings.
   */
  public abstract void setViewModel(@Nullable ConversionViewModel viewModel);

  @Nullable
  public ConversionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTmdDisassociationCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was installed through DataBindingUtil, and
    // null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTmdDisassociationCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentTmdDisassociationCompletedBinding>inflateInternal(inflater, R.layout.fragment_tmd_disassociation_completed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTmdDisassociationCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTmdDisassociationCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<FragmentTmdDisassociationCompletedBinding>inflateInternal(inflater, R.layout.fragment_tmd_disassociation_completed, null, false, component);
  }

  public static FragmentTmdDisassociationCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTmdDisassociationCompletedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_tmd_disassociation_completed.
    return (FragmentTmdDisassociationCompletedBinding)bind(component, view, R.layout.fragment_tmd_disassociation_completed);
  }
}
