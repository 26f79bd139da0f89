/*
 * Builds the view binding for the dashboard layout. mapBindings collects the root and fourteen
 * id-carrying views into a fifteen-slot array, and the private constructor hands them to the base
 * class cast to their types. invalidateAll, hasPendingBindings and executeBindings share one
 * dirty-flag field: the first sets it, the second tests it for nonzero, and the third resets it.
 * The view model passed in through setVariable is only kept.
 */
package com.fpt.fptdigitaltools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fpt.fptdigitaltools.R;

/**
 * Binding for content_dashboard. No view reads the view model, so executeBindings has nothing to
 * apply.
 */
public class ContentDashboardBindingImpl extends ContentDashboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lookup from a layout view id to the array slot mapBindings writes that view into.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take 1 to 14 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fptLogoDashboardLayout, 1);
        sViewsWithIds.put(R.id.fptLogoDashboardImage, 2);
        sViewsWithIds.put(R.id.logoutButton, 3);
        sViewsWithIds.put(R.id.logoutButtonImage, 4);
        sViewsWithIds.put(R.id.dashboardContentLayout, 5);
        sViewsWithIds.put(R.id.dashboardTitleText, 6);
        sViewsWithIds.put(R.id.dashboardMessageText, 7);
        sViewsWithIds.put(R.id.environmentChangeButton, 8);
        sViewsWithIds.put(R.id.environmentChangeButtonIcon, 9);
        sViewsWithIds.put(R.id.environmentChangeButtonText, 10);
        sViewsWithIds.put(R.id.dashboardBuildLayout, 11);
        sViewsWithIds.put(R.id.dashboardBuildVersionText, 12);
        sViewsWithIds.put(R.id.blurDashboardLayout, 13);
        sViewsWithIds.put(R.id.dashboardFragmentContainer, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 14 ids mapped to slots 1 to 14, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ContentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base constructor's parameters: slot 13 (the BlurLayout) comes
        // first and slot 4 last. A cast that does not match the view's real type fails with
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (io.alterac.blurkit.BlurLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // The root keeps no tag of its own; setRootTag stores this binding on it instead.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, so the binding starts out dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x2 is nonzero, which is all hasPendingBindings checks.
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
        // Returns false for every id except 1, and the caller can use that result to see that the
        // variable was not taken. A null view model is stored as null.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.fpt.fptdigitaltools.app.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fpt.fptdigitaltools.app.dashboard.DashboardViewModel ViewModel) {
        // Only stores the reference. No rebind is requested, because no view uses it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that nothing here needs rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zero means no pending bindings. invalidateAll is the only method shown here that
            // makes the flag nonzero again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
