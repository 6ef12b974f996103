/*
 * Declares the tiger game screen's binding. It holds one final reference per view of the
 * game_tiger_frag layout, two bindable variables for a ranking entry and the fragment that handles
 * clicks, and static factories that inflate or bind that layout. The constructor only stores the
 * views a subclass hands in, and the subclass also supplies setMan and setClick. The getters read
 * back the stored variables, and callers obtain an instance through inflate or bind.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dordaza.dilmil.android.R;
import com.dordaza.torvozo.ui.game.TigerFragment;
import com.dordaza.torvozo.ui.rank.entity.RankMan;
import com.dordaza.torvozo.view.TigerRecyclerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.xj.marqueeview.MarqueeView;

public abstract class GameTigerFragBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  /**
   * The four SVGA views and the animation background are only exposed here; the bindings in
   * executeBindings never write them.
   */
  @NonNull
  public final SVGAImageView gameAnim1;

  @NonNull
  public final SVGAImageView gameAnim2;

  @NonNull
  public final SVGAImageView gameAnim3;

  @NonNull
  public final ImageView gameAnim3Bg;

  @NonNull
  public final SVGAImageView gameAnim4;

  @NonNull
  public final TextView gameCoin;

  @NonNull
  public final ConstraintLayout gameConfigLayout;

  @NonNull
  public final RecyclerView gameConfigRecycler;

  @NonNull
  public final TextView gameConfigTitle;

  @NonNull
  public final TextView gameFocus;

  @NonNull
  public final ImageView gameFocusRankBg;

  @NonNull
  public final ConstraintLayout gameGameLayout;

  @NonNull
  public final ShapeableImageView gameHead;

  @NonNull
  public final LinearLayout gameInfoLayout;

  @NonNull
  public final MarqueeView gamePrizeCast;

  @NonNull
  public final ImageView gameRecharge;

  @NonNull
  public final ImageView gameStart;

  @NonNull
  public final ImageView gameTigerBgHead;

  @NonNull
  public final TextView gameTigerRule;

  @NonNull
  public final TextView gameTigerTitle;

  /**
   * The three gift lists use the custom TigerRecyclerView type; like the animations, they are
   * exposed but never bound.
   */
  @NonNull
  public final TigerRecyclerView recyclerGift1;

  @NonNull
  public final TigerRecyclerView recyclerGift2;

  @NonNull
  public final TigerRecyclerView recyclerGift3;

  @NonNull
  public final TextView tigerConfigFile;

  @NonNull
  public final ImageView tigerConfigFilter;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Ranking entry whose fields fill the coin, point, photo, rank and name views; it is written
   * only through the subclass's setMan.
   */
  @Bindable
  protected RankMan mMan;

  /**
   * Fragment passed to setOnClickListener by the subclass, so its type must implement
   * View.OnClickListener.
   */
  @Bindable
  protected TigerFragment mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; each view argument is
   * stored exactly as given.
   */
  protected GameTigerFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ConstraintLayout content, @NonNull SVGAImageView gameAnim1,
      @NonNull SVGAImageView gameAnim2, @NonNull SVGAImageView gameAnim3,
      @NonNull ImageView gameAnim3Bg, @NonNull SVGAImageView gameAnim4, @NonNull TextView gameCoin,
      @NonNull ConstraintLayout gameConfigLayout, @NonNull RecyclerView gameConfigRecycler,
      @NonNull TextView gameConfigTitle, @NonNull TextView gameFocus,
      @NonNull ImageView gameFocusRankBg, @NonNull ConstraintLayout gameGameLayout,
      @NonNull ShapeableImageView gameHead, @NonNull LinearLayout gameInfoLayout,
      @NonNull MarqueeView gamePrizeCast, @NonNull ImageView gameRecharge,
      @NonNull ImageView gameStart, @NonNull ImageView gameTigerBgHead,
      @NonNull TextView gameTigerRule, @NonNull TextView gameTigerTitle,
      @NonNull TigerRecyclerView recyclerGift1, @NonNull TigerRecyclerView recyclerGift2,
      @NonNull TigerRecyclerView recyclerGift3, @NonNull TextView tigerConfigFile,
      @NonNull ImageView tigerConfigFilter, @NonNull LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.gameAnim1 = gameAnim1;
    this.gameAnim2 = gameAnim2;
    this.gameAnim3 = gameAnim3;
    this.gameAnim3Bg = gameAnim3Bg;
    this.gameAnim4 = gameAnim4;
    this.gameCoin = gameCoin;
    this.gameConfigLayout = gameConfigLayout;
    this.gameConfigRecycler = gameConfigRecycler;
    this.gameConfigTitle = gameConfigTitle;
    this.gameFocus = gameFocus;
    this.gameFocusRankBg = gameFocusRankBg;
    this.gameGameLayout = gameGameLayout;
    this.gameHead = gameHead;
    this.gameInfoLayout = gameInfoLayout;
    this.gamePrizeCast = gamePrizeCast;
    this.gameRecharge = gameRecharge;
    this.gameStart = gameStart;
    this.gameTigerBgHead = gameTigerBgHead;
    this.gameTigerRule = gameTigerRule;
    this.gameTigerTitle = gameTigerTitle;
    this.recyclerGift1 = recyclerGift1;
    this.recyclerGift2 = recyclerGift2;
    this.recyclerGift3 = recyclerGift3;
    this.tigerConfigFile = tigerConfigFile;
    this.tigerConfigFilter = tigerConfigFilter;
    this.titleBar = titleBar;
  }

  /**
   * Implemented by the subclass, which also flags the change and schedules a rebind.
   */
  public abstract void setMan(@Nullable RankMan man);

  @Nullable
  public RankMan getMan() {
    return mMan;
  }

  /**
   * Implemented by the subclass; the value becomes the listener on every clickable view.
   */
  public abstract void setClick(@Nullable TigerFragment click);

  @Nullable
  public TigerFragment getClick() {
    // Returns the last handler stored by setClick, which may be null.
    return mClick;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static GameTigerFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameTigerFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates game_tiger_frag and returns the binding object created for it.
    return ViewDataBinding.<GameTigerFragBinding>inflateInternal(inflater, R.layout.game_tiger_frag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static GameTigerFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameTigerFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GameTigerFragBinding>inflateInternal(inflater, R.layout.game_tiger_frag, null, false, component);
  }

  /**
   * For a view that was already inflated from game_tiger_frag.
   */
  public static GameTigerFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameTigerFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup by layout id returning this layout's binding class.
    return (GameTigerFragBinding)bind(component, view, R.layout.game_tiger_frag);
  }
}
