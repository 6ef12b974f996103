/*
 * Concrete binding for the profile screen layout: it locates 36 views, keeps the user entity and
 * fragment variables, and turns them into view state through dirty bits. setUser and setFm each
 * set one bit and request a rebind, and invalidateAll sets a third bit that means everything.
 * executeBindings takes and clears the bits under the object's lock. It then recomputes the user
 * text when the user bit or the everything bit is set, and reattaches click listeners when the fm
 * bit or the everything bit is set.
 */
package com.dordaza.dilmil.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.BR;
import com.dordaza.dilmil.android.R;

public class AccountFragMyHomeBindingImpl extends AccountFragMyHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take indices 26 to 35; mapBindings fills indices 0 to 25 from the
        // layout's binding tags, with index 0 the root ConstraintLayout.
        sViewsWithIds.put(R.id.u_home_base_layout, 26);
        sViewsWithIds.put(R.id.u_home_base, 27);
        sViewsWithIds.put(R.id.match_layout, 28);
        sViewsWithIds.put(R.id.match_title, 29);
        sViewsWithIds.put(R.id.match_progress, 30);
        sViewsWithIds.put(R.id.u_home_images_layout, 31);
        sViewsWithIds.put(R.id.u_home_images, 32);
        sViewsWithIds.put(R.id.u_home_cert_layout, 33);
        sViewsWithIds.put(R.id.line1, 34);
        sViewsWithIds.put(R.id.line3, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView9;

    public AccountFragMyHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the size of the bindings array, one slot for each index 0 to 35 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private AccountFragMyHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[35]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.dordaza.widget.LProgressBar) bindings[30]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (com.dordaza.library.view.TitleBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            );
        // Clearing removes the binding tag from each tagged view; the id-only views at indices 26
        // to 35 are left alone.
        this.gameJackpotEnter.setTag(null);
        this.line2.setTag(null);
        this.matchQuestion.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleBar.setTag(null);
        this.uHomeBanner.setTag(null);
        this.uHomeCert.setTag(null);
        this.uHomeComment.setTag(null);
        this.uHomeDynamic.setTag(null);
        this.uHomeFocus.setTag(null);
        this.uHomeGift.setTag(null);
        this.uHomeGood.setTag(null);
        this.uHomeHead.setTag(null);
        this.uHomeLike.setTag(null);
        this.uHomeNick.setTag(null);
        this.uHomeNum1.setTag(null);
        this.uHomeNum2.setTag(null);
        this.uHomeNum3.setTag(null);
        this.uHomePhotoTip.setTag(null);
        this.uHomePreview.setTag(null);
        this.uHomeSet.setTag(null);
        this.uHomeSpouse.setTag(null);
        this.uHomeVip.setTag(null);
        this.uHomeWallet.setTag(null);
        this.uHomeWelfare.setTag(null);
        setRootTag(root);
        // Sets the everything bit 0x4, which replaces the all-ones starting value, so the first
        // pass both fills the text and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 14 is BR.user and 5 is BR.fm; any other id returns false and changes nothing.
        if (14 == variableId) {
            setUser((com.dordaza.dilmil.entity.SelfInfoEntity) variable);
        }
        else if (5 == variableId) {
            setFm((com.dordaza.torvozo.ui.account.MyHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the entity even when it is null; bit 0x1 makes the next pass rewrite only the user
     * text, not the listeners.
     */
    public void setUser(@Nullable com.dordaza.dilmil.entity.SelfInfoEntity User) {
        this.mUser = User;
        synchronized(this) {
            // Bits are ORed under the lock so a concurrent executeBindings snapshot cannot lose
            // them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        // Fires the change for BR.user before the rebind so observers of this binding see the new
        // value.
        super.requestRebind();
    }
    /**
     * Bit 0x2 is matched only by the 0x6 mask, so changing the fragment reattaches the listeners
     * without recomputing any text.
     */
    public void setFm(@Nullable com.dordaza.torvozo.ui.account.MyHomeFragment Fm) {
        this.mFm = Fm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing observable is registered and no field change
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears in one locked step; a setter called after this keeps its bit for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read into locals once, so the whole pass works from a single user and
        // a single fragment.
        com.dordaza.dilmil.entity.SelfInfoEntity user = mUser;
        java.lang.String userIntro = null;
        java.lang.String userTrueName = null;
        java.lang.String userHeartCountJavaLangString = null;
        boolean userIntroEmpty = false;
        com.dordaza.torvozo.ui.account.MyHomeFragment fm = mFm;
        java.lang.String userWalletPointJavaLangString = null;
        java.lang.String userWalletRankNoJavaLangString = null;
        com.dordaza.library.entity.Wallet userWallet = null;
        int userWalletPoint = 0;
        int userHeartCountInt = 0;
        int userWalletRankNo = 0;

        // 0x5 covers the user bit and the everything bit; after setUser the snapshot is 0x1, and
        // 0x1 & 0x5 is 1, so this block runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null user every value keeps its default: name and intro stay null, and
                // heart_count becomes 0, shown as "0".
                if (user != null) {
                    // read user.true_name
                    userTrueName = user.getTrue_name();
                    // read user.heart_count
                    userHeartCountInt = user.getHeart_count();
                    // read user.intro
                    userIntro = user.getIntro();
                    // read user.wallet
                    userWallet = user.getWallet();
                }


                // read String.valueOf(user.heart_count)
                userHeartCountJavaLangString = java.lang.String.valueOf(userHeartCountInt);
                // read user.intro.isEmpty(), false when there is no intro
                if (userIntro != null) {
                    userIntroEmpty = userIntro.isEmpty();
                }
            // Bits 0x8 and 0x10 record which intro branch was taken, in the local copy only;
            // nothing below reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(userIntroEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // A null wallet leaves point and rankNo at 0, so both counters read "0".
                if (userWallet != null) {
                    // read user.wallet.rankNo
                    userWalletRankNo = userWallet.getRankNo();
                    // read user.wallet.point
                    userWalletPoint = userWallet.getPoint();
                }


                // read String.valueOf(user.wallet.rankNo)
                userWalletRankNoJavaLangString = java.lang.String.valueOf(userWalletRankNo);
                // read String.valueOf(user.wallet.point)
                userWalletPointJavaLangString = java.lang.String.valueOf(userWalletPoint);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // read user.intro.isEmpty() ? @string/user_home_intro_tip : user.intro
                userIntro = ((userIntroEmpty) ? (mboundView9.getResources().getString(R.string.user_home_intro_tip)) : (userIntro));
        }
        // 0x6 covers the fm bit and the everything bit; a null fragment removes the click
        // listeners from all these views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.gameJackpotEnter.setOnClickListener(fm);
            this.line2.setOnClickListener(fm);
            this.matchQuestion.setOnClickListener(fm);
            this.titleBar.setOnClickListener(fm);
            this.uHomeBanner.setOnClickListener(fm);
            this.uHomeCert.setOnClickListener(fm);
            this.uHomeComment.setOnClickListener(fm);
            this.uHomeDynamic.setOnClickListener(fm);
            this.uHomeFocus.setOnClickListener(fm);
            this.uHomeGift.setOnClickListener(fm);
            this.uHomeGood.setOnClickListener(fm);
            this.uHomeHead.setOnClickListener(fm);
            this.uHomeLike.setOnClickListener(fm);
            this.uHomePhotoTip.setOnClickListener(fm);
            this.uHomePreview.setOnClickListener(fm);
            this.uHomeSet.setOnClickListener(fm);
            this.uHomeSpouse.setOnClickListener(fm);
            this.uHomeVip.setOnClickListener(fm);
            this.uHomeWallet.setOnClickListener(fm);
            this.uHomeWelfare.setOnClickListener(fm);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Text is written only when the user bit or the everything bit was set; a pass caused
            // only by setFm leaves these views as they were.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, userIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uHomeNick, userTrueName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uHomeNum1, userHeartCountJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uHomeNum2, userWalletPointJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uHomeNum3, userWalletRankNoJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): fm
        flag 2 (0x4L): null
        flag 3 (0x8L): user.intro.isEmpty() ? @string/user_home_intro_tip : user.intro
        flag 4 (0x10L): user.intro.isEmpty() ? @string/user_home_intro_tip : user.intro
    flag mapping end*/
}
