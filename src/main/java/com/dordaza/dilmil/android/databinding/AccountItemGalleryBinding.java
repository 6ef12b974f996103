package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dordaza.dilmil.android.R;

/**
 * Holds the views of layout account_item_gallery: the image and its delete icon.
 */
public abstract class AccountItemGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView galleryImage;

  @NonNull
  public final ImageView galleryItemDelete;

  /**
   * The arguments are stored in the order galleryImage, then galleryItemDelete.
   */
  protected AccountItemGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView galleryImage, ImageView galleryItemDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryImage = galleryImage;
    this.galleryItemDelete = galleryItemDelete;
  }

  @NonNull
  public static AccountItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil#setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params. For a list row, false is the
    // usual choice, since the container adds the view itself.
    return ViewDataBinding.<AccountItemGalleryBinding>inflateInternal(inflater, R.layout.account_item_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static AccountItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil#setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent. The caller must attach getRoot() itself.
    return ViewDataBinding.<AccountItemGalleryBinding>inflateInternal(inflater, R.layout.account_item_gallery, null, false, component);
  }

  @NonNull
  public static AccountItemGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil#setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountItemGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated account_item_gallery.
    return (AccountItemGalleryBinding)bind(component, view, R.layout.account_item_gallery);
  }
}
