/*
 * Holds direct references to fourteen views of the content_dashboard layout, plus a nullable
 * DashboardViewModel slot. The protected constructor stores each view once in a final field, in
 * the order of its parameters. inflate creates the layout and bind wraps an already inflated root.
 * The overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so a subclass decides what
 * assigning a model triggers.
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
import androidx.fragment.app.FragmentContainerView;

import com.fpt.fptdigitaltools.R;
import com.fpt.fptdigitaltools.app.dashboard.DashboardViewModel;

import io.alterac.blurkit.BlurLayout;

public abstract class ContentDashboardBinding extends ViewDataBinding {
  /**
   * BlurLayout is from the blurkit library, not the Android framework.
   */
  @NonNull
  public final BlurLayout blurDashboardLayout;

  @NonNull
  public final ConstraintLayout dashboardBuildLayout;

  @NonNull
  public final TextView dashboardBuildVersionText;

  @NonNull
  public final ConstraintLayout dashboardContentLayout;

  /**
   * The dashboard's only fragment container; fragment transactions aimed at this screen target its
   * id.
   */
  @NonNull
  public final FragmentContainerView dashboardFragmentContainer;

  @NonNull
  public final TextView dashboardMessageText;

  @NonNull
  public final TextView dashboardTitleText;

  /**
   * The environment and logout controls are ConstraintLayouts rather than Buttons, with their icon
   * and text views exposed as separate fields.
   */
  @NonNull
  public final ConstraintLayout environmentChangeButton;

  @NonNull
  public final ImageView environmentChangeButtonIcon;

  @NonNull
  public final TextView environmentChangeButtonText;

  @NonNull
  public final ImageView fptLogoDashboardImage;

  @NonNull
  public final ConstraintLayout fptLogoDashboardLayout;

  @NonNull
  public final ConstraintLayout logoutButton;

  @NonNull
  public final ImageView logoutButtonImage;

  /**
   * Null until setViewModel runs on a concrete subclass; getViewModel returns whatever is stored,
   * including null.
   */
  @Bindable
  protected DashboardViewModel mViewModel;

  /**
   * Parameters match the field order. Five ConstraintLayouts, four TextViews and three ImageViews
   * share types, so arguments swapped within a type still compile but land in the wrong field.
   */
  protected ContentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurLayout blurDashboardLayout, ConstraintLayout dashboardBuildLayout,
      TextView dashboardBuildVersionText, ConstraintLayout dashboardContentLayout,
      FragmentContainerView dashboardFragmentContainer, TextView dashboardMessageText,
      TextView dashboardTitleText, ConstraintLayout environmentChangeButton,
      ImageView environmentChangeButtonIcon, TextView environmentChangeButtonText,
      ImageView fptLogoDashboardImage, ConstraintLayout fptLogoDashboardLayout,
      ConstraintLayout logoutButton, ImageView logoutButtonImage) {
    // Must run first so the base binding exists before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurDashboardLayout = blurDashboardLayout;
    this.dashboardBuildLayout = dashboardBuildLayout;
    this.dashboardBuildVersionText = dashboardBuildVersionText;
    this.dashboardContentLayout = dashboardContentLayout;
    this.dashboardFragmentContainer = dashboardFragmentContainer;
    this.dashboardMessageText = dashboardMessageText;
    this.dashboardTitleText = dashboardTitleText;
    this.environmentChangeButton = environmentChangeButton;
    this.environmentChangeButtonIcon = environmentChangeButtonIcon;
    this.environmentChangeButtonText = environmentChangeButtonText;
    this.fptLogoDashboardImage = fptLogoDashboardImage;
    this.fptLogoDashboardLayout = fptLogoDashboardLayout;
    this.logoutButton = logoutButton;
    this.logoutButtonImage = logoutButtonImage;
  }

  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  @Nullable
  public DashboardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only lends layout parameters and the view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the two-argument version, always with the
    // content_dashboard layout id.
    return ViewDataBinding.<ContentDashboardBinding>inflateInternal(inflater, R.layout.content_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentDashboardBinding>inflateInternal(inflater, R.layout.content_dashboard, null, false, component);
  }

  @NonNull
  public static ContentDashboardBinding bind(@NonNull View view) {
    // The view must be the root of a content_dashboard layout, because the layout id is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding resolved for the view belongs to content_dashboard.
    return (ContentDashboardBinding)bind(component, view, R.layout.content_dashboard);
  }
}
