/*
 * Exposes the three views of the game_dialog_jackpot_prize layout as final fields: a text view, an
 * SVGA animation view and a background image. The layout has no variables. inflate creates the
 * view tree from that layout, and bind wraps a tree already inflated from it. Both return the
 * concrete subclass, which passes the located views to the constructor.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.opensource.svgaplayer.SVGAImageView;

@SuppressWarnings("unchecked")
public abstract class GameDialogJackpotPrizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView gameJackpotPrize;

  @NonNull
  public final SVGAImageView gameJackpotPrizeAnim;

  @NonNull
  public final ImageView gameJackpotPrizeBg;

  /**
   * Each field is assigned once from the views the subclass located, so callers may hold them for
   * as long as the binding lives.
   */
  protected GameDialogJackpotPrizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView gameJackpotPrize, SVGAImageView gameJackpotPrizeAnim,
      ImageView gameJackpotPrizeBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameJackpotPrize = gameJackpotPrize;
    this.gameJackpotPrizeAnim = gameJackpotPrizeAnim;
    this.gameJackpotPrizeBg = gameJackpotPrizeBg;
  }

  /**
   * When attachToRoot is false, the parent only lends layout parameters and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static GameDialogJackpotPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameDialogJackpotPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameDialogJackpotPrizeBinding>inflateInternal(inflater, R.layout.game_dialog_jackpot_prize, root, attachToRoot, component);
  }

  @NonNull
  public static GameDialogJackpotPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameDialogJackpotPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GameDialogJackpotPrizeBinding>inflateInternal(inflater, R.layout.game_dialog_jackpot_prize, null, false, component);
  }

  public static GameDialogJackpotPrizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from game_dialog_jackpot_prize.
   */
  @Deprecated
  public static GameDialogJackpotPrizeBinding bind(@NonNull View view, @Nullable Object component) {
    return (GameDialogJackpotPrizeBinding)bind(component, view, R.layout.game_dialog_jackpot_prize);
  }
}
