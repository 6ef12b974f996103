/*
 * Abstract data binding for the account_frag_my_gallery layout: it holds that layout's title bar
 * and gallery RecyclerView as final fields and offers static factories that either inflate the
 * layout or wrap an existing view. Every path ends in ViewDataBinding's inflateInternal or bind
 * with that layout id, which builds the concrete subclass. The overloads that take no component
 * pass in DataBindingUtil's default component.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordaza.dilmil.android.R;
import com.dordaza.library.view.TitleBarLayout;

public abstract class AccountFragMyGalleryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerGallery;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Only subclasses call this, with the views already located, so the two fields never change
   * after construction.
   */
  protected AccountFragMyGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerGallery, TitleBarLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerGallery = recyclerGallery;
    this.titleBar = titleBar;
  }

  @NonNull
  public static AccountFragMyGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters to the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountFragMyGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountFragMyGalleryBinding>inflateInternal(inflater, R.layout.account_frag_my_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static AccountFragMyGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountFragMyGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountFragMyGalleryBinding>inflateInternal(inflater, R.layout.account_frag_my_gallery, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static AccountFragMyGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountFragMyGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountFragMyGalleryBinding)bind(component, view, R.layout.account_frag_my_gallery);
  }
}
