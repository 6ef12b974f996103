/*
 * Exposes the twenty views of the game_jackpot_frag layout as final fields and holds two layout
 * variables: a RankMan under man and a JackPotFragment under click. inflate builds the view tree
 * from that layout, and bind wraps a tree already inflated from it. Both yield the concrete
 * subclass, which passes the located views to the constructor and implements setMan and setClick.
 * The getters return only what those setters last stored, so they are null until a caller sets
 * them.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dordaza.dilmil.android.R;
import com.dordaza.torvozo.ui.game.JackPotFragment;
import com.dordaza.torvozo.ui.rank.entity.RankMan;
import com.xj.marqueeview.MarqueeView;

@SuppressWarnings("unchecked")
public abstract class GameJackpotFragBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView gameCoin;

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
  public final AppCompatImageView gameJackpotBgFoot;

  @NonNull
  public final ImageView gameJackpotBgHead;

  @NonNull
  public final AppCompatImageView gameJackpotBgMid;

  @NonNull
  public final ImageView gameJackpotBgText;

  @NonNull
  public final TextView gameJackpotPool;

  @NonNull
  public final MarqueeView gamePrizeCast;

  @NonNull
  public final ImageView gameRecharge;

  @NonNull
  public final TextView gameRule;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final TextView recyclerTip;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titlebarBack;

  /**
   * Both variables start null. How a new value reaches the views is up to the subclass's setter.
   */
  @Bindable
  protected RankMan mMan;

  @Bindable
  protected JackPotFragment mClick;

  /**
   * Views arrive in alphabetical field order. If a subclass passed two views of the same type,
   * such as two TextViews, in swapped positions, the code would still compile but each field would
   * hold the other view.
   */
  protected GameJackpotFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, TextView gameCoin, TextView gameFocus, ImageView gameFocusRankBg,
      ConstraintLayout gameGameLayout, ShapeableImageView gameHead, LinearLayout gameInfoLayout,
      AppCompatImageView gameJackpotBgFoot, ImageView gameJackpotBgHead,
      AppCompatImageView gameJackpotBgMid, ImageView gameJackpotBgText, TextView gameJackpotPool,
      MarqueeView gamePrizeCast, ImageView gameRecharge, TextView gameRule, TextView gameTitle,
      RecyclerView recycler1, TextView recyclerTip, LinearLayout titleBar, ImageView titlebarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.gameCoin = gameCoin;
    this.gameFocus = gameFocus;
    this.gameFocusRankBg = gameFocusRankBg;
    this.gameGameLayout = gameGameLayout;
    this.gameHead = gameHead;
    this.gameInfoLayout = gameInfoLayout;
    this.gameJackpotBgFoot = gameJackpotBgFoot;
    this.gameJackpotBgHead = gameJackpotBgHead;
    this.gameJackpotBgMid = gameJackpotBgMid;
    this.gameJackpotBgText = gameJackpotBgText;
    this.gameJackpotPool = gameJackpotPool;
    this.gamePrizeCast = gamePrizeCast;
    this.gameRecharge = gameRecharge;
    this.gameRule = gameRule;
    this.gameTitle = gameTitle;
    this.recycler1 = recycler1;
    this.recyclerTip = recyclerTip;
    this.titleBar = titleBar;
    this.titlebarBack = titlebarBack;
  }

  /**
   * Implemented by the subclass. After it runs, getMan returns the new value.
   */
  public abstract void setMan(@Nullable RankMan man);

  @Nullable
  public RankMan getMan() {
    return mMan;
  }

  /**
   * Same contract as setMan: the subclass stores the fragment so that getClick can return it.
   */
  public abstract void setClick(@Nullable JackPotFragment click);

  @Nullable
  public JackPotFragment getClick() {
    return mClick;
  }

  /**
   * Uses the default component. With attachToRoot false, the parent only lends layout parameters
   * and the caller attaches the root itself.
   */
  @NonNull
  public static GameJackpotFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameJackpotFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameJackpotFragBinding>inflateInternal(inflater, R.layout.game_jackpot_frag, root, attachToRoot, component);
  }

  @NonNull
  public static GameJackpotFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameJackpotFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GameJackpotFragBinding>inflateInternal(inflater, R.layout.game_jackpot_frag, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from game_jackpot_frag. The cast in the next overload
   * assumes that layout.
   */
  public static GameJackpotFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameJackpotFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (GameJackpotFragBinding)bind(component, view, R.layout.game_jackpot_frag);
  }
}
