/*
 * Gives typed access to the frag_register_verify_email layout. The static inflate overloads build
 * the view tree and its binding in one call, and bind attaches a binding to a view tree that
 * already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated Object-typed overloads, which do the
 * work through ViewDataBinding. The class declares no view fields and no variables, so callers
 * reach the layout only through the base class's getRoot().
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;

/**
 * Abstract, so a concrete subclass supplies the rebind logic. Here it only carries the factory
 * methods for this one layout id.
 */
public abstract class FragRegisterVerifyEmailBinding extends ViewDataBinding {
  /**
   * _localFieldCount is handed straight to ViewDataBinding, which uses it to size its tracking of
   * observable fields; the concrete subclass passes 0.
   */
  protected FragRegisterVerifyEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragRegisterVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragRegisterVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragRegisterVerifyEmailBinding>inflateInternal(inflater, R.layout.frag_register_verify_email, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root view gets no layout parameters until it is added to a
   * parent.
   */
  @NonNull
  public static FragRegisterVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragRegisterVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragRegisterVerifyEmailBinding>inflateInternal(inflater, R.layout.frag_register_verify_email, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from frag_register_verify_email, because that
   * layout id is what is passed to ViewDataBinding to pick the binding.
   */
  public static FragRegisterVerifyEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragRegisterVerifyEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the returned binding was built for this same layout id.
    return (FragRegisterVerifyEmailBinding)bind(component, view, R.layout.frag_register_verify_email);
  }
}
