/*
 * Base type for the chat header item layout's binding. It exposes two TextViews, msgItemImage and
 * msgItemTitle, and has no bindable variables. Static factories inflate
 * R.layout.item_msg_chat_head or wrap a view already inflated from it. Overloads that take no
 * component fill in DataBindingUtil's default component before delegating to the overload that
 * does the work.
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

import com.dordaza.dilmil.android.R;

public abstract class ItemMsgChatHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView msgItemImage;

  @NonNull
  public final TextView msgItemTitle;

  /**
   * The final view fields are set once here and hold the views supplied by the subclass
   * constructor.
   */
  protected ItemMsgChatHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView msgItemImage, TextView msgItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgItemImage = msgItemImage;
    this.msgItemTitle = msgItemTitle;
  }

  @NonNull
  public static ItemMsgChatHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgChatHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgChatHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the chat header layout and returns its binding typed by the generic
    // argument. The view joins root only when attachToRoot is true.
    return ViewDataBinding.<ItemMsgChatHeadBinding>inflateInternal(inflater, R.layout.item_msg_chat_head, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMsgChatHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMsgChatHeadBinding>inflateInternal(inflater, R.layout.item_msg_chat_head, null, false, component);
  }

  @NonNull
  public static ItemMsgChatHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgChatHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for view, so the cast only holds for a view inflated from
    // item_msg_chat_head.
    return (ItemMsgChatHeadBinding)bind(component, view, R.layout.item_msg_chat_head);
  }
}
