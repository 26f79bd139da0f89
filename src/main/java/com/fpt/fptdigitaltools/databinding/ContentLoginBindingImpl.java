/*
 * Builds the view binding for the login layout. mapBindings puts the root and nineteen id-carrying
 * views, including a ProgressBar, into a twenty-slot array, and the private constructor hands them
 * to the base class by type. invalidateAll marks the dirty flag and requests a rebind,
 * executeBindings clears the flag, and hasPendingBindings reads it. The view model is stored and
 * not used by any view.
 */
package com.fpt.fptdigitaltools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fpt.fptdigitaltools.R;

/**
 * Binding for content_login. No view reads the view model, so executeBindings has nothing to
 * apply.
 */
public class ContentLoginBindingImpl extends ContentLoginBinding  {

    /**
     * No included layouts, so no nested binding is built.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id the slot where mapBindings stores that view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take 1 to 19 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fptLogoLoginLayout, 1);
        sViewsWithIds.put(R.id.fptLogoLoginImage, 2);
        sViewsWithIds.put(R.id.loginContentLayout, 3);
        sViewsWithIds.put(R.id.loginTitleText, 4);
        sViewsWithIds.put(R.id.loginMessageText, 5);
        sViewsWithIds.put(R.id.loginEmployeeButton, 6);
        sViewsWithIds.put(R.id.loginEmployeeButtonIcon, 7);
        sViewsWithIds.put(R.id.loginEmployeeButtonText, 8);
        sViewsWithIds.put(R.id.loginButtonsDivider, 9);
        sViewsWithIds.put(R.id.textView, 10);
        sViewsWithIds.put(R.id.loginDealerFptButton, 11);
        sViewsWithIds.put(R.id.loginDealerFptButtonIcon, 12);
        sViewsWithIds.put(R.id.loginDealerFptButtonText, 13);
        sViewsWithIds.put(R.id.helpLoginLayout, 14);
        sViewsWithIds.put(R.id.supportLoginImageView, 15);
        sViewsWithIds.put(R.id.loginBuildLayout, 16);
        sViewsWithIds.put(R.id.loginBuildVersionText, 17);
        sViewsWithIds.put(R.id.loginSpinnerLayout, 18);
        sViewsWithIds.put(R.id.loginSpinner, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 20 entries: 19 mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ContentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in the base constructor's parameter order, so slot 2 (the logo
        // ImageView) comes first and slot 10 last. The ProgressBar is slot 19. Each cast must
        // agree with the view's type, or a ClassCastException is thrown during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[10]
            );
        // Index 0 is the root ConstraintLayout. Its tag is cleared, and then setRootTag attaches
        // this binding to the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures a rebind is pending once construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 value marks the bindings as pending, and the lock guards it against a
                // concurrent read.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero flags, such as 0x2 right after invalidateAll. It
            // returns false only after executeBindings has reset the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts id 1 and returns true. Other ids return false and store nothing. The cast to
        // LoginViewModel throws if a non-null object of another type is passed.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.fpt.fptdigitaltools.app.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fpt.fptdigitaltools.app.login.LoginViewModel ViewModel) {
        // Only stores the reference. No rebind is requested, because no view uses it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is nothing observed, so false is returned and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags so hasPendingBindings reports no pending work.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
