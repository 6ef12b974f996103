/*
 * Holds typed handles to the ImageView itemImage and the TextView itemText of item_register_item,
 * and offers factories that inflate that layout or bind a view already made from it. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_register_item, and bind ends
 * in the library's bind with the same id. The component-less overloads fill in DataBindingUtil's
 * default one. The subclass constructor sets the two final fields once.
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

public abstract class ItemRegisterItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemText;

  /**
   * Takes itemImage before itemText; the generated subclass passes its slots in this order.
   */
  protected ItemRegisterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemText = itemText;
  }

  @NonNull
  public static ItemRegisterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemRegisterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. False only borrows root's layout parameters, and a
    // null root gives none.
    return ViewDataBinding.<ItemRegisterItemBinding>inflateInternal(inflater, R.layout.item_register_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRegisterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemRegisterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for detached inflation.
    return ViewDataBinding.<ItemRegisterItemBinding>inflateInternal(inflater, R.layout.item_register_item, null, false, component);
  }

  public static ItemRegisterItemBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemRegisterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to have been inflated from item_register_item.
    return (ItemRegisterItemBinding)bind(component, view, R.layout.item_register_item);
  }
}
