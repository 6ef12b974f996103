/*
 * Base type for the jackpot item layout's binding: it exposes a background image, a coin label, a
 * foot image and a name label, plus a bindable GameJackPotItem. Static factories inflate
 * R.layout.item_game_jackpot or wrap a view already inflated from it. Overloads without a
 * component substitute DataBindingUtil's default component before delegating. Subclasses implement
 * setItem, which must store the item and schedule a rebind so the labels show its data.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.dilmil.entity.GameJackPotItem;

public abstract class ItemGameJackpotBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView jackpotItemBg;

  @NonNull
  public final TextView jackpotItemCoin;

  @NonNull
  public final ImageView jackpotItemFoot;

  @NonNull
  public final TextView jackpotItemName;

  /**
   * Backing field read by getItem. It is written through setItem so the change is also flagged for
   * the next rebind.
   */
  @Bindable
  protected GameJackPotItem mItem;

  protected ItemGameJackpotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView jackpotItemBg, TextView jackpotItemCoin, ImageView jackpotItemFoot,
      TextView jackpotItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jackpotItemBg = jackpotItemBg;
    this.jackpotItemCoin = jackpotItemCoin;
    this.jackpotItemFoot = jackpotItemFoot;
    this.jackpotItemName = jackpotItemName;
  }

  public GameJackPotItem getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable GameJackPotItem item);

  @NonNull
  public static ItemGameJackpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameJackpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameJackpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the jackpot layout and returns its binding with the generic type.
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemGameJackpotBinding>inflateInternal(inflater, R.layout.item_game_jackpot, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGameJackpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameJackpotBinding>inflateInternal(inflater, R.layout.item_game_jackpot, null, false, component);
  }

  @NonNull
  public static ItemGameJackpotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameJackpotBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding to build, so the cast only holds for a
    // view inflated from item_game_jackpot.
    return (ItemGameJackpotBinding)bind(component, view, R.layout.item_game_jackpot);
  }
}
