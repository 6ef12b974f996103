/*
 * Implements the login-home binding. It locates its views once and keeps a dirty-flag word. On
 * each rebind it sets the bound fragment as the click listener of the agreement text and both
 * login buttons. setFm and invalidateAll each set a bit and request a rebind. executeBindings
 * later takes and clears the bits under the object lock, and it applies the listeners when either
 * bit is set.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordaza.dilmil.android.R;

@SuppressWarnings("unchecked")
public class FragUserLoginHomeBindingImpl extends FragUserLoginHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slot in the bindings
        // array. Slots 1 to 3 are found through the layout's binding tags instead, and slot 0 is
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.pager_indicator, 5);
        sViewsWithIds.put(R.id.login_agreement_cb, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragUserLoginHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six views. The private constructor casts each slot to its
        // widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragUserLoginHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Clears the tags that were used to find the bound views, so no tag value is left on them.
        this.loginAgreement.setTag(null);
        this.loginPhone.setTag(null);
        this.loginThird.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind sets the listeners even if setFm is never
        // called. In that case the listeners are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 5 is the variable id of "fm"
        if (5 == variableId) {
            setFm((com.dordaza.dilmil.ui.user.UserLoginHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFm(@Nullable com.dordaza.dilmil.ui.user.UserLoginHomeFragment Fm) {
        this.mFm = Fm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Mask 0x3 covers both bits. For example, after setFm alone the flags are 0x1, and 0x1 & 0x3 =
     * 1, so all three listeners are replaced. The flags are copied and zeroed under the lock, so a
     * setFm that arrives during a run sets a fresh bit and schedules another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dordaza.dilmil.ui.user.UserLoginHomeFragment Fm = mFm;
        if ((dirtyFlags & 0x3L) != 0) {

            this.loginAgreement.setOnClickListener(Fm);
            this.loginPhone.setOnClickListener(Fm);
            this.loginThird.setOnClickListener(Fm);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fm
        flag 1 (0x2L): null
    flag mapping end*/
}
