/*
 * Exposes the prize image view of the game_dialog_prize_type layout and stores two Integer layout
 * variables, image and num, whose setters the concrete subclass implements. inflate builds the
 * view tree from the layout, and bind wraps a tree already inflated from it. The getters return
 * whatever was last passed to the matching setter, or null before that.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;

@SuppressWarnings("unchecked")
public abstract class GameDialogPrizeTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView prizeImage;

  /**
   * Boxed so that null can mean not set. The subclass's setters decide whether a change triggers a
   * rebind.
   */
  @Bindable
  protected Integer mImage;

  @Bindable
  protected Integer mNum;

  /**
   * Only prizeImage is exposed here. The other views of the layout stay private to the subclass.
   */
  protected GameDialogPrizeTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView prizeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prizeImage = prizeImage;
  }

  public abstract void setImage(@Nullable Integer image);

  @Nullable
  public Integer getImage() {
    return mImage;
  }

  public abstract void setNum(@Nullable Integer num);

  @Nullable
  public Integer getNum() {
    return mNum;
  }

  /**
   * Overload that uses the default component. With attachToRoot false, adding the root to a parent
   * is left to the caller.
   */
  @NonNull
  public static GameDialogPrizeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameDialogPrizeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameDialogPrizeTypeBinding>inflateInternal(inflater, R.layout.game_dialog_prize_type, root, attachToRoot, component);
  }

  @NonNull
  public static GameDialogPrizeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameDialogPrizeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GameDialogPrizeTypeBinding>inflateInternal(inflater, R.layout.game_dialog_prize_type, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view was inflated from game_dialog_prize_type.
   */
  public static GameDialogPrizeTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameDialogPrizeTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (GameDialogPrizeTypeBinding)bind(component, view, R.layout.game_dialog_prize_type);
  }
}
