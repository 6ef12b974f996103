/*
 * Exposes the empty-state text, the list and the refresh container of the frag_msg_leave layout as
 * final typed fields. Each static factory ends in a ViewDataBinding call with that layout id. The
 * library constructs the concrete subclass and passes the views it found through the protected
 * constructor. Overloads without a component argument supply DataBindingUtil.getDefaultComponent()
 * and delegate to the Object-typed variants.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordaza.dilmil.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragMsgLeaveBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  /**
   * This has the same name as the field in FragAccountLikeBinding, but here it holds this layout's
   * own RecyclerView.
   */
  @NonNull
  public final RecyclerView likeRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The parameter order is empty text, list, refresh, and a subclass must match it.
   */
  protected FragMsgLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, RecyclerView likeRecycler, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.likeRecycler = likeRecycler;
    this.refreshLayout = refreshLayout;
  }

  /**
   * A non-null root with attachToRoot false only supplies layout parameters; with true, the new
   * tree is added to root.
   */
  @NonNull
  public static FragMsgLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragMsgLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragMsgLeaveBinding>inflateInternal(inflater, R.layout.frag_msg_leave, root, attachToRoot, component);
  }

  @NonNull
  public static FragMsgLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragMsgLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<FragMsgLeaveBinding>inflateInternal(inflater, R.layout.frag_msg_leave, null, false, component);
  }

  public static FragMsgLeaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragMsgLeaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the library creates for view, and the result is cast to
    // this type.
    return (FragMsgLeaveBinding)bind(component, view, R.layout.frag_msg_leave);
  }
}
