/*
 * Concrete binding for set_frag_home. With sViewsWithIds null, mapBindings places every view from
 * its binding tag alone, filling eleven slots: the root at 0 and the ten entries at 1 to 10. A
 * fragment set through setFm, or through setVariable with id 5, raises flag 0x1, while
 * invalidateAll raises 0x2. Whichever bit is set, executeBindings hands the current fragment to
 * all ten entries as their click listener.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordaza.dilmil.android.R;

@SuppressWarnings("unchecked")
public class SetFragHomeBindingImpl extends SetFragHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. Each entry's slot comes from the tag on the view, which is
        // why the constructor clears ten tags afterwards.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SetFragHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: index 0 for the root and 1 to 10 for the tagged entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SetFragHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to entries by the parent's parameter order, not by slot number. For example,
        // slot 8 becomes setAbout, slot 1 setBind and slot 10 setLogout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag cleared here was read by mapBindings to find the view's slot. Clearing it
        // leaves the view's tag free afterwards.
        this.mboundView0.setTag(null);
        this.setBind.setTag(null);
        this.setVipPrice.setTag(null);
        this.setPrivacyText.setTag(null);
        this.setGov.setTag(null);
        this.setFeedBack.setTag(null);
        this.setEvaluate.setTag(null);
        this.setUpdate.setTag(null);
        this.setAbout.setTag(null);
        this.setUserDelete.setTag(null);
        this.setLogout.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 differs from the fm bit 0x1, and executeBindings tests both with the
                // mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start with all 64 bits set, so this is true until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted, the id setFm passes to notifyPropertyChanged. Other ids return
        // false and change nothing, and a value of the wrong type fails at the cast.
        if (5 == variableId) {
            setFm((com.dordaza.torvozo.ui.set.SetHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFm(@Nullable com.dordaza.torvozo.ui.set.SetHomeFragment Fm) {
        // The fragment is stored before its dirty bit is raised, so the scheduled pass reads the
        // new value.
        this.mFm = Fm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 5. The entries get the new listener only when
        // executeBindings runs.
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
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so all ten
        // entries get mFm, which is still null, and taps do nothing. After setFm(f) the flags are
        // 0x1, 0x1 & 0x3 = 1, and f handles the clicks.
        com.dordaza.torvozo.ui.set.SetHomeFragment Fm = mFm;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.setAbout.setOnClickListener(Fm);
            // One listener instance serves every entry, so the fragment must tell entries apart by
            // the clicked view. A null fm removes all ten listeners.
            this.setBind.setOnClickListener(Fm);
            this.setEvaluate.setOnClickListener(Fm);
            this.setFeedBack.setOnClickListener(Fm);
            this.setGov.setOnClickListener(Fm);
            this.setLogout.setOnClickListener(Fm);
            this.setPrivacyText.setOnClickListener(Fm);
            this.setUpdate.setOnClickListener(Fm);
            this.setUserDelete.setOnClickListener(Fm);
            // setVipPrice is the last of the ten entries; each one gets the same Fm.
            this.setVipPrice.setOnClickListener(Fm);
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
