/*
 * Binds the item_user_image layout and exposes its one ImageView as the public field itemImage.
 * Callers get an instance from a static entry point rather than the constructor: the inflate
 * overloads create the view tree from the layout id, and the bind overloads wrap a view that was
 * already inflated from it. Each overload that takes no component passes DataBindingUtil's default
 * component to the deprecated overload that takes it as an Object.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;

public abstract class ItemUserImageBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from a view that was already looked up, so it refers to the
   * same ImageView for the whole life of the binding.
   */
  @NonNull
  public final ImageView itemImage;

  protected ItemUserImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
  }

  @NonNull
  public static ItemUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller attaches the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserImageBinding>inflateInternal(inflater, R.layout.item_user_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment here, so the returned root view is standalone until the caller
    // adds it somewhere.
    return ViewDataBinding.<ItemUserImageBinding>inflateInternal(inflater, R.layout.item_user_image, null, false, component);
  }

  public static ItemUserImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemUserImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_user_image, because bind chooses
    // the binding class by that layout id.
    return (ItemUserImageBinding)bind(component, view, R.layout.item_user_image);
  }
}
