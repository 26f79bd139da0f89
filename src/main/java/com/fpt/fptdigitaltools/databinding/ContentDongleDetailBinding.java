/*
 * Holds direct references to twenty-eight views of the content_dongle_detail layout, plus a
 * nullable DongleDetailViewModel slot. Three convert controls (engine app, light telematics, RAS)
 * each come as a ConstraintLayout with its own icon and text fields. The environment and serial
 * rows are exposed as separate label, value and layout fields. Instances come from inflate, which
 * creates the layout, or bind, which wraps an existing root. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, and setViewModel is abstract.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.fpt.fptdigitaltools.R;
import com.fpt.fptdigitaltools.app.dongledetail.DongleDetailViewModel;

import io.alterac.blurkit.BlurLayout;

public abstract class ContentDongleDetailBinding extends ViewDataBinding {
  /**
   * BlurLayout comes from the blurkit library rather than the Android framework.
   */
  @NonNull
  public final BlurLayout blurDongleDetailLayout;

  /**
   * Each convert control is a ConstraintLayout, not a Button; the icon and text fields that follow
   * it belong to the same control by name only, and this class links none of them.
   */
  @NonNull
  public final ConstraintLayout convertEngineAppButton;

  @NonNull
  public final ImageView convertEngineAppButtonIcon;

  @NonNull
  public final TextView convertEngineAppButtonText;

  @NonNull
  public final ConstraintLayout convertLightTelematicsButton;

  @NonNull
  public final ImageView convertLightTelematicsButtonIcon;

  @NonNull
  public final TextView convertLightTelematicsButtonText;

  @NonNull
  public final ConstraintLayout convertRasButton;

  @NonNull
  public final ImageView convertRasButtonIcon;

  @NonNull
  public final TextView convertRasButtonText;

  /**
   * divider1 and divider2 are plain Views, so only generic View methods apply to them without a
   * cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ConstraintLayout dongleConversionMenuLayout;

  @NonNull
  public final FragmentContainerView dongleDetailFragmentContainer;

  @NonNull
  public final TextView dongleEnvironmentLabel;

  @NonNull
  public final ConstraintLayout dongleEnvironmentLayout;

  /**
   * The environment value has both a ProgressBar and a TextView field; this class sets the
   * visibility of neither.
   */
  @NonNull
  public final ProgressBar dongleEnvironmentValueProgress;

  @NonNull
  public final TextView dongleEnvironmentValueText;

  @NonNull
  public final ImageView dongleImageView;

  @NonNull
  public final ConstraintLayout dongleInfoLayout;

  @NonNull
  public final ConstraintLayout dongleMainLayout;

  @NonNull
  public final TextView dongleMainTitleText;

  @NonNull
  public final TextView dongleSerialLabel;

  @NonNull
  public final TextView dongleSerialValueText;

  @NonNull
  public final ImageView fptLogoDongleImage;

  @NonNull
  public final ConstraintLayout fptLogoDongleLayout;

  /**
   * Guideline is a ConstraintLayout helper that draws nothing; moving it, for example with
   * setGuidelinePercent, repositions any views constrained to it.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * The name gives no hint of the text's role; check the content_dongle_detail layout before
   * changing this field's use.
   */
  @NonNull
  public final TextView textView11;

  /**
   * Null until setViewModel is called on a concrete subclass; getViewModel returns it unchanged.
   */
  @Bindable
  protected DongleDetailViewModel mViewModel;

  /**
   * Parameters follow the field order. Eight ConstraintLayouts, nine TextViews, five ImageViews
   * and two plain Views share types, so an argument swapped within one type compiles but stores
   * the wrong view, for example the serial value text in the environment value field.
   */
  protected ContentDongleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurLayout blurDongleDetailLayout, ConstraintLayout convertEngineAppButton,
      ImageView convertEngineAppButtonIcon, TextView convertEngineAppButtonText,
      ConstraintLayout convertLightTelematicsButton, ImageView convertLightTelematicsButtonIcon,
      TextView convertLightTelematicsButtonText, ConstraintLayout convertRasButton,
      ImageView convertRasButtonIcon, TextView convertRasButtonText, View divider1, View divider2,
      ConstraintLayout dongleConversionMenuLayout,
      FragmentContainerView dongleDetailFragmentContainer, TextView dongleEnvironmentLabel,
      ConstraintLayout dongleEnvironmentLayout, ProgressBar dongleEnvironmentValueProgress,
      TextView dongleEnvironmentValueText, ImageView dongleImageView,
      ConstraintLayout dongleInfoLayout, ConstraintLayout dongleMainLayout,
      TextView dongleMainTitleText, TextView dongleSerialLabel, TextView dongleSerialValueText,
      ImageView fptLogoDongleImage, ConstraintLayout fptLogoDongleLayout, Guideline guideline2,
      TextView textView11) {
    // The superclass constructor must run before the twenty-eight final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurDongleDetailLayout = blurDongleDetailLayout;
    this.convertEngineAppButton = convertEngineAppButton;
    this.convertEngineAppButtonIcon = convertEngineAppButtonIcon;
    this.convertEngineAppButtonText = convertEngineAppButtonText;
    this.convertLightTelematicsButton = convertLightTelematicsButton;
    this.convertLightTelematicsButtonIcon = convertLightTelematicsButtonIcon;
    this.convertLightTelematicsButtonText = convertLightTelematicsButtonText;
    this.convertRasButton = convertRasButton;
    this.convertRasButtonIcon = convertRasButtonIcon;
    this.convertRasButtonText = convertRasButtonText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dongleConversionMenuLayout = dongleConversionMenuLayout;
    this.dongleDetailFragmentContainer = dongleDetailFragmentContainer;
    this.dongleEnvironmentLabel = dongleEnvironmentLabel;
    this.dongleEnvironmentLayout = dongleEnvironmentLayout;
    this.dongleEnvironmentValueProgress = dongleEnvironmentValueProgress;
    this.dongleEnvironmentValueText = dongleEnvironmentValueText;
    this.dongleImageView = dongleImageView;
    this.dongleInfoLayout = dongleInfoLayout;
    this.dongleMainLayout = dongleMainLayout;
    this.dongleMainTitleText = dongleMainTitleText;
    this.dongleSerialLabel = dongleSerialLabel;
    this.dongleSerialValueText = dongleSerialValueText;
    this.fptLogoDongleImage = fptLogoDongleImage;
    this.fptLogoDongleLayout = fptLogoDongleLayout;
    this.guideline2 = guideline2;
    this.textView11 = textView11;
  }

  public abstract void setViewModel(@Nullable DongleDetailViewModel viewModel);

  @Nullable
  public DongleDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentDongleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only provides layout parameters and the
    // inflated view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDongleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to content_dongle_detail, so the returned binding always matches this
    // class's fields.
    return ViewDataBinding.<ContentDongleDetailBinding>inflateInternal(inflater, R.layout.content_dongle_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ContentDongleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view receives no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDongleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for root and attachToRoot, the same as inflating with no parent.
    return ViewDataBinding.<ContentDongleDetailBinding>inflateInternal(inflater, R.layout.content_dongle_detail, null, false, component);
  }

  @NonNull
  public static ContentDongleDetailBinding bind(@NonNull View view) {
    // The view must be the root of an inflated content_dongle_detail layout, because the layout id
    // is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDongleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding resolved for the view was created for
    // content_dongle_detail.
    return (ContentDongleDetailBinding)bind(component, view, R.layout.content_dongle_detail);
  }
}
