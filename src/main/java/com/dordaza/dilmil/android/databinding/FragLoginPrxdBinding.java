/*
 * Gives typed access to the phone and password XEditText fields and the login text view of the
 * frag_login_prxd layout. Every static factory ends in a ViewDataBinding call with that layout id,
 * and the library builds the concrete subclass. That subclass passes the three views to the
 * protected constructor, which stores them in final fields that stay fixed for the binding's life.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.widget.XEditText;

public abstract class FragLoginPrxdBinding extends ViewDataBinding {
  @NonNull
  public final XEditText etPassword;

  @NonNull
  public final XEditText etPhone;

  @NonNull
  public final TextView loginTv;

  /**
   * The arguments arrive as password, phone, login. Both inputs share the XEditText type, so a
   * swapped order would compile but bind the wrong field.
   */
  protected FragLoginPrxdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XEditText etPassword, XEditText etPhone, TextView loginTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.loginTv = loginTv;
  }

  /**
   * If root is non-null and attachToRoot is false, root only lends layout parameters; with true,
   * the new tree is added to it.
   */
  @NonNull
  public static FragLoginPrxdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragLoginPrxdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragLoginPrxdBinding>inflateInternal(inflater, R.layout.frag_login_prxd, root, attachToRoot, component);
  }

  @NonNull
  public static FragLoginPrxdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragLoginPrxdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the root's layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<FragLoginPrxdBinding>inflateInternal(inflater, R.layout.frag_login_prxd, null, false, component);
  }

  public static FragLoginPrxdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragLoginPrxdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library creates for view, and the result is cast to
    // this type.
    return (FragLoginPrxdBinding)bind(component, view, R.layout.frag_login_prxd);
  }
}
