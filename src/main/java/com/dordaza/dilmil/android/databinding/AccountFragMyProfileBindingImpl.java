/*
 * Concrete binding for account_frag_my_profile: it finds the views, sets the click variable as the
 * listener on nineteen views and tracks pending work in mDirtyFlags. Construction runs mapBindings
 * over the root into a 27-slot array, passes the slots to the base constructor, clears view tags
 * and calls invalidateAll. setClick and invalidateAll set bits under the object's lock and request
 * a rebind. executeBindings later takes and clears the bits under the same lock and applies click
 * when either bit is set. Bit 0x1 means click changed and 0x2 means everything must be rebound.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;

public class AccountFragMyProfileBindingImpl extends AccountFragMyProfileBinding  {

    /**
     * No included layouts, so mapBindings builds no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps ids to array slots for views reached by id rather than by a binding tag; they fill
        // slots 20 to 26, after the tagged views in slots 1 to 19, and receive no listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 20);
        sViewsWithIds.put(R.id.edit_head, 21);
        sViewsWithIds.put(R.id.edit_head_status, 22);
        sViewsWithIds.put(R.id.edit_head_text, 23);
        sViewsWithIds.put(R.id.divider_1, 24);
        sViewsWithIds.put(R.id.profile_tab, 25);
        sViewsWithIds.put(R.id.switcher, 26);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AccountFragMyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size, one slot per view index 0 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private AccountFragMyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow layout order, not argument order: editHeadGallery is slot 1 and editNick is
        // slot 2, while editBirthday, the first item argument, is slot 4. The 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[24]
            , (com.dordaza.torvozo.view.AccountProfileItemLayout) bindings[4]
            , (com.dordaza.torvozo.view.AccountProfileItemLayout) bindings[7]
            , (com.dordaza.torvozo.view.AccountProfileItemLayout) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.dordaza.torvozo.view.AccountProfileItemLayout) bindings[5]
            , (com.dordaza.torvozo.view.AccountProfileItemLayout) bindings[10]
            , (com.dordaza.torvozo.view.AccountProfileItemLayout) bindings[9]
            , (com.dordaza.torvozo.view.AccountProfileItemLayout) bindings[8]
            , (com.dordaza.torvozo.view.AccountProfileItemLayout) bindings[2]
            , (com.dordaza.torvozo.view.AccountProfileItemLayout) bindings[12]
            , (com.dordaza.torvozo.view.AccountProfileItemLayout) bindings[15]
            , (com.dordaza.torvozo.view.AccountProfileItemLayout) bindings[13]
            , (com.dordaza.torvozo.view.AccountProfileItemLayout) bindings[18]
            , (com.dordaza.torvozo.view.AccountProfileItemLayout) bindings[17]
            , (com.dordaza.torvozo.view.AccountProfileItemLayout) bindings[16]
            , (com.dordaza.torvozo.view.AccountProfileItemLayout) bindings[14]
            , (com.dordaza.torvozo.view.AccountProfileItemLayout) bindings[19]
            , (com.dordaza.torvozo.view.AccountProfileItemLayout) bindings[6]
            , (com.dordaza.torvozo.view.AccountProfileItemLayout) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[25]
            , (android.widget.ViewSwitcher) bindings[26]
            , (com.dordaza.library.view.TitleBarLayout) bindings[20]
            );
        // Clears the marker tags that mapBindings read on the tagged views so each view's tag is
        // free again; views reached by id are left alone.
        this.editBirthday.setTag(null);
        this.editEduc.setTag(null);
        this.editGender.setTag(null);
        this.editHeadGallery.setTag(null);
        this.editHeight.setTag(null);
        this.editHometown.setTag(null);
        this.editIncome.setTag(null);
        this.editJob.setTag(null);
        this.editNick.setTag(null);
        this.editObjAge.setTag(null);
        this.editObjEduc.setTag(null);
        this.editObjHeight.setTag(null);
        this.editObjHometown.setTag(null);
        this.editObjIncome.setTag(null);
        this.editObjJob.setTag(null);
        this.editObjWeight.setTag(null);
        this.editObjWork.setTag(null);
        this.editWeight.setTag(null);
        this.editWork.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view's tag so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Schedules the first pass, so listeners are applied, as null, even if setClick is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the 0x1 bit, which loses nothing since 0x2
                // alone passes the 0x3 test in executeBindings.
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
        // 7 is this binding's id for click, the same id setClick reports to notifyPropertyChanged;
        // any other id returns false.
        if (7 == variableId) {
            setClick((com.dordaza.torvozo.ui.account.MyProfileFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dordaza.torvozo.ui.account.MyProfileFragment Click) {
        this.mClick = Click;
        synchronized(this) {
            // OR keeps a pending invalidate-all bit: after invalidateAll and then setClick the
            // flags are 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a bit set after this point stays set
            // for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dordaza.torvozo.ui.account.MyProfileFragment click = mClick;
        // Flags 0x1, 0x2 or 0x3 all give a non-zero mask, so any pending change rewires the
        // listeners; all nineteen views get the same fragment, or null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.editBirthday.setOnClickListener(click);
            this.editEduc.setOnClickListener(click);
            this.editGender.setOnClickListener(click);
            this.editHeadGallery.setOnClickListener(click);
            this.editHeight.setOnClickListener(click);
            this.editHometown.setOnClickListener(click);
            this.editIncome.setOnClickListener(click);
            this.editJob.setOnClickListener(click);
            this.editNick.setOnClickListener(click);
            this.editObjAge.setOnClickListener(click);
            this.editObjEduc.setOnClickListener(click);
            this.editObjHeight.setOnClickListener(click);
            this.editObjHometown.setOnClickListener(click);
            this.editObjIncome.setOnClickListener(click);
            this.editObjJob.setOnClickListener(click);
            this.editObjWeight.setOnClickListener(click);
            this.editObjWork.setOnClickListener(click);
            this.editWeight.setOnClickListener(click);
            this.editWork.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
