/*
 * Binds the jackpot game screen's views to a ranking entry and a click handler. Setting man or
 * click records a dirty bit and schedules a rebind. executeBindings then snapshots and clears the
 * bits and writes only the views those bits affect. The man bits drive the coin, point, photo,
 * rank and name views, and the click bit attaches one listener to the back, recharge, rule, head
 * and focus views. The dirty-flag field is shared by the setters, invalidateAll,
 * hasPendingBindings and executeBindings, and each of them touches it only while holding the lock
 * on this object.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordaza.dilmil.android.R;

public class GameJackpotFragBindingImpl extends GameJackpotFragBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 9 to 21 of the array mapBindings fills; slots 0 to 8 are the tagged
     * views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.game__title, 10);
        sViewsWithIds.put(R.id.game_focus_rank_bg, 11);
        sViewsWithIds.put(R.id.game_info_layout, 12);
        sViewsWithIds.put(R.id.recycler_1, 13);
        sViewsWithIds.put(R.id.recycler_tip, 14);
        sViewsWithIds.put(R.id.game_game_layout, 15);
        sViewsWithIds.put(R.id.game_jackpot_bg_head, 16);
        sViewsWithIds.put(R.id.game_jackpot_bg_text, 17);
        sViewsWithIds.put(R.id.game_jackpot_bg_foot, 18);
        sViewsWithIds.put(R.id.game_jackpot_bg_mid, 19);
        sViewsWithIds.put(R.id.game_jackpot_pool, 20);
        sViewsWithIds.put(R.id.game_prize_cast, 21);
    }
    /**
     * Rank text view in slot 3, filled from the tiger_rank string; the base class has no field for
     * it, so it is held here.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Name text view in slot 4, filled with the entry's rank name.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Collects all 22 views from root in one pass, then hands the array to the private
     * constructor, which casts each slot to its view type.
     */
    public GameJackpotFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private GameJackpotFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 are not passed to the base constructor; they are assigned to the two
        // private fields below.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (com.xj.marqueeview.MarqueeView) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tag each bound view carried from the layout, now that mapBindings has used it
        // to find the view.
        this.content.setTag(null);
        this.gameCoin.setTag(null);
        this.gameFocus.setTag(null);
        this.gameHead.setTag(null);
        this.gameRecharge.setTag(null);
        this.gameRule.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.titlebarBack.setTag(null);
        // Links the root view back to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone is enough, because executeBindings tests
                // masks 0x5 and 0x6, so this one bit makes both the man branch and the click
                // branch run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment a setter or invalidateAll sets a bit until executeBindings
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 routes to setMan and id 7 to setClick. A matched id given the wrong object type
        // throws ClassCastException, and any other id changes nothing and returns false.
        if (13 == variableId) {
            setMan((com.dordaza.torvozo.ui.rank.entity.RankMan) variable);
        }
        else if (7 == variableId) {
            setClick((com.dordaza.torvozo.ui.game.JackPotFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the entry, sets bit 0x1 so the next pass rewrites only the man-driven views, notifies
     * listeners of property 13 and schedules a rebind.
     */
    public void setMan(@Nullable com.dordaza.torvozo.ui.rank.entity.RankMan Man) {
        this.mMan = Man;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next pass only re-attach listeners; the text and image views are left as
     * they are.
     */
    public void setClick(@Nullable com.dordaza.torvozo.ui.game.JackPotFragment Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Takes a snapshot and clears it under the lock, then binds outside it; a setter that runs
        // meanwhile sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dordaza.torvozo.ui.rank.entity.RankMan man = mMan;
        com.dordaza.torvozo.ui.game.JackPotFragment click = mClick;
        java.lang.Object manRankPhoto = null;
        java.lang.String manRankCoin = null;
        int manRankNo = 0;
        int manRankNoInt1 = 0;
        java.lang.String stringValueOfManPoint = null;
        java.lang.String manRankName = null;
        int manPoint = 0;
        java.lang.String manRankCoinJavaLangString = null;
        java.lang.String stringValueOfManRankCoin = null;

        // Mask 0x5 means the man bit or the invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {



                // With man null the locals keep their defaults: no photo, name or coin, and a rank
                // number and point of 0, so the rank line takes the 999 case.
                if (man != null) {
                    // read man.rankName
                    manRankName = man.getRankName();
                    // read man.rankPhoto
                    manRankPhoto = man.getRankPhoto();
                    // read man.rankNo
                    manRankNo = man.getRankNo();
                    // read man.point
                    manPoint = man.getPoint();
                    // read man.rankCoin
                    manRankCoin = man.getRankCoin();
                }


                // read man.rankNo == 0
                manRankNoInt1 = ((manRankNo) == (0)) ? 1 : 0;
                // read String.valueOf(man.point)
                stringValueOfManPoint = String.valueOf(manPoint);
                // read String.valueOf(man.rankCoin)
                stringValueOfManRankCoin = String.valueOf(manRankCoin);
            // Picks one branch bit in the local copy only: 0x10 when the rank number is 0, 0x8
            // otherwise.
            if((dirtyFlags & 0x5L) != 0) {
                if(manRankNoInt1 != 0) {
                        dirtyFlags |= 0x10L;
                }
                else if((dirtyFlags & 0x5L) != 0) {
                        dirtyFlags |= 0x8L;
                 }
            }
        }
        // Formats tiger_rank with the real rank number; for example, rankNo 5 yields the string
        // with 5 filled in. This step is skipped when the rank number is 0.
        if ((dirtyFlags & 0x8L) != 0) {
            // read @string/tiger_rank
            manRankCoinJavaLangString = mboundView3.getResources().getString(R.string.tiger_rank, manRankNo);
        }

        java.lang.String mboundView3AndroidStringTigerRankManRankCoinManRankNo999JavaLangString = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // A rank number of 0 shows the string formatted with 999 instead of 0.
            if(manRankNoInt1 != 0) {
                // read @string/tiger_rank
                mboundView3AndroidStringTigerRankManRankCoinManRankNo999JavaLangString = mboundView3.getResources().getString(R.string.tiger_rank, 999);
            }
            else {
                mboundView3AndroidStringTigerRankManRankCoinManRankNo999JavaLangString = manRankCoinJavaLangString;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameCoin, stringValueOfManRankCoin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameFocus, stringValueOfManPoint);
            // Passes the photo object to the app's setSrc adapter, with null as its last argument.
            com.dordaza.torvozo.android.BindingKt.setSrc(this.gameHead, manRankPhoto, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringTigerRankManRankCoinManRankNo999JavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, manRankName);
        }
        // Mask 0x6 means the click bit or the invalidate bit. One handler object serves all five
        // views and must tell them apart through the view it receives; a null click removes the
        // listeners.
        if ((dirtyFlags & 0x6L) != 0) {

            this.gameFocus.setOnClickListener(click);
            this.gameHead.setOnClickListener(click);
            this.gameRecharge.setOnClickListener(click);
            this.gameRule.setOnClickListener(click);
            this.titlebarBack.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): man
        flag 1 (0x2L): click
        flag 2 (0x4L): null
        flag 3 (0x8L): man.rankNo == 0 ? 999 : man.rankNo (false)
        flag 4 (0x10L): man.rankNo == 0 ? 999 : man.rankNo (true)
    flag mapping end*/
}
