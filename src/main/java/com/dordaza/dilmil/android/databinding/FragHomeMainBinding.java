/*
 * Gives typed access to the frag_home_main layout: its title bar and an empty-state group made of
 * a RelativeLayout container, a TextView and a Button. It declares no bindable variables, so it
 * offers only view references. Instances come from the static inflate overloads, which inflate
 * R.layout.frag_home_main, or from bind, which wraps a view already inflated from that layout.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.library.view.TitleBarLayout;

public abstract class FragHomeMainBinding extends ViewDataBinding {
  /**
   * Container of the empty-state text and button. No expression in this binding sets its
   * visibility.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final Button emptyViewKnow;

  @NonNull
  public final TextView emptyViewNo;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Only stores the views that the subclass supplies from its bindings array.
   */
  protected FragHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout emptyView, Button emptyViewKnow, TextView emptyViewNo,
      TitleBarLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.emptyViewKnow = emptyViewKnow;
    this.emptyViewNo = emptyViewNo;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<FragHomeMainBinding>inflateInternal(inflater, R.layout.frag_home_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root view itself.
    return ViewDataBinding.<FragHomeMainBinding>inflateInternal(inflater, R.layout.frag_home_main, null, false, component);
  }

  public static FragHomeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragHomeMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from frag_home_main for the cast to this type to succeed.
    return (FragHomeMainBinding)bind(component, view, R.layout.frag_home_main);
  }
}
