/*
 * Binding for the frag_web layout. It exposes the layout's loading ProgressBar, TitleBarLayout and
 * WebView as final fields set once at construction. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.frag_web, and the overloads without a component
 * use DataBindingUtil's default component. bind wraps a view that is already inflated. The class
 * is abstract, and the concrete binding is created by the mapper for this layout.
 */
package com.dordaza.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.library.R;
import com.dordaza.library.view.TitleBarLayout;

public abstract class FragWebBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final WebView webview;

  /**
   * Subclasses pass in the views already found in the inflated layout.
   */
  protected FragWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loading, TitleBarLayout titleBar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.titleBar = titleBar;
    this.webview = webview;
  }

  @NonNull
  public static FragWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, and root also supplies its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragWebBinding>inflateInternal(inflater, R.layout.frag_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the layout params from the layout's root element are not
    // applied.
    return ViewDataBinding.<FragWebBinding>inflateInternal(inflater, R.layout.frag_web, null, false, component);
  }

  public static FragWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragWebBinding bind(@NonNull View view, @Nullable Object component) {
    // This goes through ViewDataBinding's static bind and the mapper, so a view whose tag is not
    // the frag_web one makes the mapper throw.
    return (FragWebBinding)bind(component, view, R.layout.frag_web);
  }
}
