/*
 * Holds direct references to sixteen views of the content_conversion layout, plus a nullable
 * ConversionViewModel slot. The protected constructor receives the views in one fixed parameter
 * order and stores each in a final field, so they are set once for each binding instance. Callers
 * get an instance from inflate, which creates the layout, or from bind, which wraps an existing
 * root. The overloads without a component delegate to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). What happens when a view model is set is left to the
 * abstract setViewModel.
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
import com.fpt.fptdigitaltools.app.conversion.ConversionViewModel;

import io.alterac.blurkit.BlurLayout;

public abstract class ContentConversionBinding extends ViewDataBinding {
  /**
   * BlurLayout comes from the blurkit library rather than the Android framework, so its API is not
   * a standard ViewGroup's.
   */
  @NonNull
  public final BlurLayout blurConversionLayout;

  @NonNull
  public final ImageView conversionBtPairingHintIcon;

  @NonNull
  public final ConstraintLayout conversionBtPairingHintLayout;

  @NonNull
  public final TextView conversionBtPairingHintText;

  /**
   * The exit control is typed as a ConstraintLayout, not a Button; its icon and text are exposed
   * as separate fields below.
   */
  @NonNull
  public final ConstraintLayout conversionExitButton;

  @NonNull
  public final ImageView conversionExitButtonIcon;

  @NonNull
  public final TextView conversionExitButtonText;

  @NonNull
  public final ImageView conversionImageView;

  /**
   * This and conversionOverlayFragmentContainer share a type, so fragment transactions must use
   * the correct container id to land in the intended one.
   */
  @NonNull
  public final FragmentContainerView conversionMainFragmentContainer;

  @NonNull
  public final ConstraintLayout conversionMainLayout;

  @NonNull
  public final TextView conversionMainTitleText;

  @NonNull
  public final ConstraintLayout conversionMenuLayout;

  @NonNull
  public final FragmentContainerView conversionOverlayFragmentContainer;

  /**
   * Typed as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerConversion;

  @NonNull
  public final ImageView fptLogoConversionImage;

  @NonNull
  public final ConstraintLayout fptLogoConversionLayout;

  /**
   * Null until setViewModel is called on a concrete subclass; getViewModel returns it as is.
   */
  @Bindable
  protected ConversionViewModel mViewModel;

  /**
   * Parameters follow the field order. Several share a type: five ConstraintLayouts, four
   * ImageViews, three TextViews and two FragmentContainerViews. Swapping two of the same type
   * still compiles but stores the wrong view in a field.
   */
  protected ContentConversionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurLayout blurConversionLayout, ImageView conversionBtPairingHintIcon,
      ConstraintLayout conversionBtPairingHintLayout, TextView conversionBtPairingHintText,
      ConstraintLayout conversionExitButton, ImageView conversionExitButtonIcon,
      TextView conversionExitButtonText, ImageView conversionImageView,
      FragmentContainerView conversionMainFragmentContainer, ConstraintLayout conversionMainLayout,
      TextView conversionMainTitleText, ConstraintLayout conversionMenuLayout,
      FragmentContainerView conversionOverlayFragmentContainer, View dividerConversion,
      ImageView fptLogoConversionImage, ConstraintLayout fptLogoConversionLayout) {
    // The superclass must be initialised before the final fields are assigned, and Java requires
    // this call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurConversionLayout = blurConversionLayout;
    this.conversionBtPairingHintIcon = conversionBtPairingHintIcon;
    this.conversionBtPairingHintLayout = conversionBtPairingHintLayout;
    this.conversionBtPairingHintText = conversionBtPairingHintText;
    this.conversionExitButton = conversionExitButton;
    this.conversionExitButtonIcon = conversionExitButtonIcon;
    this.conversionExitButtonText = conversionExitButtonText;
    this.conversionImageView = conversionImageView;
    this.conversionMainFragmentContainer = conversionMainFragmentContainer;
    this.conversionMainLayout = conversionMainLayout;
    this.conversionMainTitleText = conversionMainTitleText;
    this.conversionMenuLayout = conversionMenuLayout;
    this.conversionOverlayFragmentContainer = conversionOverlayFragmentContainer;
    this.dividerConversion = dividerConversion;
    this.fptLogoConversionImage = fptLogoConversionImage;
    this.fptLogoConversionLayout = fptLogoConversionLayout;
  }

  public abstract void setViewModel(@Nullable ConversionViewModel viewModel);

  @Nullable
  public ConversionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only provides layout parameters and the
    // new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates content_conversion and returns the binding typed as
    // ContentConversionBinding through the explicit type argument.
    return ViewDataBinding.<ContentConversionBinding>inflateInternal(inflater, R.layout.content_conversion, root, attachToRoot, component);
  }

  @NonNull
  public static ContentConversionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is detached and has no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentConversionBinding>inflateInternal(inflater, R.layout.content_conversion, null, false, component);
  }

  @NonNull
  public static ContentConversionBinding bind(@NonNull View view) {
    // The view must be the root of a content_conversion layout, because the layout id passed along
    // is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentConversionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding found for the view belongs to content_conversion.
    return (ContentConversionBinding)bind(component, view, R.layout.content_conversion);
  }
}
