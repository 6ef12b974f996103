/*
 * Wraps the set_frag_about layout, whose views are a logo image, a version text view and a title
 * bar, and exposes each as a final field set once in the constructor. The static inflate overloads
 * create the views from the layout, while bind attaches to a view already inflated from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which call the ViewDataBinding helpers with R.layout.set_frag_about.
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
import com.dordaza.library.view.TitleBarLayout;

public abstract class SetFragAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aboutLogo;

  @NonNull
  public final TextView aboutVer;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Stores the logo, the version text and the title bar exactly as passed, so a subclass must
   * supply them in this order.
   */
  protected SetFragAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutLogo, TextView aboutVer, TitleBarLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLogo = aboutLogo;
    this.aboutVer = aboutVer;
    this.titleBar = titleBar;
  }

  @NonNull
  public static SetFragAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetFragAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SetFragAboutBinding>inflateInternal(inflater, R.layout.set_frag_about, parent, attachToParent, component);
  }

  @NonNull
  public static SetFragAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetFragAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller decides where the root view goes.
    return ViewDataBinding.<SetFragAboutBinding>inflateInternal(inflater, R.layout.set_frag_about, null, false, component);
  }

  public static SetFragAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetFragAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SetFragAboutBinding)bind(component, view, R.layout.set_frag_about);
  }
}
