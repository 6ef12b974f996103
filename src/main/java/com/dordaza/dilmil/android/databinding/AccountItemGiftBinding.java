/*
 * Holds typed references to seven views of the account_item_gift layout, three image views
 * (itemGift, itemVip and the ShapeableImageView itemHead) alongside four text views, with static
 * factories to inflate or bind it. The class declares no variables and sets no content on the
 * views. Every factory ends in a ViewDataBinding call with R.layout.account_item_gift, and the
 * overloads without a component use DataBindingUtil's default component.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.dordaza.dilmil.android.R;

public abstract class AccountItemGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemAge;

  @NonNull
  public final ImageView itemGift;

  @NonNull
  public final TextView itemGiftContent;

  @NonNull
  public final ShapeableImageView itemHead;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final ImageView itemVip;

  /**
   * Stores the seven views in the order given; arguments of the same type, such as the four
   * TextViews, must not be swapped or a field would point at the wrong view.
   */
  protected AccountItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemAge, ImageView itemGift, TextView itemGiftContent, ShapeableImageView itemHead,
      TextView itemName, TextView itemTime, ImageView itemVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAge = itemAge;
    this.itemGift = itemGift;
    this.itemGiftContent = itemGiftContent;
    this.itemHead = itemHead;
    this.itemName = itemName;
    this.itemTime = itemTime;
    this.itemVip = itemVip;
  }

  /**
   * attachToRoot false makes root only a source of layout parameters; the caller adds the returned
   * root view.
   */
  @NonNull
  public static AccountItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil#setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and casts the result to this type.
    return ViewDataBinding.<AccountItemGiftBinding>inflateInternal(inflater, R.layout.account_item_gift, root, attachToRoot, component);
  }

  @NonNull
  public static AccountItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil#setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: root is null and attachToRoot false.
    return ViewDataBinding.<AccountItemGiftBinding>inflateInternal(inflater, R.layout.account_item_gift, null, false, component);
  }

  @NonNull
  public static AccountItemGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil#setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountItemGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding found for this layout id; the view should be this layout's
    // root.
    return (AccountItemGiftBinding)bind(component, view, R.layout.account_item_gift);
  }
}
