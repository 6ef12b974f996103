/*
 * Concrete binding for set_frag_bind. mapBindings collects seven views. The root sits at slot 0,
 * the three clickable rows at 1 to 3 from the tags they carry, and the three icons at 4 to 6 from
 * sViewsWithIds. Setting the fragment, either through setFm or through setVariable with id 5,
 * raises flag 0x1. invalidateAll raises 0x2. Either flag makes executeBindings install the
 * fragment as the click listener of all three rows.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordaza.dilmil.android.R;

@SuppressWarnings("unchecked")
public class SetFragBindBindingImpl extends SetFragBindBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icons are looked up by id. The rows reach their slots through tags, which the
        // constructor clears once mapping is done.
        sViewsWithIds.put(R.id.bind_qq_icon, 4);
        sViewsWithIds.put(R.id.bind_wx_icon, 5);
        sViewsWithIds.put(R.id.bind_zfb_icon, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SetFragBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, three rows and three icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SetFragBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The rows and icons alternate in the parent's parameter order, so slots 1, 4, 2, 5, 3, 6
        // fill row and icon for each pair in turn.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bindQq.setTag(null);
        this.bindWx.setTag(null);
        // Clearing the rows' tags, after mapping has read them, leaves those views free for other
        // tag use.
        this.bindZfb.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is separate from the fm bit 0x1, so executeBindings' mask 0x3 responds
                // to either a full invalidation or a new fragment.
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
        // Accepts only id 5, the same id setFm reports through notifyPropertyChanged. Any other id
        // returns false and leaves mFm alone. A value of another type fails at the cast.
        if (5 == variableId) {
            setFm((com.dordaza.torvozo.ui.set.SetBindFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFm(@Nullable com.dordaza.torvozo.ui.set.SetBindFragment Fm) {
        // The field is stored before the dirty bit is set, so the pass that requestRebind
        // schedules sees the new fragment.
        this.mFm = Fm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 5 changed. The views themselves update only in
        // executeBindings.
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
        // Example: the first pass after construction has flags 0x2, and 0x2 & 0x3 = 2, so the rows
        // get mFm as their listener. mFm is still null at that point, so taps do nothing until
        // setFm. After setFm(f) the flags are 0x1, 0x1 & 0x3 = 1, and f becomes the listener of
        // all three rows.
        com.dordaza.torvozo.ui.set.SetBindFragment Fm = mFm;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.bindQq.setOnClickListener(Fm);
            // Because the fragment is passed as a View.OnClickListener, one listener handles all
            // three rows. Setting a null fm removes the listeners.
            this.bindWx.setOnClickListener(Fm);
            this.bindZfb.setOnClickListener(Fm);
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
