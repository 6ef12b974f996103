/*
 * Concrete binding for dialog_recommend_user. The constructor collects four views into an array,
 * passes three of them up and queues a first pass. Two bits in mDirtyFlags, guarded by the
 * object's monitor, explain why a pass is due: 0x1 comes from setFm and 0x2 from invalidateAll.
 * executeBindings answers either bit by setting mFm as the click listener of the cancel and OK
 * buttons. setVariable forwards its single accepted id to setFm.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordaza.dilmil.android.R;

@SuppressWarnings("unchecked")
public class DialogRecommendUserBindingImpl extends DialogRecommendUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image has an id slot. The buttons are located through the tags the layout
        // places on bound views, and those tags are cleared after lookup.
        sViewsWithIds.put(R.id.image, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogRecommendUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogRecommendUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 hold the tagged buttons and slot 3 holds the image. The observable field
        // count is zero.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dialogCancel.setTag(null);
        this.dialogOk.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Trace: after construction the flags read 0x2, so the first pass gives both
                // buttons whatever mFm holds, which is null if setFm has not yet run.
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
        // Other ids return false. A non-null value of the wrong type fails the cast, while null
        // reaches setFm unchanged.
        if (5 == variableId) {
            setFm((com.dordaza.dilmil.ui.home.RecommendUserDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFm(@Nullable com.dordaza.dilmil.ui.home.RecommendUserDialog Fm) {
        this.mFm = Fm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires property listeners with the same id that setVariable matches.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit passes the test that follows, so both listeners are refreshed whether the
        // pass came from invalidateAll or from setFm.
        com.dordaza.dilmil.ui.home.RecommendUserDialog Fm = mFm;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.dialogCancel.setOnClickListener(Fm);
            this.dialogOk.setOnClickListener(Fm);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fm
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
