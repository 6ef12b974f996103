/*
 * Provides typed handles to the ImageView itemRight and the TextView itemText of item_pop_mul,
 * with factories that inflate the layout or bind a view already made from it. All inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.item_pop_mul, and the bind
 * overloads reach the library's bind with the same id. The component-less overloads supply
 * DataBindingUtil's default component. The subclass sets both final fields once, itemRight first.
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

public abstract class ItemPopMulBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemRight;

  @NonNull
  public final TextView itemText;

  /**
   * Receives itemRight before itemText, the order the generated subclass must follow when casting
   * its slots.
   */
  protected ItemPopMulBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemRight, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRight = itemRight;
    this.itemText = itemText;
  }

  @NonNull
  public static ItemPopMulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPopMulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters; when true, the view is added
    // to it.
    return ViewDataBinding.<ItemPopMulBinding>inflateInternal(inflater, R.layout.item_pop_mul, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopMulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPopMulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the view unattached.
    return ViewDataBinding.<ItemPopMulBinding>inflateInternal(inflater, R.layout.item_pop_mul, null, false, component);
  }

  public static ItemPopMulBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPopMulBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from item_pop_mul.
    return (ItemPopMulBinding)bind(component, view, R.layout.item_pop_mul);
  }
}
