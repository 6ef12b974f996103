/*
 * Base type for the gift item layout's binding: it exposes the image and text views and a
 * TigerEntity model, and offers static factories. Each overload that takes no component fills in
 * DataBindingUtil's default component. All inflate paths end in inflateInternal with
 * R.layout.game_tiger_item_gift, while bind wraps a view already inflated from that layout.
 * Subclasses implement setModel, which must store the model and schedule the view update.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dordaza.dilmil.android.R;
import com.dordaza.torvozo.ui.game.entity.TigerEntity;

public abstract class GameTigerItemGiftBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView text;

  /**
   * Backing field read by getModel. It is written through setModel so that the change is also
   * flagged for rebinding.
   */
  @Bindable
  protected TigerEntity mModel;

  protected GameTigerItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  public TigerEntity getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable TigerEntity model);

  @NonNull
  public static GameTigerItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GameTigerItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameTigerItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to the generic type. When
    // attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<GameTigerItemGiftBinding>inflateInternal(inflater, R.layout.game_tiger_item_gift, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GameTigerItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GameTigerItemGiftBinding>inflateInternal(inflater, R.layout.game_tiger_item_gift, null, false, component);
  }

  @NonNull
  public static GameTigerItemGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameTigerItemGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is created for view, so the cast only succeeds for a
    // view inflated from game_tiger_item_gift.
    return (GameTigerItemGiftBinding)bind(component, view, R.layout.game_tiger_item_gift);
  }
}
