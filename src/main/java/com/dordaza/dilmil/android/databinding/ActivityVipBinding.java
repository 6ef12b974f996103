/*
 * Typed handle on the activity_vip layout: a ViewPager with a RadioGroup, a close ImageView and a
 * submit Button, plus one bindable VipActivity variable. The static inflate and bind methods
 * create the binding or attach it to an existing tree, and they supply DataBindingUtil's default
 * component when none is given. The concrete subclass fills the view fields in its constructor.
 * Callers hand in the activity through setFm, which the subclass stores in mFm and uses to wire
 * the two buttons; getFm returns it.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dordaza.dilmil.android.R;
import com.dordaza.dilmil.ui.vip.VipActivity;

public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup pagerIndicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView vipClose;

  @NonNull
  public final Button vipSubmit;

  /**
   * Stays null until setFm is called; getFm returns the value stored last.
   */
  @Bindable
  protected VipActivity mFm;

  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup pagerIndicator, ViewPager viewPager, ImageView vipClose, Button vipSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerIndicator = pagerIndicator;
    this.viewPager = viewPager;
    this.vipClose = vipClose;
    this.vipSubmit = vipSubmit;
  }

  /**
   * The subclass stores the value, flags it dirty and schedules a rebind, so the buttons' click
   * listeners follow the new value.
   */
  public abstract void setFm(@Nullable VipActivity fm);

  @Nullable
  public VipActivity getFm() {
    return mFm;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the result detached; the caller must add the root view to
    // a hierarchy.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, null, false, component);
  }

  public static ActivityVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view tree by the activity_vip layout id and narrows it
    // to this type.
    return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
  }
}
