/*
 * Concrete binding for frag_account_gift. The constructor walks the inflated tree once into a
 * nine-slot array, passes eight views to the parent and queues a first pass. mDirtyFlags, guarded
 * by the object's monitor, uses 0x1 for a pending setFm and 0x2 for invalidateAll. executeBindings
 * responds to either bit by setting mFm as the click listener of the back image. The tab, refresh,
 * switcher, list and empty views are found here, but no binding pass changes them.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordaza.dilmil.android.R;

@SuppressWarnings("unchecked")
public class FragAccountGiftBindingImpl extends FragAccountGiftBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven views are matched by id into slots 2 to 8. The back image in slot 1 is found
        // through the tag the layout puts on bound views, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.like_tablayout, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.switcher, 4);
        sViewsWithIds.put(R.id.recycler_left, 5);
        sViewsWithIds.put(R.id.empty_view_left, 6);
        sViewsWithIds.put(R.id.recycler_right, 7);
        sViewsWithIds.put(R.id.empty_view_right, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragAccountGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the tagged back image and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragAccountGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot mapped for its id. For example, empty_view_left was put at 6,
        // so bindings[6] becomes emptyViewLeft, while the tagged back image comes from slot 1.
        // Zero observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.ViewSwitcher) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag once lookup has used it. The root's tag is reset the same way before
        // setRootTag stores this binding on it.
        this.titlebarBack.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Trace: right after construction the flags are 0x2, so the first pass gives the
                // back image mFm as its listener, which is null unless setFm ran first.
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
        // Other ids return false. A value of the wrong type fails the cast, while null passes
        // through to setFm.
        if (5 == variableId) {
            setFm((com.dordaza.torvozo.ui.like.GiftFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFm(@Nullable com.dordaza.torvozo.ui.like.GiftFragment Fm) {
        this.mFm = Fm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the id that setVariable accepts.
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
        // The bit test that follows passes for 0x1 or 0x2, so a later setFm, which leaves 0x1,
        // re-assigns the back image's listener without touching any other view.
        com.dordaza.torvozo.ui.like.GiftFragment Fm = mFm;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.titlebarBack.setOnClickListener(Fm);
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
