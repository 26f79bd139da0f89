/*
 * Holds typed references to the views of fragment_ask_tmd_disassociation, plus a bindable
 * ConversionViewModel. The views are grouped into a main content area with top, main and sub
 * messages, an error area with a message and a button, a help icon, and a verify button. Each
 * button is a ConstraintLayout with its own icon and label fields. Instances come from the static
 * inflate and bind methods, which all route to ViewDataBinding with
 * R.layout.fragment_ask_tmd_disassociation. A model is supplied through the abstract setViewModel
 * and read back with getViewModel.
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

public abstract class FragmentAskTmdDisassociationBinding extends ViewDataBinding {
    /**
     * Each button is a ConstraintLayout with a separate ImageView icon and TextView label, so a
     * caller wanting the whole area clickable sets the listener on the layout field, not on its
     * icon or text.
     */
    @NonNull
    public final ConstraintLayout askTmdDisassociationErrorButton;

    @NonNull
    public final ImageView askTmdDisassociationErrorButtonIcon;

    @NonNull
    public final TextView askTmdDisassociationErrorButtonText;

    /**
     * Holds the error message and error button apart from askTmdDisassociationMainContent, so each
     * group can be shown or hidden as a single view.
     */
    @NonNull
    public final ConstraintLayout askTmdDisassociationErrorLayout;

    @NonNull
    public final TextView askTmdDisassociationErrorMessageText;

    @NonNull
    public final ImageView askTmdDisassociationHelpIcon;

    @NonNull
    public final ConstraintLayout askTmdDisassociationMainContent;

    @NonNull
    public final TextView askTmdDisassociationMainMessageText;

    @NonNull
    public final TextView askTmdDisassociationSubMessageText;

    @NonNull
    public final TextView askTmdDisassociationTopMessageText;

    @NonNull
    public final ConstraintLayout askTmdDisassociationVerifyButton;

    @NonNull
    public final ImageView askTmdDisassociationVerifyButtonIcon;

    @NonNull
    public final TextView askTmdDisassociationVerifyButtonText;

    @Bindable
    protected ConversionViewModel mViewModel;

    /**
     * Stores thirteen views in parameter order. Many share a type, such as four ConstraintLayouts
     * and six TextViews, so a reordered call would compile yet bind, for instance, the error
     * button to the verify button field.
     */
    protected FragmentAskTmdDisassociationBinding(@Nullable Object _bindingComponent,
        @NonNull View _root, int _localFieldCount,
        @NonNull ConstraintLayout askTmdDisassociationErrorButton,
        @NonNull ImageView askTmdDisassociationErrorButtonIcon,
        @NonNull TextView askTmdDisassociationErrorButtonText,
        @NonNull ConstraintLayout askTmdDisassociationErrorLayout,
        @NonNull TextView askTmdDisassociationErrorMessageText,
        @NonNull ImageView askTmdDisassociationHelpIcon,
        @NonNull ConstraintLayout askTmdDisassociationMainContent,
        @NonNull TextView askTmdDisassociationMainMessageText,
        @NonNull TextView askTmdDisassociationSubMessageText,
        @NonNull TextView askTmdDisassociationTopMessageText,
        @NonNull ConstraintLayout askTmdDisassociationVerifyButton,
        @NonNull ImageView askTmdDisassociationVerifyButtonIcon,
        @NonNull TextView askTmdDisassociationVerifyButtonText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.askTmdDisassociationErrorButton = askTmdDisassociationErrorButton;
        this.askTmdDisassociationErrorButtonIcon = askTmdDisassociationErrorButtonIcon;
        this.askTmdDisassociationErrorButtonText = askTmdDisassociationErrorButtonText;
        this.askTmdDisassociationErrorLayout = askTmdDisassociationErrorLayout;
        this.askTmdDisassociationErrorMessageText = askTmdDisassociationErrorMessageText;
        this.askTmdDisassociationHelpIcon = askTmdDisassociationHelpIcon;
        this.askTmdDisassociationMainContent = askTmdDisassociationMainContent;
        this.askTmdDisassociationMainMessageText = askTmdDisassociationMainMessageText;
        this.askTmdDisassociationSubMessageText = askTmdDisassociationSubMessageText;
        this.askTmdDisassociationTopMessageText = askTmdDisassociationTopMessageText;
        this.askTmdDisassociationVerifyButton = askTmdDisassociationVerifyButton;
        this.askTmdDisassociationVerifyButtonIcon = askTmdDisassociationVerifyButtonIcon;
        this.askTmdDisassociationVerifyButtonText = askTmdDisassociationVerifyButtonText;
    }

    /**
     * The subclass provides this; getViewModel only returns a model once that implementation
     * writes mViewModel.
     */
    public abstract void setViewModel(@Nullable ConversionViewModel viewModel);

    @Nullable
    public ConversionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with the default component. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentAskTmdDisassociationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated form takes an explicit component; inflateInternal inflates
     * fragment_ask_tmd_disassociation and builds the binding together.
     */
    @NonNull
    @Deprecated
    public static FragmentAskTmdDisassociationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAskTmdDisassociationBinding>inflateInternal(inflater, R.layout.fragment_ask_tmd_disassociation, root, attachToRoot, component);
    }

    /**
     * Delegates to the component overload below with the default component, so the result is
     * detached.
     */
    @NonNull
    public static FragmentAskTmdDisassociationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false, so the returned view has no parent until the caller adds it.
     */
    @NonNull
    @Deprecated
    public static FragmentAskTmdDisassociationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentAskTmdDisassociationBinding>inflateInternal(inflater, R.layout.fragment_ask_tmd_disassociation, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from fragment_ask_tmd_disassociation, using the default
     * component.
     */
    public static FragmentAskTmdDisassociationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAskTmdDisassociationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the binding created for this layout id being a
        // FragmentAskTmdDisassociationBinding.
        return (FragmentAskTmdDisassociationBinding)bind(component, view, R.layout.fragment_ask_tmd_disassociation);
    }
}
