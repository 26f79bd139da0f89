/*
 * Holds typed references to the views of the fragment_tmd_disassociation_in_progress layout: a
 * progress bar, a help icon, message texts and a verify button made of a container, an icon and a
 * label. It also holds a ConversionViewModel variable. A static inflate overload builds a fresh
 * tree from that layout, and bind wraps a tree that is already inflated. Overloads without a
 * component fill in DataBindingUtil's default component before handing off to ViewDataBinding. The
 * view fields are assigned once in the constructor. The view model is kept in a protected field
 * that a subclass's setViewModel fills and getViewModel returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fpt.fptdigitaltools.R;
import com.fpt.fptdigitaltools.app.conversion.ConversionViewModel;

public abstract class FragmentTmdDisassociationInProgressBinding extends ViewDataBinding {
  /**
   * Unlike the other fields, this name carries no screen prefix, so it is found by its bare id in
   * the layout.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView tmdDisassociationInProgressHelpIcon;

  @NonNull
  public final ConstraintLayout tmdDisassociationInProgressLayout;

  @NonNull
  public final ConstraintLayout tmdDisassociationInProgressMainContent;

  @NonNull
  public final TextView tmdDisassociationInProgressMainMessageText;

  @NonNull
  public final TextView tmdDisassociationInProgressSubMessageText;

  @NonNull
  public final TextView tmdDisassociationInProgressTopMessageText;

  /**
   * The verify button is a ConstraintLayout container holding the icon and label that follow, not
   * a Button widget.
   */
  @NonNull
  public final ConstraintLayout tmdDisassociationInProgressVerifyButton;

  @NonNull
  public final ImageView tmdDisassociationInProgressVerifyButtonIcon;

  @NonNull
  public final TextView tmdDisassociationInProgressVerifyButtonText;

  @Bindable
  protected ConversionViewModel mViewModel;

  /**
   * Each view argument becomes a final field, so a binding keeps the same views for its whole
   * lifetime.
   */
  protected FragmentTmdDisassociationInProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar,
      ImageView tmdDisassociationInProgressHelpIcon,
      ConstraintLayout tmdDisassociationInProgressLayout,
      ConstraintLayout tmdDisassociationInProgressMainContent,
      TextView tmdDisassociationInProgressMainMessageText,
      TextView tmdDisassociationInProgressSubMessageText,
      TextView tmdDisassociationInProgressTopMessageText,
      ConstraintLayout tmdDisassociationInProgressVerifyButton,
      ImageView tmdDisassociationInProgressVerifyButtonIcon,
      TextView tmdDisassociationInProgressVerifyButtonText) {
    // The base class sizes its observer tracking from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tmdDisassociationInProgressHelpIcon = tmdDisassociationInProgressHelpIcon;
    this.tmdDisassociationInProgressLayout = tmdDisassociationInProgressLayout;
    this.tmdDisassociationInProgressMainContent = tmdDisassociationInProgressMainContent;
    this.tmdDisassociationInProgressMainMessageText = tmdDisassociationInProgressMainMessageText;
    this.tmdDisassociationInProgressSubMessageText = tmdDisassociationInProgressSubMessageText;
    this.tmdDisassociationInProgressTopMessageText = tmdDisassociationInProgressTopMessageText;
    this.tmdDisassociationInProgressVerifyButton = tmdDisassociationInProgressVerifyButton;
    this.tmdDisassociationInProgressVerifyButtonIcon = tmdDisassociationInProgressVerifyButtonIcon;
    this.tmdDisassociationInProgressVerifyButtonText = tmdDisassociationInProgressVerifyButtonText;
  }

  /**
   * Abstract: the subclass decides how a new view model feeds into rebinding.
   */
  public abstract void setViewModel(@Nullable ConversionViewModel viewModel);

  @Nullable
  public ConversionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTmdDisassociationInProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null if DataBindingUtil was never given one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTmdDisassociationInProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates fragment_tmd_disassociation_in_progress; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentTmdDisassociationInProgressBinding>inflateInternal(inflater, R.layout.fragment_tmd_disassociation_in_progress, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTmdDisassociationInProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTmdDisassociationInProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the root view comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentTmdDisassociationInProgressBinding>inflateInternal(inflater, R.layout.fragment_tmd_disassociation_in_progress, null, false, component);
  }

  public static FragmentTmdDisassociationInProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTmdDisassociationInProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from fragment_tmd_disassociation_in_progress.
    return (FragmentTmdDisassociationInProgressBinding)bind(component, view, R.layout.fragment_tmd_disassociation_in_progress);
  }
}
