/*
 * Gives typed access to the two action views of the frag_notice_accept layout: an accept Button
 * and a refuse TextView. Each static factory ends in a ViewDataBinding call with that layout id.
 * The library builds the concrete subclass, which hands both views to the protected constructor to
 * store as final fields. Overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the Object-typed variants.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;

public abstract class FragNoticeAcceptBinding extends ViewDataBinding {
  @NonNull
  public final Button submitAccept;

  @NonNull
  public final TextView submitRefuse;

  /**
   * The order is accept then refuse. The two have different types, so a swap in a subclass would
   * fail at compile time.
   */
  protected FragNoticeAcceptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitAccept, TextView submitRefuse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitAccept = submitAccept;
    this.submitRefuse = submitRefuse;
  }

  /**
   * If root is non-null and attachToRoot is false, root lends only layout parameters; with true,
   * the inflated tree is added to it.
   */
  @NonNull
  public static FragNoticeAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragNoticeAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragNoticeAcceptBinding>inflateInternal(inflater, R.layout.frag_notice_accept, root, attachToRoot, component);
  }

  @NonNull
  public static FragNoticeAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragNoticeAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<FragNoticeAcceptBinding>inflateInternal(inflater, R.layout.frag_notice_accept, null, false, component);
  }

  public static FragNoticeAcceptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragNoticeAcceptBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library creates for view, and the result is cast to
    // this type.
    return (FragNoticeAcceptBinding)bind(component, view, R.layout.frag_notice_accept);
  }
}
