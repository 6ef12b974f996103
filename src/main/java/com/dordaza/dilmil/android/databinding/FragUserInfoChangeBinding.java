/*
 * Declares typed handles to the RecyclerView and TitleBarLayout of frag_user_info_change, plus
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.frag_user_info_change,
 * and bind ends in the library's bind with the same id. The overloads without a component fill in
 * DataBindingUtil's default one. The subclass constructor sets the final fields once.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordaza.dilmil.android.R;
import com.dordaza.library.view.TitleBarLayout;

public abstract class FragUserInfoChangeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the generated
   * subclass passes 0.
   */
  protected FragUserInfoChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TitleBarLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragUserInfoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragUserInfoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<FragUserInfoChangeBinding>inflateInternal(inflater, R.layout.frag_user_info_change, root, attachToRoot, component);
  }

  @NonNull
  public static FragUserInfoChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and falls through to the detached-inflation overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragUserInfoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragUserInfoChangeBinding>inflateInternal(inflater, R.layout.frag_user_info_change, null, false, component);
  }

  public static FragUserInfoChangeBinding bind(@NonNull View view) {
    // Fills in the default component, the same as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragUserInfoChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to have been inflated from frag_user_info_change, whose binding is the
    // generated subclass.
    return (FragUserInfoChangeBinding)bind(component, view, R.layout.frag_user_info_change);
  }
}
