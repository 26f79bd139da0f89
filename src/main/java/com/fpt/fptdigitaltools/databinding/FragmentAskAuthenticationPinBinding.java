/*
 * Holds typed references to the views of fragment_ask_authentication_pin, plus a bindable
 * DongleDetailViewModel. The views are a name image and text, title and message labels, and a
 * Material TextInputLayout wrapping the TextInputEditText tvBtPin. Callers create it through the
 * inflate or bind factories, which all reach ViewDataBinding with
 * R.layout.fragment_ask_authentication_pin. They then read the fields and supply a model through
 * the abstract setViewModel.
 */
package com.fpt.fptdigitaltools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fpt.fptdigitaltools.R;
import com.fpt.fptdigitaltools.app.dongledetail.DongleDetailViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAskAuthenticationPinBinding extends ViewDataBinding {
    @NonNull
    public final ImageView askAuthenticationDongleNameImage;

    @NonNull
    public final TextView askAuthenticationDongleNameText;

    @NonNull
    public final TextView askAuthenticationMessage;

    @NonNull
    public final TextView askAuthenticationTitle;

    /**
     * Outer Material container for the PIN field; hint and error display belong to this layout,
     * while the entered text is read from tvBtPin inside it.
     */
    @NonNull
    public final TextInputLayout askAuthorizationLayoutPIN;

    @NonNull
    public final TextInputEditText tvBtPin;

    /**
     * Null until a model is stored, so callers of getViewModel must handle null.
     */
    @Bindable
    protected DongleDetailViewModel mViewModel;

    /**
     * Assigns the six views in parameter order. Three arguments are TextViews, so a misordered
     * call would still compile and put the title or message into the wrong field.
     */
    protected FragmentAskAuthenticationPinBinding(@Nullable Object _bindingComponent,
        @NonNull View _root, int _localFieldCount,
        @NonNull ImageView askAuthenticationDongleNameImage,
        @NonNull TextView askAuthenticationDongleNameText,
        @NonNull TextView askAuthenticationMessage, @NonNull TextView askAuthenticationTitle,
        @NonNull TextInputLayout askAuthorizationLayoutPIN,
        @NonNull TextInputEditText tvBtPin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.askAuthenticationDongleNameImage = askAuthenticationDongleNameImage;
        this.askAuthenticationDongleNameText = askAuthenticationDongleNameText;
        this.askAuthenticationMessage = askAuthenticationMessage;
        this.askAuthenticationTitle = askAuthenticationTitle;
        this.askAuthorizationLayoutPIN = askAuthorizationLayoutPIN;
        this.tvBtPin = tvBtPin;
    }

    /**
     * The subclass supplies this; getViewModel reflects a model only after that implementation
     * writes mViewModel.
     */
    public abstract void setViewModel(@Nullable DongleDetailViewModel viewModel);

    @Nullable
    public DongleDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component; when attachToRoot is false, root only shapes the layout
     * parameters and the caller adds the view.
     */
    @NonNull
    public static FragmentAskAuthenticationPinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAskAuthenticationPinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAskAuthenticationPinBinding>inflateInternal(inflater, R.layout.fragment_ask_authentication_pin, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAskAuthenticationPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null root and attachToRoot false, so the result is detached; the caller must
     * place it in a container.
     */
    @NonNull
    @Deprecated
    public static FragmentAskAuthenticationPinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentAskAuthenticationPinBinding>inflateInternal(inflater, R.layout.fragment_ask_authentication_pin, null, false, component);
    }

    /**
     * Wraps an existing view tree inflated from fragment_ask_authentication_pin, using the default
     * component.
     */
    public static FragmentAskAuthenticationPinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAskAuthenticationPinBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the binding created for this layout id is a
        // FragmentAskAuthenticationPinBinding.
        return (FragmentAskAuthenticationPinBinding)bind(component, view, R.layout.fragment_ask_authentication_pin);
    }
}
