/*
 * Binds the item_vip_price layout to a PayConfig kept in the bindable field mItem. setItem is left
 * abstract for the implementation, which stores the value and schedules a rebind, while getItem
 * returns the last value set and is null until then. The static inflate and bind overloads create
 * the binding from the item_vip_price layout id, passing DataBindingUtil's default component when
 * none is given.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.library.pay.mo.PayConfig;

public abstract class ItemVipPriceBinding extends ViewDataBinding {
  /**
   * Marked bindable so that a property change notification for the item reaches observers of this
   * binding.
   */
  @Bindable
  protected PayConfig mItem;

  protected ItemVipPriceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null; in this package's implementation a null item makes the next rebind set all three
   * texts to null.
   */
  public abstract void setItem(@Nullable PayConfig item);

  @Nullable
  public PayConfig getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_vip_price and returns the binding created for that
    // layout; attachToRoot true adds the result to root.
    return ViewDataBinding.<ItemVipPriceBinding>inflateInternal(inflater, R.layout.item_vip_price, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout standalone, leaving the caller to attach it.
    return ViewDataBinding.<ItemVipPriceBinding>inflateInternal(inflater, R.layout.item_vip_price, null, false, component);
  }

  public static ItemVipPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemVipPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_vip_price for this cast to hold, since bind picks the binding
    // class by layout id.
    return (ItemVipPriceBinding)bind(component, view, R.layout.item_vip_price);
  }
}
