/*
 * Holds final references to the six views of the match_item_config layout and static factories
 * that build or wrap that layout. The overloads without a component argument pass the default
 * component to the deprecated overloads. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.match_item_config, which yields the concrete subclass. No variables are declared, so
 * the fields are all a caller uses.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dordaza.dilmil.android.R;

public abstract class MatchItemConfigBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox itemCheck;

  @NonNull
  public final ShapeableImageView itemImage;

  @NonNull
  public final TextView itemImageNum;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RelativeLayout itemSelect;

  @NonNull
  public final TextView itemTip;

  /**
   * Each field is final and is set once from the views the subclass looked up; the root
   * RelativeLayout is not among them and stays private to the subclass.
   */
  protected MatchItemConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox itemCheck, ShapeableImageView itemImage, TextView itemImageNum, TextView itemName,
      RelativeLayout itemSelect, TextView itemTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCheck = itemCheck;
    this.itemImage = itemImage;
    this.itemImageNum = itemImageNum;
    this.itemName = itemName;
    this.itemSelect = itemSelect;
    this.itemTip = itemTip;
  }

  /**
   * attachToRoot decides whether the new tree is added to root or root only provides layout
   * parameters.
   */
  @NonNull
  public static MatchItemConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MatchItemConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchItemConfigBinding>inflateInternal(inflater, R.layout.match_item_config, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied to the root.
   */
  @NonNull
  public static MatchItemConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MatchItemConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MatchItemConfigBinding>inflateInternal(inflater, R.layout.match_item_config, null, false, component);
  }

  /**
   * For a view already inflated from match_item_config, for example an existing list item view, it
   * attaches a binding without inflating again.
   */
  public static MatchItemConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MatchItemConfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (MatchItemConfigBinding)bind(component, view, R.layout.match_item_config);
  }
}
