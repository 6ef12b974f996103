/*
 * Gives typed access to the frag_location layout: two buttons, submitLocation and
 * submitLocationNot, plus a title bar. It has no bindable variables and attaches no click handlers
 * itself. The static inflate overloads inflate R.layout.frag_location, and bind wraps a view
 * already inflated from that layout.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.library.view.TitleBarLayout;

public abstract class FragLocationBinding extends ViewDataBinding {
  /**
   * Neither button gets a listener or text from this binding, since the implementing class's
   * executeBindings touches no views.
   */
  @NonNull
  public final Button submitLocation;

  @NonNull
  public final Button submitLocationNot;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Only stores the views that the subclass takes from its bindings array.
   */
  protected FragLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitLocation, Button submitLocationNot, TitleBarLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitLocation = submitLocation;
    this.submitLocationNot = submitLocationNot;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<FragLocationBinding>inflateInternal(inflater, R.layout.frag_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root
    // itself.
    return ViewDataBinding.<FragLocationBinding>inflateInternal(inflater, R.layout.frag_location, null, false, component);
  }

  public static FragLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from frag_location for the cast to hold.
    return (FragLocationBinding)bind(component, view, R.layout.frag_location);
  }
}
