/*
 * Builds the view binding for the conversion layout. The public constructor has mapBindings fill a
 * seventeen-slot array with the root and the sixteen views that carry ids, and the private
 * constructor passes those views to the base class by type. A dirty flag drives the rebind cycle:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set. The view model is stored but never read.
 */
package com.fpt.fptdigitaltools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fpt.fptdigitaltools.R;

/**
 * Binding for content_conversion. No view reads the view model, so executeBindings has nothing
 * to apply.
 */
public class ContentConversionBindingImpl extends ContentConversionBinding  {

    /**
     * No layouts are included, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take 1 to 16 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fptLogoConversionLayout, 1);
        sViewsWithIds.put(R.id.fptLogoConversionImage, 2);
        sViewsWithIds.put(R.id.conversionMainLayout, 3);
        sViewsWithIds.put(R.id.conversionMainTitleText, 4);
        sViewsWithIds.put(R.id.conversionImageView, 5);
        sViewsWithIds.put(R.id.conversionBtPairingHintLayout, 6);
        sViewsWithIds.put(R.id.conversionBtPairingHintIcon, 7);
        sViewsWithIds.put(R.id.conversionBtPairingHintText, 8);
        sViewsWithIds.put(R.id.conversionMainFragmentContainer, 9);
        sViewsWithIds.put(R.id.dividerConversion, 10);
        sViewsWithIds.put(R.id.conversionMenuLayout, 11);
        sViewsWithIds.put(R.id.conversionExitButton, 12);
        sViewsWithIds.put(R.id.conversionExitButtonIcon, 13);
        sViewsWithIds.put(R.id.conversionExitButtonText, 14);
        sViewsWithIds.put(R.id.blurConversionLayout, 15);
        sViewsWithIds.put(R.id.conversionOverlayFragmentContainer, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentConversionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is the sixteen id slots plus slot 0 for the root, so the highest usable slot
        // is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ContentConversionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, so the
        // first one is slot 15, the BlurLayout. Each cast must match that view's type, or a
        // ClassCastException is thrown here. The 0 is the number of observed local fields, which
        // agrees with onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (io.alterac.blurkit.BlurLayout) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout. Its own tag is cleared, and setRootTag then ties
        // this binding to the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to pending and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the read in hasPendingBindings consistent across threads.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 is accepted and returns true. Any other id changes nothing and returns false.
        // A value of the wrong type makes the cast throw.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.fpt.fptdigitaltools.app.conversion.ConversionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fpt.fptdigitaltools.app.conversion.ConversionViewModel ViewModel) {
        // Only stores the reference. No rebind is requested, because no view uses it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
