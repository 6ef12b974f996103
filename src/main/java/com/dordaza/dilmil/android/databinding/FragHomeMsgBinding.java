/*
 * Gives typed access to the frag_home_msg layout: a RelativeLayout title bar, a
 * SegmentedControlView and a FrameLayout. It has no bindable variables. The static inflate
 * overloads inflate R.layout.frag_home_msg, and bind wraps a view already inflated from it. The
 * implementing class locates the views and passes them to the constructor.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.dilmil.view.segment.SegmentedControlView;

public abstract class FragHomeMsgBinding extends ViewDataBinding {
  /**
   * Plain FrameLayout. Nothing in this binding adds content to it.
   */
  @NonNull
  public final FrameLayout msgFrame;

  /**
   * Here the title bar is a RelativeLayout, whereas the filter and main bindings use
   * TitleBarLayout. Code that shares title-bar logic across these bindings must allow for that.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final SegmentedControlView topSegment;

  protected FragHomeMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout msgFrame, RelativeLayout titleBar, SegmentedControlView topSegment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgFrame = msgFrame;
    this.titleBar = titleBar;
    this.topSegment = topSegment;
  }

  @NonNull
  public static FragHomeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragHomeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<FragHomeMsgBinding>inflateInternal(inflater, R.layout.frag_home_msg, root, attachToRoot, component);
  }

  @NonNull
  public static FragHomeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragHomeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragHomeMsgBinding>inflateInternal(inflater, R.layout.frag_home_msg, null, false, component);
  }

  public static FragHomeMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragHomeMsgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from frag_home_msg for the cast to hold.
    return (FragHomeMsgBinding)bind(component, view, R.layout.frag_home_msg);
  }
}
