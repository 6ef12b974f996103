/*
 * Binds four RankMan entries and a RankListFragment to the rank list views. Each setter stores its
 * value, ORs its own bit into mDirtyFlags, notifies observers and requests a rebind.
 * executeBindings then snapshots the bits and refreshes only the views tied to the changed
 * entries. Bit 0x20, set by invalidateAll, is part of every block's mask, so the first pass fills
 * every view and attaches four click listeners. Those clicks return through
 * _internalCallbackOnClick with ids 1 to 4.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.dilmil.android.generated.callback.OnClickListener;

public class RankFragListBindingImpl extends RankFragListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids of views reached only by id take slots 15 to 26. Slots 1 to 14 hold the views that
        // receive bound values and need no entry here, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 15);
        sViewsWithIds.put(R.id.rank_tab, 16);
        sViewsWithIds.put(R.id.refresh_layout, 17);
        sViewsWithIds.put(R.id.rank_head_layout, 18);
        sViewsWithIds.put(R.id.rank_foot, 19);
        sViewsWithIds.put(R.id.rank_first_head, 20);
        sViewsWithIds.put(R.id.rank_second_head, 21);
        sViewsWithIds.put(R.id.rank_third_head, 22);
        sViewsWithIds.put(R.id.rank_me_layout, 23);
        sViewsWithIds.put(R.id.recycler_view, 24);
        sViewsWithIds.put(R.id.rank_more, 25);
        sViewsWithIds.put(R.id.game_jackpot_enter, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * An ImageView with no public field. Only its visibility is bound, from the current user's VIP
     * flag.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public RankFragListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-seven slots: the root at 0, bound views at 1 to 14 and id-mapped views at 15 to
        // 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private RankFragListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so each slot lands in the field
        // of the matching name. For example, slot 7 becomes rankFirstFocus, slot 1 becomes
        // rankFirstImage and slot 26 becomes gameJackpotEnter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[17]
            , (com.dordaza.library.view.TitleBarLayout) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared only on the root and on the views that receive bound values; views
        // reached only by id are left untouched.
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.rankFirstFocus.setTag(null);
        this.rankFirstImage.setTag(null);
        this.rankFirstName.setTag(null);
        this.rankFocus.setTag(null);
        this.rankHead.setTag(null);
        this.rankName.setTag(null);
        this.rankNo.setTag(null);
        this.rankSecondFocus.setTag(null);
        this.rankSecondImage.setTag(null);
        this.rankSecondName.setTag(null);
        this.rankThirdFocus.setTag(null);
        this.rankThirdImage.setTag(null);
        this.rankThirdName.setTag(null);
        // Stores this binding in the root view's tag so that a later bind on the same view returns
        // it.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        // Starts the first full pass. Without it, the click listeners would never be attached,
        // since no setter sets bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, leaving only 0x20. Every block in
                // executeBindings includes that bit in its mask, so all bound views are refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has set a bit that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id matches the one the setter passes to notifyPropertyChanged: 2 third, 4 second,
        // 11 me, 10 first, 5 fm. An unknown id returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setThirdMan((com.dordaza.torvozo.ui.rank.entity.RankMan) variable);
        }
        else if (4 == variableId) {
            setSecondMan((com.dordaza.torvozo.ui.rank.entity.RankMan) variable);
        }
        else if (11 == variableId) {
            setMe((com.dordaza.torvozo.ui.rank.entity.RankMan) variable);
        }
        else if (10 == variableId) {
            setFirstMan((com.dordaza.torvozo.ui.rank.entity.RankMan) variable);
        }
        else if (5 == variableId) {
            setFm((com.dordaza.torvozo.ui.rank.RankListFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setThirdMan(@Nullable com.dordaza.torvozo.ui.rank.entity.RankMan ThirdMan) {
        // The value is stored before the bit is set, so the pass that consumes bit 0x1 reads the
        // new entry. That bit refreshes only the rankThird views.
        this.mThirdMan = ThirdMan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setSecondMan(@Nullable com.dordaza.torvozo.ui.rank.entity.RankMan SecondMan) {
        // Bit 0x2 selects only the rankSecond views in the next pass.
        this.mSecondMan = SecondMan;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setMe(@Nullable com.dordaza.torvozo.ui.rank.entity.RankMan Me) {
        // Bit 0x4 selects the current user's row and the VIP image.
        this.mMe = Me;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setFirstMan(@Nullable com.dordaza.torvozo.ui.rank.entity.RankMan FirstMan) {
        // Bit 0x8 selects only the rankFirst views.
        this.mFirstMan = FirstMan;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setFm(@Nullable com.dordaza.torvozo.ui.rank.RankListFragment Fm) {
        this.mFm = Fm;
        synchronized(this) {
            // No mask below tests 0x10 on its own, so setFm alone changes no view. The click
            // callbacks read mFm at click time instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These defaults remain when the matching entry is null: 0 for points and rank, false for
        // VIP, and null for names and photos.
        int meRankVipViewVISIBLEViewGONE = 0;
        java.lang.String secondManRankFocusJavaLangStringOfPoint = null;
        java.lang.String secondManRankName = null;
        int secondManPoint = 0;
        boolean meRankVip = false;
        com.dordaza.torvozo.ui.rank.entity.RankMan ThirdMan = mThirdMan;
        java.lang.String ThirdManRankName = null;
        com.dordaza.torvozo.ui.rank.entity.RankMan SecondMan = mSecondMan;
        java.lang.Object meRankPhoto = null;
        java.lang.Object ThirdManRankPhoto = null;
        com.dordaza.torvozo.ui.rank.entity.RankMan Me = mMe;
        java.lang.String meRankName = null;
        int mePoint = 0;
        java.lang.String mePointJavaLangString = null;
        int ThirdManPoint = 0;
        com.dordaza.torvozo.ui.rank.entity.RankMan FirstMan = mFirstMan;
        com.dordaza.torvozo.ui.rank.RankListFragment Fm = mFm;
        int secondManRankNo = 0;
        java.lang.Object secondManRankPhoto = null;
        int meRankNo = 0;
        java.lang.String ThirdManRankFocusJavaLangStringOfPoint = null;
        java.lang.String firstManRankName = null;
        java.lang.Object firstManRankPhoto = null;
        int firstManIndex = 0;
        java.lang.String firstManRankFocusRankNo = null;
        java.lang.String meRankNoJavaLangString = null;

        // Reading and clearing in one lock means a setter that runs after the snapshot leaves its
        // bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int point = 0;
        int mPoint = 0;
        int RankNo = 0;
        int RankVIP = 0;
            // Runs when thirdMan changed (0x1) or on a full pass (0x20). Example: after only
            // setSecondMan, the snapshot is 0x2, and 0x21 & 0x2 is 0, so this block and the
            // rankThird views are skipped.
            if ((dirtyFlags & 0x21L) != 0) {
                    // A null ThirdMan leaves the name and photo null and point at 0, so
                    // rankThirdFocus shows "0".
                    if (ThirdMan != null) {
                        // read ThirdMan.rankPhoto
                        ThirdManRankPhoto = ThirdMan.getRankPhoto();
                        // read ThirdMan.rankName
                        ThirdManRankName = ThirdMan.getRankName();
                        // read ThirdMan.point
                        ThirdManPoint = ThirdMan.getPoint();
                    }
                // read (ThirdMan.point)
                point = ThirdManPoint;
                // read String.valueOf(ThirdMan.point)
                ThirdManRankFocusJavaLangStringOfPoint = java.lang.String.valueOf(point);
            }
            // Runs for secondMan (0x2) or a full pass. The points pass through mPoint before
            // becoming the rankSecondFocus text.
            if ((dirtyFlags & 0x22L) != 0) {
                    if (SecondMan != null) {
                        // read SecondMan.rankPhoto
                        secondManRankPhoto = SecondMan.getRankPhoto();
                        // read SecondMan.point
                        secondManPoint = SecondMan.getPoint();
                        // read SecondMan.rankName
                        secondManRankName = SecondMan.getRankName();
                    }
                // read (SecondMan.point)
                mPoint = secondManPoint;
                // read String.valueOf(SecondMan.point)
                secondManRankFocusJavaLangStringOfPoint = java.lang.String.valueOf(mPoint);
            }
            // Runs for the current user (0x4) or a full pass. RankVIP receives Me's rank number,
            // which becomes the rankNo text, and RankNo receives Me's points, which become the
            // rankFocus text.
            if ((dirtyFlags & 0x24L) != 0) {
                    // With Me null, every value keeps its default. The VIP image is then set to
                    // GONE, which also removes its space from layout. Rank and points both show
                    // "0", and the name and photo are null.
                    if (Me != null) {
                        // read Me.rankVIP
                        meRankVip = Me.getRankVip();
                        // read Me.rankNo
                        meRankNo = Me.getRankNo();
                        // read Me.rankPhoto
                        meRankPhoto = Me.getRankPhoto();
                        // read Me.point
                        mePoint = Me.getPoint();
                        // read Me.rankName
                        meRankName = Me.getRankName();
                    }
                if((dirtyFlags & 0x24L) != 0) {
                    // VIP true maps to View.VISIBLE for mboundView14; false maps to View.GONE.
                    if(meRankVip) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read Me.rankVIP ? View.VISIBLE : View.GONE
                    meRankVipViewVISIBLEViewGONE = ((meRankVip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (Me.rankNo)
                RankVIP = meRankNo;
                // read String.valueOf(Me.rankNo)
                meRankNoJavaLangString = java.lang.String.valueOf(RankVIP);
                // read (Me.point)
                RankNo = mePoint;
                // read String.valueOf(Me.point)
                mePointJavaLangString = java.lang.String.valueOf(RankNo);
            }
            // Runs for firstMan (0x8) or a full pass. The points pass through firstManIndex and
            // then secondManRankNo before becoming the rankFirstFocus text.
            if ((dirtyFlags & 0x28L) != 0) {
                    if (FirstMan != null) {
                        // read FirstMan.rankPhoto
                        firstManRankPhoto = FirstMan.getRankPhoto();
                        // read FirstMan.point
                        firstManIndex = FirstMan.getPoint();
                        // read FirstMan.rankName
                        firstManRankName = FirstMan.getRankName();
                    }
                // read (FirstMan.point)
                secondManRankNo = firstManIndex;
                // read String.valueOf(FirstMan.point)
                firstManRankFocusRankNo = java.lang.String.valueOf(secondManRankNo);
            }
        // Applies the current user's values. The photo and a null Integer go to BindingKt.setSrc
        // for rankHead.
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView14.setVisibility(meRankVipViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankFocus, mePointJavaLangString);
            com.dordaza.torvozo.android.BindingKt.setSrc(this.rankHead, meRankPhoto, (java.lang.Integer) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankName, meRankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankNo, meRankNoJavaLangString);
        }
        // Applies the first entry's values, but only when 0x8 or 0x20 is in the snapshot.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankFirstFocus, firstManRankFocusRankNo);
            com.dordaza.torvozo.android.BindingKt.setSrc(this.rankFirstImage, firstManRankPhoto, (java.lang.Integer) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankFirstName, firstManRankName);
        }
        // Only a full pass attaches the listeners. They need no refresh on later changes because
        // each one reads mFm and its entry when clicked.
        if ((dirtyFlags & 0x20L) != 0) {

            this.rankFirstImage.setOnClickListener(mCallback1);
            this.rankHead.setOnClickListener(mCallback4);
            this.rankSecondImage.setOnClickListener(mCallback2);
            this.rankThirdImage.setOnClickListener(mCallback3);
        }
        // Applies the second entry's values when 0x2 or 0x20 is set.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankSecondFocus, secondManRankFocusJavaLangStringOfPoint);
            com.dordaza.torvozo.android.BindingKt.setSrc(this.rankSecondImage, secondManRankPhoto, (java.lang.Integer) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankSecondName, secondManRankName);
        }
        // Applies the third entry's values when 0x1 or 0x20 is set.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankThirdFocus, ThirdManRankFocusJavaLangStringOfPoint);
            com.dordaza.torvozo.android.BindingKt.setSrc(this.rankThirdImage, ThirdManRankPhoto, (java.lang.Integer) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankThirdName, ThirdManRankName);
        }
    }
    /**
     * Receives the id each wrapper was built with: 1 for the first image, 2 the second, 3 the
     * third and 4 the user's own head. Any other id matches no case and does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Fm != null
                boolean FmJavaLangObjectNull = false;
                // Fm
                com.dordaza.torvozo.ui.rank.RankListFragment Fm = mFm;
                // firstMan
                com.dordaza.torvozo.ui.rank.entity.RankMan FirstMan = mFirstMan;



                // Values are read at click time, so a click uses the latest setter values even
                // before a rebind runs. Nothing is called while mFm is null. A null FirstMan is
                // still passed on.
                FmJavaLangObjectNull = (Fm) != (null);
                if (FmJavaLangObjectNull) {



                    Fm.onItemUserHeadClick(FirstMan);
                }
                break;
            }
            case 2: {
                // Fm != null
                boolean FmJavaLangObjectNull = false;
                // secondMan
                com.dordaza.torvozo.ui.rank.entity.RankMan secondMan = mSecondMan;
                // Fm
                com.dordaza.torvozo.ui.rank.RankListFragment Fm = mFm;


                // Same rule for the second image: it forwards mSecondMan, null or not, whenever
                // mFm is set.
                FmJavaLangObjectNull = (Fm) != (null);
                if (FmJavaLangObjectNull) {


                    Fm.onItemUserHeadClick(secondMan);
                }
                break;
            }
            case 3: {
                // Fm != null
                boolean FmJavaLangObjectNull = false;
                // Fm
                com.dordaza.torvozo.ui.rank.RankListFragment Fm = mFm;
                // thirdMan
                com.dordaza.torvozo.ui.rank.entity.RankMan ThirdMan = mThirdMan;


                // The third image forwards mThirdMan under the same mFm check.
                FmJavaLangObjectNull = (Fm) != (null);
                if (FmJavaLangObjectNull) {



                    Fm.onItemUserHeadClick(ThirdMan);
                }
                break;
            }
            case 4: {
                // me
                com.dordaza.torvozo.ui.rank.entity.RankMan Me = mMe;
                // Fm != null
                boolean FmJavaLangObjectNull = false;
                // Fm
                com.dordaza.torvozo.ui.rank.RankListFragment Fm = mFm;


                // The user's own head forwards mMe, so tapping one's own row goes through the same
                // handler as the ranked entries.
                FmJavaLangObjectNull = (Fm) != (null);
                if (FmJavaLangObjectNull) {


                    Fm.onItemUserHeadClick(Me);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): thirdMan
        flag 1 (0x2L): secondMan
        flag 2 (0x4L): me
        flag 3 (0x8L): firstMan
        flag 4 (0x10L): fm
        flag 5 (0x20L): null
        flag 6 (0x40L): me.rankVIP ? View.VISIBLE : View.GONE
        flag 7 (0x80L): me.rankVIP ? View.VISIBLE : View.GONE
    flag mapping end*/
}
