/*
 * Gives typed access to the two views of the frag_photo_rule layout: a RecyclerView and a back
 * ImageView. The static inflate and bind entry points create or attach the binding. The shorter
 * overloads fetch the default binding component and pass it to the Object-component overloads.
 * Those hand the layout id to ViewDataBinding, which builds the concrete subclass, and that
 * subclass fills both final fields through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dordaza.dilmil.android.R;

/**
 * Callers hold this abstract type; what inflate or bind returns is the concrete subclass that
 * ViewDataBinding builds for frag_photo_rule.
 */
public abstract class FragPhotoRuleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final ImageView titlebarBack;

  protected FragPhotoRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView photoRecyclerView, ImageView titlebarBack) {
    // The base class uses _localFieldCount to size its tracking of observable fields; the subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.photoRecyclerView = photoRecyclerView;
    this.titlebarBack = titlebarBack;
  }

  @NonNull
  public static FragPhotoRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added under root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragPhotoRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent ends here: ViewDataBinding inflates
    // R.layout.frag_photo_rule and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<FragPhotoRuleBinding>inflateInternal(inflater, R.layout.frag_photo_rule, root, attachToRoot, component);
  }

  @NonNull
  public static FragPhotoRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root view gets no container layout parameters until
    // it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragPhotoRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragPhotoRuleBinding>inflateInternal(inflater, R.layout.frag_photo_rule, null, false, component);
  }

  public static FragPhotoRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragPhotoRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view tree already inflated from frag_photo_rule; the cast relies on the lookup
    // being keyed by that same layout id.
    return (FragPhotoRuleBinding)bind(component, view, R.layout.frag_photo_rule);
  }
}
