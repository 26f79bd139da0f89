/*
 * Implements the content_checker binding. mapBindings fills a four-slot array: slot 0 is the root
 * FrameLayout, and slots 1 to 3 are the views whose ids are listed in sViewsWithIds. One long,
 * mDirtyFlags, records whether a rebind is pending. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and both touch it only inside synchronized(this). No view reads the
 * view model here, so setViewModel only stores the reference.
 */
package com.fpt.fptdigitaltools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fpt.fptdigitaltools.R;
import com.fpt.fptdigitaltools.app.checker.CheckerViewModel;

public class ContentCheckerBindingImpl extends ContentCheckerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; the constructor's casts on bindings[1]
        // to bindings[3] depend on these indices, so a mismatch would cast a view to the wrong
        // type and throw ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.componentFPTProgressBar, 1);
        sViewsWithIds.put(R.id.componentFPTLogo, 2);
        sViewsWithIds.put(R.id.componentFPTText, 3);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ContentCheckerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus three views with ids; sIncludes is null because no
        // layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentCheckerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then links this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit, so hasPendingBindings reports true until executeBindings
                // runs.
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
        // Only id 1 is accepted. Any other id returns false and changes nothing, and a value that
        // is not a CheckerViewModel throws ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((CheckerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckerViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run after the superclass constructor, so this all-ones value is set
     * first, then the constructor's invalidateAll overwrites it with 0x2, and executeBindings
     * brings it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
