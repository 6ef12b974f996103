/*
 * Holds typed, final references to the six id-bearing views of frag_msg_leave_detail: a title bar,
 * an image, time and content texts, and two buttons. All static factories end in ViewDataBinding
 * with that layout id. The library builds the concrete subclass, which pulls the views from the
 * tree and passes them through the protected constructor. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.library.view.TitleBarLayout;

public abstract class FragMsgLeaveDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button msgChat;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final ImageView msgImage;

  @NonNull
  public final Button msgLeave;

  @NonNull
  public final TextView msgTime;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * The six views must arrive in exactly this order. msgChat and msgLeave are both Buttons, and
   * msgContent and msgTime are both TextViews, so a swap would compile but bind the wrong widget.
   */
  protected FragMsgLeaveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button msgChat, TextView msgContent, ImageView msgImage, Button msgLeave, TextView msgTime,
      TitleBarLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgChat = msgChat;
    this.msgContent = msgContent;
    this.msgImage = msgImage;
    this.msgLeave = msgLeave;
    this.msgTime = msgTime;
    this.titleBar = titleBar;
  }

  /**
   * If root is non-null and attachToRoot is false, root only supplies layout parameters; with
   * true, the inflated tree is added to it.
   */
  @NonNull
  public static FragMsgLeaveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragMsgLeaveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragMsgLeaveDetailBinding>inflateInternal(inflater, R.layout.frag_msg_leave_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragMsgLeaveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragMsgLeaveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<FragMsgLeaveDetailBinding>inflateInternal(inflater, R.layout.frag_msg_leave_detail, null, false, component);
  }

  public static FragMsgLeaveDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragMsgLeaveDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (FragMsgLeaveDetailBinding)bind(component, view, R.layout.frag_msg_leave_detail);
  }
}
