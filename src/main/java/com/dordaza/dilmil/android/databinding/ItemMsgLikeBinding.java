/*
 * Exposes typed handles to five views of item_msg_like, one ImageView and four TextViews, with
 * factories that inflate that layout or bind a view already made from it. Each inflate overload
 * reaches ViewDataBinding.inflateInternal with R.layout.item_msg_like, and each bind reaches the
 * library's bind with the same id. The overloads without a component argument supply
 * DataBindingUtil's default one. The subclass constructor fills the final fields once, in the
 * order itemAge, itemImage, itemJob, itemName, itemText.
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

public abstract class ItemMsgLikeBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemAge;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemJob;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemText;

  /**
   * The parameter order here fixes the order in which the generated subclass must pass its array
   * slots.
   */
  protected ItemMsgLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemAge, ImageView itemImage, TextView itemJob, TextView itemName,
      TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAge = itemAge;
    this.itemImage = itemImage;
    this.itemJob = itemJob;
    this.itemName = itemName;
    this.itemText = itemText;
  }

  @NonNull
  public static ItemMsgLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMsgLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. False uses root only for layout parameters, and
    // a null root gives none.
    return ViewDataBinding.<ItemMsgLikeBinding>inflateInternal(inflater, R.layout.item_msg_like, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMsgLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached (null root, false) and returns the binding for the new view.
    return ViewDataBinding.<ItemMsgLikeBinding>inflateInternal(inflater, R.layout.item_msg_like, null, false, component);
  }

  public static ItemMsgLikeBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMsgLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from item_msg_like, whose generated binding subclasses this
    // type.
    return (ItemMsgLikeBinding)bind(component, view, R.layout.item_msg_like);
  }
}
