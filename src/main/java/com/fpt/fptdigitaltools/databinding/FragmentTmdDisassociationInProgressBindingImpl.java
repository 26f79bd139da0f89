/*
 * Binds the disassociation-in-progress layout's views, the progress bar among them, to the parent
 * binding's fields. An eleven-slot array filled by mapBindings through the static id table is cast
 * slot by slot into the parent's constructor. Setting the view model only stores it; nothing is
 * drawn from it. The lone dirty-flag word decides whether a rebind is pending: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package com.fpt.fptdigitaltools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fpt.fptdigitaltools.R;

/**
 * Binding for fragment_tmd_disassociation_in_progress. No view reads the view model, so
 * executeBindings has nothing to apply.
 */
public class FragmentTmdDisassociationInProgressBindingImpl extends FragmentTmdDisassociationInProgressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take 1 to 10 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tmdDisassociationInProgressLayout, 1);
        sViewsWithIds.put(R.id.tmdDisassociationInProgressMainContent, 2);
        sViewsWithIds.put(R.id.tmdDisassociationInProgressTopMessageText, 3);
        sViewsWithIds.put(R.id.tmdDisassociationInProgressHelpIcon, 4);
        sViewsWithIds.put(R.id.tmdDisassociationInProgressMainMessageText, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.tmdDisassociationInProgressSubMessageText, 7);
        sViewsWithIds.put(R.id.tmdDisassociationInProgressVerifyButton, 8);
        sViewsWithIds.put(R.id.tmdDisassociationInProgressVerifyButtonIcon, 9);
        sViewsWithIds.put(R.id.tmdDisassociationInProgressVerifyButtonText, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTmdDisassociationInProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers root slot 0 and the ten ids above; every index cast in the private constructor
        // must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTmdDisassociationInProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order differs from slot order: the progress bar, slot 6, comes first
        // and the verify button's three views, slots 8 to 10, come last. A mismatched view type
        // fails with ClassCastException during inflation.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so a first pass follows inflation and replaces the
        // all-ones start flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; with a single flag in use, any nonzero value counts
                // as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is the same one invalidateAll and executeBindings take, so the flag is never
        // read while half updated.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // Unknown ids fall through and return false; a non-null object that is not this view
            // model type throws ClassCastException.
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
        // With no observed fields, changes can never request a rebind through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is all a pass does; afterwards hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
