/*
 * Typed handle on the ad_gift_item layout: a buy Button plus one bindable GiftConfig model that
 * the views display. The static inflate and bind methods create the binding or attach it to an
 * existing tree, and they supply DataBindingUtil's default component when none is given. setModel
 * is left to the subclass, which stores the value in mModel and refreshes the bound views;
 * getModel returns the value stored last.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.torvozo.ui.ad.entity.GiftConfig;

public abstract class AdGiftItemBinding extends ViewDataBinding {
  @NonNull
  public final Button giftBuy;

  /**
   * Stays null until setModel is called; while it is null, the subclass shows default values.
   */
  @Bindable
  protected GiftConfig mModel;

  protected AdGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button giftBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftBuy = giftBuy;
  }

  /**
   * The subclass stores the model, flags it dirty and schedules a rebind so the item's image and
   * texts follow it.
   */
  public abstract void setModel(@Nullable GiftConfig model);

  @Nullable
  public GiftConfig getModel() {
    return mModel;
  }

  @NonNull
  public static AdGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdGiftItemBinding>inflateInternal(inflater, R.layout.ad_gift_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the result detached; the caller must add the root view to
    // a hierarchy.
    return ViewDataBinding.<AdGiftItemBinding>inflateInternal(inflater, R.layout.ad_gift_item, null, false, component);
  }

  public static AdGiftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdGiftItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view tree by the ad_gift_item layout id and narrows it
    // to this type.
    return (AdGiftItemBinding)bind(component, view, R.layout.ad_gift_item);
  }
}
