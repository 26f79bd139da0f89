/*
 * Binds the disassociation-completed layout's views to the fields of the parent binding class. The
 * static id table gives each view a slot, mapBindings fills an eight-slot array by it, and the
 * private constructor casts each slot into the parent's constructor. The view model is only
 * stored, so one dirty-flag word is the only state that changes: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it. Construction ends with
 * invalidateAll, so a new binding reports pending work until its first pass.
 */
package com.fpt.fptdigitaltools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fpt.fptdigitaltools.R;

/**
 * Binding for fragment_tmd_disassociation_completed. No view reads the view model, so
 * executeBindings has nothing to apply.
 */
public class FragmentTmdDisassociationCompletedBindingImpl extends FragmentTmdDisassociationCompletedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take 1 to 7 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tmdDisassociationCompletedMainContent, 1);
        sViewsWithIds.put(R.id.tmdDisassociationCompletedTopMessageText, 2);
        sViewsWithIds.put(R.id.tmdDisassociationCompletedHelpIcon, 3);
        sViewsWithIds.put(R.id.tmdDisassociationCompletedMainMessageText, 4);
        sViewsWithIds.put(R.id.tmdDisassociationCompletedStartButton, 5);
        sViewsWithIds.put(R.id.tmdDisassociationCompletedStartButtonIcon, 6);
        sViewsWithIds.put(R.id.tmdDisassociationCompletedStartButtonText, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTmdDisassociationCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is root slot 0 plus the seven ids mapped above; adding an id to the table needs this
        // count raised too, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTmdDisassociationCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: slot 3, the help icon,
        // comes first. A slot holding another view type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // The root has no id slot, so it is kept in its own field before setRootTag ties the root
        // view to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x2 is the one flag used, and any nonzero value makes
                // hasPendingBindings return true.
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
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // A non-null value of another type throws ClassCastException here; null is accepted
            // and stored.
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
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only resets the flags, including the all-ones start value, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
