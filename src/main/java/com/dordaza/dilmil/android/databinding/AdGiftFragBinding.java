/*
 * Gives typed access to the ad_gift_frag layout: a RecyclerView and a back ImageView, kept as
 * final fields that a concrete subclass fills. The static inflate overloads inflate the layout and
 * bind it in one step, and bind attaches to a tree that is already inflated. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated Object-typed versions,
 * which do the work.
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
 * Abstract; a subclass looks up both views and hands them to the protected constructor.
 */
public abstract class AdGiftFragBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titlebarBack;

  protected AdGiftFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ImageView titlebarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titlebarBack = titlebarBack;
  }

  @NonNull
  public static AdGiftFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdGiftFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdGiftFragBinding>inflateInternal(inflater, R.layout.ad_gift_frag, root, attachToRoot, component);
  }

  @NonNull
  public static AdGiftFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdGiftFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the result detached; the caller must add the root view to
    // a hierarchy.
    return ViewDataBinding.<AdGiftFragBinding>inflateInternal(inflater, R.layout.ad_gift_frag, null, false, component);
  }

  public static AdGiftFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdGiftFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view tree by the ad_gift_frag layout id and narrows it
    // to this type.
    return (AdGiftFragBinding)bind(component, view, R.layout.ad_gift_frag);
  }
}
