/*
 * Base type for the message item layout's binding. It exposes an image and four TextViews:
 * content, job, name and time. It has no bindable variables, so callers fill these views directly.
 * Static factories inflate R.layout.item_msg_leave or wrap a view already inflated from it.
 * Overloads that take no component substitute DataBindingUtil's default component.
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

public abstract class ItemMsgLeaveBinding extends ViewDataBinding {
  @NonNull
  public final TextView msgContent;

  @NonNull
  public final ImageView msgImage;

  @NonNull
  public final TextView msgJob;

  @NonNull
  public final TextView msgName;

  @NonNull
  public final TextView msgTime;

  /**
   * The views arrive in alphabetical field order, which need not match their slot numbers in the
   * subclass.
   */
  protected ItemMsgLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView msgContent, ImageView msgImage, TextView msgJob, TextView msgName,
      TextView msgTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgContent = msgContent;
    this.msgImage = msgImage;
    this.msgJob = msgJob;
    this.msgName = msgName;
    this.msgTime = msgTime;
  }

  @NonNull
  public static ItemMsgLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgLeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgLeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the message layout and returns its binding with the generic type.
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMsgLeaveBinding>inflateInternal(inflater, R.layout.item_msg_leave, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMsgLeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMsgLeaveBinding>inflateInternal(inflater, R.layout.item_msg_leave, null, false, component);
  }

  @NonNull
  public static ItemMsgLeaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgLeaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding for view, so the cast only holds for a view inflated from
    // item_msg_leave.
    return (ItemMsgLeaveBinding)bind(component, view, R.layout.item_msg_leave);
  }
}
