/*
 * Gives typed access to the views of content_new_scan and a bindable ScanViewModel. The views
 * include a CameraX PreviewView, four corner cursor images, an overlay, text labels, a BlurLayout
 * and a FragmentContainerView. Instances come from the static inflate and bind methods, each of
 * which ends in ViewDataBinding with R.layout.content_new_scan. setViewModel is abstract, and
 * getViewModel reads back the protected mViewModel field.
 */
package com.fpt.fptdigitaltools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.fpt.fptdigitaltools.R;
import com.fpt.fptdigitaltools.app.scan.ScanViewModel;

import io.alterac.blurkit.BlurLayout;

public abstract class ContentNewScanBinding extends ViewDataBinding {
    /**
     * Each public view reference is final and filled once by the constructor. blurScanLayout comes
     * from the blurkit library, not the Android framework.
     */
    @NonNull
    public final BlurLayout blurScanLayout;

    @NonNull
    public final ConstraintLayout cameraLayout;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final ImageView cursorBl;

    @NonNull
    public final ImageView cursorBr;

    @NonNull
    public final ImageView cursorTl;

    @NonNull
    public final ImageView cursorTr;

    /**
     * A Guideline is a ConstraintLayout positioning helper; it is held like a view but draws
     * nothing.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView manualCode;

    @NonNull
    public final TextView manualCodeDescription;

    @NonNull
    public final ConstraintLayout overlay;

    @NonNull
    public final FragmentContainerView scanFragmentContainer;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    /**
     * A CameraX view; it shows no frames until a CameraX Preview use case is given its surface
     * provider.
     */
    @NonNull
    public final PreviewView viewFinder;

    @Bindable
    protected ScanViewModel mViewModel;

    /**
     * The argument order must match the order the subclass passes the views in. The four cursor
     * ImageViews and several TextViews share types, so swapping, say, cursorBl and cursorBr would
     * compile and silently mislabel the corners.
     */
    protected ContentNewScanBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull BlurLayout blurScanLayout,
        @NonNull ConstraintLayout cameraLayout, @NonNull ConstraintLayout constraintLayout4,
        @NonNull ImageView cursorBl, @NonNull ImageView cursorBr, @NonNull ImageView cursorTl,
        @NonNull ImageView cursorTr, @NonNull Guideline guideline, @NonNull TextView manualCode,
        @NonNull TextView manualCodeDescription, @NonNull ConstraintLayout overlay,
        @NonNull FragmentContainerView scanFragmentContainer, @NonNull TextView textView4,
        @NonNull TextView textView5, @NonNull PreviewView viewFinder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurScanLayout = blurScanLayout;
        this.cameraLayout = cameraLayout;
        this.constraintLayout4 = constraintLayout4;
        this.cursorBl = cursorBl;
        this.cursorBr = cursorBr;
        this.cursorTl = cursorTl;
        this.cursorTr = cursorTr;
        this.guideline = guideline;
        this.manualCode = manualCode;
        this.manualCodeDescription = manualCodeDescription;
        this.overlay = overlay;
        this.scanFragmentContainer = scanFragmentContainer;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.viewFinder = viewFinder;
    }

    /**
     * Abstract, so the concrete binding decides how setting the model marks bindings as dirty.
     */
    public abstract void setViewModel(@Nullable ScanViewModel viewModel);

    @Nullable
    public ScanViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root at once; with false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ContentNewScanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentNewScanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContentNewScanBinding>inflateInternal(inflater, R.layout.content_new_scan, root, attachToRoot, component);
    }

    @NonNull
    public static ContentNewScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Always inflates detached, with a null root and attachToRoot false, using the caller's
     * component.
     */
    @NonNull
    @Deprecated
    public static ContentNewScanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ContentNewScanBinding>inflateInternal(inflater, R.layout.content_new_scan, null, false, component);
    }

    /**
     * Binds to a view tree already inflated from content_new_scan, using the default component.
     */
    public static ContentNewScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentNewScanBinding bind(@NonNull View view, @Nullable Object component) {
        return (ContentNewScanBinding)bind(component, view, R.layout.content_new_scan);
    }
}
