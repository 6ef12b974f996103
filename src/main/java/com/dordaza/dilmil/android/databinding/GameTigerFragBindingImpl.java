/*
 * Binds the tiger game screen's views to a ranking entry and a click handler, using the same
 * dirty-bit scheme as the jackpot screen. The setters flag bits and schedule a rebind, and
 * executeBindings consumes those bits. Man-driven changes reach the coin, point, head photo, rank
 * and name views, while the click bit wires one listener onto seven views, among them start, rule,
 * and the config file and filter controls. The animation, gift list and config views are located
 * but never written here. Each method that reads or writes the dirty bits does so synchronized on
 * this object.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordaza.dilmil.android.R;

public class GameTigerFragBindingImpl extends GameTigerFragBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11 to 28 hold the views found by id; slots 0 to 10 are the tagged views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(R.id.game_tiger_title, 12);
        sViewsWithIds.put(R.id.game_focus_rank_bg, 13);
        sViewsWithIds.put(R.id.game_info_layout, 14);
        sViewsWithIds.put(R.id.recycler_gift_1, 15);
        sViewsWithIds.put(R.id.recycler_gift_2, 16);
        sViewsWithIds.put(R.id.recycler_gift_3, 17);
        sViewsWithIds.put(R.id.game_game_layout, 18);
        sViewsWithIds.put(R.id.game_tiger_bg_head, 19);
        sViewsWithIds.put(R.id.game_prize_cast, 20);
        sViewsWithIds.put(R.id.game_anim2, 21);
        sViewsWithIds.put(R.id.game_anim3_bg, 22);
        sViewsWithIds.put(R.id.game_anim3, 23);
        sViewsWithIds.put(R.id.game_anim4, 24);
        sViewsWithIds.put(R.id.game_config_layout, 25);
        sViewsWithIds.put(R.id.game_config_recycler, 26);
        sViewsWithIds.put(R.id.game_config_title, 27);
        sViewsWithIds.put(R.id.game_anim1, 28);
    }
    /**
     * Rank-number text in slot 4, kept privately because the base class has no field for it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Name text in slot 5, filled with the entry's rank name.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public GameTigerFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count, one slot per bound view from 0 through 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private GameTigerFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The animation views come from high slots (for example, gameAnim1 from slot 28), so the
        // argument order follows the base constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[28]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[21]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (com.xj.marqueeview.MarqueeView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.dordaza.torvozo.view.TigerRecyclerView) bindings[15]
            , (com.dordaza.torvozo.view.TigerRecyclerView) bindings[16]
            , (com.dordaza.torvozo.view.TigerRecyclerView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Clears the layout tag on each of the eleven tagged views once mapBindings has located
        // them.
        this.content.setTag(null);
        this.gameCoin.setTag(null);
        this.gameFocus.setTag(null);
        this.gameHead.setTag(null);
        this.gameRecharge.setTag(null);
        this.gameStart.setTag(null);
        this.gameTigerRule.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tigerConfigFile.setTag(null);
        this.tigerConfigFilter.setTag(null);
        // Links the root view back to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Sets bit 0x4 so the first pass fills every bound view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits, which loses nothing, since 0x4 alone passes both
                // the 0x5 test and the 0x6 test.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same ids as the jackpot binding: 13 for man and 7 for click. Unknown ids change
        // nothing and return false; a wrong object type for a matched id throws
        // ClassCastException.
        if (13 == variableId) {
            setMan((com.dordaza.torvozo.ui.rank.entity.RankMan) variable);
        }
        else if (7 == variableId) {
            setClick((com.dordaza.torvozo.ui.game.TigerFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 limits the next pass to the man-driven views; notification for property 13 goes out
     * before the rebind is scheduled.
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
     * Bit 0x2 limits the next pass to re-attaching listeners; the text views are left untouched.
     */
    public void setClick(@Nullable com.dordaza.torvozo.ui.game.TigerFragment Click) {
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
        // Copies and clears the bits in one locked step; a setter called during the pass raises
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dordaza.torvozo.ui.rank.entity.RankMan man = mMan;
        com.dordaza.torvozo.ui.game.TigerFragment click = mClick;
        java.lang.Object manRankPhoto = null;
        int manRankNo = 0;
        java.lang.String manRankCoin = null;
        int manRankNoInt1 = 0;
        java.lang.String stringValueOfManRankCoin = null;
        java.lang.String stringValueOfManPoint = null;
        java.lang.String manRankCoinJavaLangString = null;
        int manPoint = 0;
        java.lang.String manRankName = null;

        // Mask 0x5 means a new man or a full invalidate.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null man leaves the rank number and point at 0, so gameFocus shows 0 and the
                // rank view gets the 999 text.
                if (man != null) {
                    // read man.rankPhoto
                    manRankPhoto = man.getRankPhoto();
                    // read man.rankNo
                    manRankNo = man.getRankNo();
                    // read man.rankCoin
                    manRankCoin = man.getRankCoin();
                    // read man.rankName
                    manRankName = man.getRankName();
                    // read man.point
                    manPoint = man.getPoint();
                }


                // read man.rankNo == 0
                manRankNoInt1 = ((manRankNo) == (0)) ? 1 : 0;
                // read String.valueOf(man.rankCoin)
                stringValueOfManRankCoin = String.valueOf(manRankCoin);
                // read String.valueOf(man.point)
                stringValueOfManPoint = String.valueOf(manPoint);
            // Chooses one branch bit in the local copy: 0x10 for rank 0, otherwise 0x8.
            if((dirtyFlags & 0x5L) != 0) {
                if(manRankNoInt1 != 0) {
                        dirtyFlags |= 0x10L;
                }
                else if((dirtyFlags & 0x5L) != 0) {
                        dirtyFlags |= 0x8L;
                 }
            }
        }
        // Only the 0x8 branch formats with the real rank; for example, rank 12 formats tiger_rank
        // with 12, using resources reached through the rank view.
        if ((dirtyFlags & 0x8L) != 0) {
            // read @string/tiger_rank
            manRankCoinJavaLangString = mboundView4.getResources().getString(R.string.tiger_rank, manRankNo);
        }

        java.lang.String mboundView3AndroidStringTigerRankManRankCoinManRankNo999JavaLangString = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // For rank 0 the string is formatted with 999 instead.
            if(manRankNoInt1 != 0) {
                // read @string/tiger_rank
                mboundView3AndroidStringTigerRankManRankCoinManRankNo999JavaLangString = mboundView4.getResources().getString(R.string.tiger_rank, 999);
            }
            else {
                mboundView3AndroidStringTigerRankManRankCoinManRankNo999JavaLangString = manRankCoinJavaLangString;
            }
        }
        // Writes the man-driven views only when man changed or after invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameCoin, stringValueOfManRankCoin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameFocus, stringValueOfManPoint);
            // Passes the photo object to the app's setSrc adapter, with null as its last argument.
            com.dordaza.torvozo.android.BindingKt.setSrc(this.gameHead, manRankPhoto, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView3AndroidStringTigerRankManRankCoinManRankNo999JavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, manRankName);
        }
        // Runs on a new click or after invalidateAll; the same listener, possibly null, goes on
        // all seven views, so the handler must tell them apart by the view it receives.
        if ((dirtyFlags & 0x6L) != 0) {

            this.gameFocus.setOnClickListener(click);
            this.gameHead.setOnClickListener(click);
            this.gameRecharge.setOnClickListener(click);
            this.gameStart.setOnClickListener(click);
            this.gameTigerRule.setOnClickListener(click);
            this.tigerConfigFile.setOnClickListener(click);
            this.tigerConfigFilter.setOnClickListener(click);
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
