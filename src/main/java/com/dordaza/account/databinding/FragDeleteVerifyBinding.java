/*
 * Typed view holder for the frag_delete_verify layout, which exposes five views: two TextViews,
 * two Buttons and an EditText. The static inflate and bind overloads all reach the ViewDataBinding
 * base with R.layout.frag_delete_verify, and overloads without a component first supply
 * DataBindingUtil's default one. The subclass that base creates passes the looked-up views to the
 * protected constructor in one fixed parameter order, and the constructor copies each into a
 * public final field. Callers read and wire the views through these fields, for example setting
 * text or click listeners.
 */
package com.dordaza.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.account.R;

public abstract class FragDeleteVerifyBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never reassigned, so a reference stays
   * valid for as long as the binding lives.
   */
  @NonNull
  public final TextView codeError;

  @NonNull
  public final Button codeGet;

  /**
   * Typed as EditText, so callers can read the typed text straight from this field without a cast.
   */
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView deletePhone;

  @NonNull
  public final Button submitDelete;

  protected FragDeleteVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeError, Button codeGet, EditText codeInput, TextView deletePhone,
      Button submitDelete) {
    // The base constructor must run before any field is set; it records the root view and the
    // number of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters are matched to fields by name, not by position in the layout; the implementing
    // class decides which array slot feeds each parameter.
    this.codeError = codeError;
    this.codeGet = codeGet;
    this.codeInput = codeInput;
    this.deletePhone = deletePhone;
    this.submitDelete = submitDelete;
  }

  @NonNull
  public static FragDeleteVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only to build the root view's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragDeleteVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.frag_delete_verify chooses both the XML that is inflated and the binding class
    // created for it.
    return ViewDataBinding.<FragDeleteVerifyBinding>inflateInternal(inflater, R.layout.frag_delete_verify, root, attachToRoot, component);
  }

  @NonNull
  public static FragDeleteVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragDeleteVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is returned without a parent, so the caller must add it to a container itself.
    return ViewDataBinding.<FragDeleteVerifyBinding>inflateInternal(inflater, R.layout.frag_delete_verify, null, false, component);
  }

  public static FragDeleteVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragDeleteVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree inflated from frag_delete_verify instead of inflating a new one.
    return (FragDeleteVerifyBinding)bind(component, view, R.layout.frag_delete_verify);
  }
}
