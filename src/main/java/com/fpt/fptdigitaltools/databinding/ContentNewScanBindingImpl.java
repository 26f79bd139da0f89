/*
 * Concrete binding for content_new_scan. It maps the layout's views into the base class fields,
 * attaches one click listener to constraintLayout4, and forwards clicks to
 * ScanViewModel.manualDeviceSelection. The constructor walks the view tree once with mapBindings,
 * then calls invalidateAll so that the first executeBindings pass sets the listener. mDirtyFlags,
 * guarded by synchronized(this), records pending work: bit 0x2 for the listener setup and bit 0x1
 * for a new view model. Clicks read mViewModel at the moment they happen, so changing the model
 * needs no change to the listener.
 */
package com.fpt.fptdigitaltools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fpt.fptdigitaltools.R;
import com.fpt.fptdigitaltools.generated.callback.OnClickListener;

import io.alterac.blurkit.BlurLayout;

public class ContentNewScanBindingImpl extends ContentNewScanBinding implements OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are absent because the root
        // and constraintLayout4 are found by their binding tags instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraLayout, 2);
        sViewsWithIds.put(R.id.view_finder, 3);
        sViewsWithIds.put(R.id.overlay, 4);
        sViewsWithIds.put(R.id.cursorTl, 5);
        sViewsWithIds.put(R.id.cursorTr, 6);
        sViewsWithIds.put(R.id.cursorBl, 7);
        sViewsWithIds.put(R.id.cursorBr, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.textView4, 10);
        sViewsWithIds.put(R.id.textView5, 11);
        sViewsWithIds.put(R.id.manual_code_description, 12);
        sViewsWithIds.put(R.id.manual_code, 13);
        sViewsWithIds.put(R.id.blurScanLayout, 14);
        sViewsWithIds.put(R.id.scanFragmentContainer, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ContentNewScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length, covering slots 0 through 15; 15 is the highest index used, for
        // scanFragmentContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ContentNewScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each array slot to the type the base constructor expects. The 0 means no
        // observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (BlurLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.camera.view.PreviewView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find the two tagged views. setRootTag
        // then stores this binding on the root, so it can be looked up from the view later.
        this.constraintLayout4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the flags to 0x2, so the first executeBindings pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping any pending 0x1 bit. That loses nothing,
                // because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the same variable id this binding passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller the variable does not belong to this layout.
        if (1 == variableId) {
            setViewModel((com.fpt.fptdigitaltools.app.scan.ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fpt.fptdigitaltools.app.scan.ScanViewModel ViewModel) {
        // The field is written before the lock is taken; the lock guards only mDirtyFlags.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setViewModel that arrives during
        // this pass queues a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fpt.fptdigitaltools.app.scan.ScanViewModel viewModel = mViewModel;
        // Example: after the constructor the flags are 0x2, so the listener is attached. A later
        // setViewModel leaves 0x1, which nothing here checks, so no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.constraintLayout4.setOnClickListener(mCallback1);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.fpt.fptdigitaltools.app.scan.ScanViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no model set does nothing instead of throwing.
        if (viewModelJavaLangObjectNull) {
            viewModel.manualDeviceSelection();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
