/*
 * Gives typed access to the five id-bearing views of the frag_account_like layout: a back image, a
 * tab strip, a refresh container around a list, and an empty-state text. Every static factory ends
 * in a ViewDataBinding call carrying that layout id. The library builds the concrete subclass,
 * which passes the views it found into the protected constructor, where they become final fields.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent(), so both
 * routes end in the same Object-typed variant.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dordaza.dilmil.android.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragAccountLikeBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView likeRecycler;

  @NonNull
  public final TabLayout likeTablayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView titlebarBack;

  /**
   * Only a subclass calls this. Each view is stored once and never reassigned, and the base class
   * sizes its observer slots from the local field count.
   */
  protected FragAccountLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, RecyclerView likeRecycler, TabLayout likeTablayout,
      SmartRefreshLayout refreshLayout, ImageView titlebarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.likeRecycler = likeRecycler;
    this.likeTablayout = likeTablayout;
    this.refreshLayout = refreshLayout;
    this.titlebarBack = titlebarBack;
  }

  /**
   * If root is non-null and attachToRoot is false, root only supplies layout parameters; with
   * true, the inflated tree is also added to root.
   */
  @NonNull
  public static FragAccountLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragAccountLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragAccountLikeBinding>inflateInternal(inflater, R.layout.frag_account_like, root, attachToRoot, component);
  }

  @NonNull
  public static FragAccountLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragAccountLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout parameters of the XML root are not resolved against
    // any container.
    return ViewDataBinding.<FragAccountLikeBinding>inflateInternal(inflater, R.layout.frag_account_like, null, false, component);
  }

  public static FragAccountLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragAccountLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this abstract type.
    return (FragAccountLikeBinding)bind(component, view, R.layout.frag_account_like);
  }
}
