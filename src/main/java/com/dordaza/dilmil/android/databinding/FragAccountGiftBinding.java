/*
 * Exposes eight views of frag_account_gift: a TabLayout, a SmartRefreshLayout, a ViewSwitcher, two
 * RecyclerViews, two empty-view TextViews and a back ImageView. It also holds one bindable
 * GiftFragment reference. Static factories inflate the layout or wrap an existing root through
 * ViewDataBinding helpers keyed by R.layout.frag_account_gift, and the shorter overloads fall back
 * to DataBindingUtil's default component. The subclass makes mFm the click listener of the back
 * image, so that image reacts to clicks only after setFm provides a listener.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordaza.dilmil.android.R;
import com.dordaza.torvozo.ui.like.GiftFragment;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragAccountGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyViewLeft;

  @NonNull
  public final TextView emptyViewRight;

  @NonNull
  public final TabLayout likeTablayout;

  @NonNull
  public final RecyclerView recyclerLeft;

  @NonNull
  public final RecyclerView recyclerRight;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final ImageView titlebarBack;

  /**
   * The subclass reads this on each binding pass. Assign it through setFm only, because a direct
   * write marks nothing dirty and schedules no rebind.
   */
  @Bindable
  protected GiftFragment mFm;

  /**
   * The parameters are in alphabetical field order, not slot order. For example, the subclass
   * passes slot 6 first as emptyViewLeft and slot 1 last as titlebarBack.
   */
  protected FragAccountGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyViewLeft, TextView emptyViewRight, TabLayout likeTablayout,
      RecyclerView recyclerLeft, RecyclerView recyclerRight, SmartRefreshLayout refreshLayout,
      ViewSwitcher switcher, ImageView titlebarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewLeft = emptyViewLeft;
    this.emptyViewRight = emptyViewRight;
    this.likeTablayout = likeTablayout;
    this.recyclerLeft = recyclerLeft;
    this.recyclerRight = recyclerRight;
    this.refreshLayout = refreshLayout;
    this.switcher = switcher;
    this.titlebarBack = titlebarBack;
  }

  public abstract void setFm(@Nullable GiftFragment fm);

  @Nullable
  public GiftFragment getFm() {
    // Null until setFm is called.
    return mFm;
  }

  @NonNull
  public static FragAccountGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends its layout parameters and becomes the parent only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragAccountGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragAccountGiftBinding>inflateInternal(inflater, R.layout.frag_account_gift, root, attachToRoot, component);
  }

  @NonNull
  public static FragAccountGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragAccountGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragAccountGiftBinding>inflateInternal(inflater, R.layout.frag_account_gift, null, false, component);
  }

  public static FragAccountGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragAccountGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a root inflated from frag_account_gift.
    return (FragAccountGiftBinding)bind(component, view, R.layout.frag_account_gift);
  }
}
