/*
 * Builds the view binding for the dongle detail layout. This is the largest layout here, with
 * twenty-eight id-carrying views plus the root in a twenty-nine-slot array filled by mapBindings.
 * The private constructor casts each slot to its view type, including a ProgressBar and a
 * Guideline, and passes them to the base class. A shared dirty flag connects invalidateAll,
 * hasPendingBindings and executeBindings. The view model is stored and nothing reads it.
 */
package com.fpt.fptdigitaltools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fpt.fptdigitaltools.R;

/**
 * Binding for content_dongle_detail. No view reads the view model, so executeBindings has
 * nothing to apply.
 */
public class ContentDongleDetailBindingImpl extends ContentDongleDetailBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The view ids in this map decide which views mapBindings keeps. A view whose id is missing
     * from the map gets no slot and no field in the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take 1 to 28 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fptLogoDongleLayout, 1);
        sViewsWithIds.put(R.id.fptLogoDongleImage, 2);
        sViewsWithIds.put(R.id.dongleMainLayout, 3);
        sViewsWithIds.put(R.id.dongleMainTitleText, 4);
        sViewsWithIds.put(R.id.dongleImageView, 5);
        sViewsWithIds.put(R.id.dongleInfoLayout, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.dongleSerialLabel, 8);
        sViewsWithIds.put(R.id.dongleSerialValueText, 9);
        sViewsWithIds.put(R.id.divider1, 10);
        sViewsWithIds.put(R.id.dongleEnvironmentLayout, 11);
        sViewsWithIds.put(R.id.dongleEnvironmentLabel, 12);
        sViewsWithIds.put(R.id.dongleEnvironmentValueText, 13);
        sViewsWithIds.put(R.id.dongleEnvironmentValueProgress, 14);
        sViewsWithIds.put(R.id.divider2, 15);
        sViewsWithIds.put(R.id.textView11, 16);
        sViewsWithIds.put(R.id.dongleConversionMenuLayout, 17);
        sViewsWithIds.put(R.id.convertLightTelematicsButton, 18);
        sViewsWithIds.put(R.id.convertLightTelematicsButtonIcon, 19);
        sViewsWithIds.put(R.id.convertLightTelematicsButtonText, 20);
        sViewsWithIds.put(R.id.convertRasButton, 21);
        sViewsWithIds.put(R.id.convertRasButtonIcon, 22);
        sViewsWithIds.put(R.id.convertRasButtonText, 23);
        sViewsWithIds.put(R.id.convertEngineAppButton, 24);
        sViewsWithIds.put(R.id.convertEngineAppButtonIcon, 25);
        sViewsWithIds.put(R.id.convertEngineAppButtonText, 26);
        sViewsWithIds.put(R.id.blurDongleDetailLayout, 27);
        sViewsWithIds.put(R.id.dongleDetailFragmentContainer, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentDongleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 equals the highest slot, 28, plus one, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ContentDongleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots reach the base constructor in its parameter order. For example, slot 27 (the
        // BlurLayout) is passed first, slot 14 is cast to ProgressBar, and slot 7 is cast to
        // Guideline. If a view's type in the layout changes, its cast here must change with it, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (io.alterac.blurkit.BlurLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.fragment.app.FragmentContainerView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        // The root ConstraintLayout sits in slot 0. Its tag is set to null before setRootTag
        // stores the binding on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts dirty, with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x2 under the lock makes the pending state visible to any thread that
                // calls hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag value, whether 0x2 or the initial all-ones value, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id (1) is recognised. The cast to DongleDetailViewModel throws for
        // any other non-null type, and other ids return false with no effect.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.fpt.fptdigitaltools.app.dongledetail.DongleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fpt.fptdigitaltools.app.dongledetail.DongleDetailViewModel ViewModel) {
        // Only stores the reference. No rebind is requested, because no view uses it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does, because no binding expressions exist.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
