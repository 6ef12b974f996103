/*
 * Binds the views of the user-detail layout to typed fields and tracks one data variable, a
 * SelfInfoEntity user. The static table maps eighteen view ids to slots 1 to 18 of the array that
 * mapBindings fills from the inflated tree, and slot 0 holds the root LinearLayout. The private
 * constructor casts those slots into the base constructor. setVariable and setUser set dirty bits
 * in mDirtyFlags under the object lock and request a rebind, and executeBindings later takes and
 * clears those bits.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordaza.dilmil.android.R;

@SuppressWarnings("unchecked")
public class FragUserDetailBindingImpl extends FragUserDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot in the bindings array. The public constructor sizes that array at
        // 19, one more than the highest slot here, so adding a view id needs both a new entry and
        // a larger count.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.user_image, 2);
        sViewsWithIds.put(R.id.user_image_indicator, 3);
        sViewsWithIds.put(R.id.info_name, 4);
        sViewsWithIds.put(R.id.info_coin, 5);
        sViewsWithIds.put(R.id.info_num1, 6);
        sViewsWithIds.put(R.id.info_num2, 7);
        sViewsWithIds.put(R.id.info_num3, 8);
        sViewsWithIds.put(R.id.u_home_num2, 9);
        sViewsWithIds.put(R.id.info_live_place, 10);
        sViewsWithIds.put(R.id.info_attrs_value, 11);
        sViewsWithIds.put(R.id.info_action_msg_layout, 12);
        sViewsWithIds.put(R.id.info_action_msg_input, 13);
        sViewsWithIds.put(R.id.info_action_msg_send, 14);
        sViewsWithIds.put(R.id.info_action_layout, 15);
        sViewsWithIds.put(R.id.info_action_like, 16);
        sViewsWithIds.put(R.id.info_action_chat, 17);
        sViewsWithIds.put(R.id.info_action_msg, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragUserDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 19 entries indexed by the slots in
        // sViewsWithIds. sIncludes is null, so no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragUserDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which matches the empty onFieldChange. The views go in
        // the base constructor's parameter order, not slot order, so bindings[17]
        // (info_action_chat) comes first. Swapping two casts would put a view in the wrong field,
        // or throw ClassCastException where the widget types differ.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[18]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.dordaza.library.view.TitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            );
        // Slot 0 is the layout's root, which mapBindings places there instead of an id from the
        // table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that mapBindings read to find this view. setRootTag then stores this
        // binding on root, so a later bind on the same view can look it up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them. If setUser ran first (flags 0x1),
                // invalidateAll leaves only 0x2. The constructor's call also turns the field's
                // initial all-ones value into 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted, and its value is cast to SelfInfoEntity. A value of
        // another type throws ClassCastException, while null passes the cast and clears the user.
        if (14 == variableId) {
            setUser((com.dordaza.dilmil.entity.SelfInfoEntity) variable);
        }
        else {
            // Any other id leaves all state untouched and reports false, so callers can tell the
            // variable was not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.dordaza.dilmil.entity.SelfInfoEntity User) {
        this.mUser = User;
        synchronized(this) {
            // ORs in bit 0x1, so a 0x2 bit set earlier by invalidateAll survives. The lock pairs
            // with the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id 14 that setVariable matches, before the
        // rebind is scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no change is ever handled and false is
        // returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step. A setUser racing with this call either
        // lands before the read or sets a bit for the next pass. Afterwards hasPendingBindings
        // returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
