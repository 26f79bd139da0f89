/*
 * Holds typed references to the views of the content_login layout, plus a bindable LoginViewModel,
 * and offers static factories that either inflate that layout or wrap one that is already
 * inflated. Callers get an instance from inflate or bind, read the public view fields directly,
 * and hand over a model through setViewModel, which a concrete subclass implements. getViewModel
 * returns whatever is currently stored in mViewModel. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.content_login; the overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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
import com.fpt.fptdigitaltools.app.login.LoginViewModel;

public abstract class ContentLoginBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so it cannot be swapped after
     * binding; pointing a field at a different view means inflating or binding again.
     */
    @NonNull
    public final ImageView fptLogoLoginImage;

    @NonNull
    public final ConstraintLayout fptLogoLoginLayout;

    @NonNull
    public final ConstraintLayout helpLoginLayout;

    @NonNull
    public final ConstraintLayout loginBuildLayout;

    @NonNull
    public final TextView loginBuildVersionText;

    @NonNull
    public final ConstraintLayout loginButtonsDivider;

    @NonNull
    public final ConstraintLayout loginContentLayout;

    @NonNull
    public final ConstraintLayout loginDealerFptButton;

    @NonNull
    public final ImageView loginDealerFptButtonIcon;

    @NonNull
    public final TextView loginDealerFptButtonText;

    @NonNull
    public final ConstraintLayout loginEmployeeButton;

    @NonNull
    public final ImageView loginEmployeeButtonIcon;

    @NonNull
    public final TextView loginEmployeeButtonText;

    @NonNull
    public final TextView loginMessageText;

    @NonNull
    public final ProgressBar loginSpinner;

    @NonNull
    public final ConstraintLayout loginSpinnerLayout;

    @NonNull
    public final TextView loginTitleText;

    @NonNull
    public final ImageView supportLoginImageView;

    @NonNull
    public final TextView textView;

    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * Stores the views in the order they are passed. _localFieldCount goes straight to
     * ViewDataBinding, which uses it for its tracking of observable fields. Several arguments
     * share a type, such as the many ConstraintLayout and TextView parameters, so passing them in
     * the wrong order would still compile but fill the wrong fields.
     */
    protected ContentLoginBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull ImageView fptLogoLoginImage,
        @NonNull ConstraintLayout fptLogoLoginLayout, @NonNull ConstraintLayout helpLoginLayout,
        @NonNull ConstraintLayout loginBuildLayout, @NonNull TextView loginBuildVersionText,
        @NonNull ConstraintLayout loginButtonsDivider,
        @NonNull ConstraintLayout loginContentLayout,
        @NonNull ConstraintLayout loginDealerFptButton,
        @NonNull ImageView loginDealerFptButtonIcon, @NonNull TextView loginDealerFptButtonText,
        @NonNull ConstraintLayout loginEmployeeButton,
        @NonNull ImageView loginEmployeeButtonIcon, @NonNull TextView loginEmployeeButtonText,
        @NonNull TextView loginMessageText, @NonNull ProgressBar loginSpinner,
        @NonNull ConstraintLayout loginSpinnerLayout, @NonNull TextView loginTitleText,
        @NonNull ImageView supportLoginImageView, @NonNull TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fptLogoLoginImage = fptLogoLoginImage;
        this.fptLogoLoginLayout = fptLogoLoginLayout;
        this.helpLoginLayout = helpLoginLayout;
        this.loginBuildLayout = loginBuildLayout;
        this.loginBuildVersionText = loginBuildVersionText;
        this.loginButtonsDivider = loginButtonsDivider;
        this.loginContentLayout = loginContentLayout;
        this.loginDealerFptButton = loginDealerFptButton;
        this.loginDealerFptButtonIcon = loginDealerFptButtonIcon;
        this.loginDealerFptButtonText = loginDealerFptButtonText;
        this.loginEmployeeButton = loginEmployeeButton;
        this.loginEmployeeButtonIcon = loginEmployeeButtonIcon;
        this.loginEmployeeButtonText = loginEmployeeButtonText;
        this.loginMessageText = loginMessageText;
        this.loginSpinner = loginSpinner;
        this.loginSpinnerLayout = loginSpinnerLayout;
        this.loginTitleText = loginTitleText;
        this.supportLoginImageView = supportLoginImageView;
        this.textView = textView;
    }

    /**
     * Left to the concrete subclass; getViewModel only sees a model once that implementation
     * writes it into mViewModel.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates content_login using the default component. With attachToRoot false, root only
     * supplies layout parameters, and the caller must add the returned binding's root view itself.
     */
    @NonNull
    public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This deprecated overload lets a caller supply its own binding component instead of the
     * default one; inflateInternal inflates the layout and creates the binding in a single step.
     */
    @NonNull
    @Deprecated
    public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContentLoginBinding>inflateInternal(inflater, R.layout.content_login, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view comes back detached and has no parent-derived
     * layout parameters until it is added to a container.
     */
    @NonNull
    public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ContentLoginBinding>inflateInternal(inflater, R.layout.content_login, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from content_login, using the default binding
     * component.
     */
    public static ContentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding created for R.layout.content_login being a
        // ContentLoginBinding.
        return (ContentLoginBinding)bind(component, view, R.layout.content_login);
    }
}
