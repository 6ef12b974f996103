/*
 * Typed view holder for the frag_login layout, which exposes seven views, including a
 * ViewSwitcher, a CheckBox, two Buttons and a VerCodeView. All static inflate and bind overloads
 * end in the ViewDataBinding base with R.layout.frag_login; overloads that omit a component supply
 * DataBindingUtil's default one. The subclass that base creates passes the views to the protected
 * constructor, which stores each in a public final field. Callers then work with the views through
 * these fields instead of looking them up by id.
 */
package com.dordaza.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.account.R;
import com.dordaza.widget.codeview.VerCodeView;

public abstract class FragLoginBinding extends ViewDataBinding {
  /**
   * Typed as EditText, so the entered text can be read from this field without a cast.
   */
  @NonNull
  public final EditText inputPhone;

  /**
   * A CheckBox, so callers can read its checked state straight from this field.
   */
  @NonNull
  public final CheckBox regAgreement;

  @NonNull
  public final Button submitCode;

  @NonNull
  public final Button submitPhone;

  /**
   * Held with its own VerCodeView type, so that class's members are reachable without a cast.
   */
  @NonNull
  public final VerCodeView verifyCodeInput;

  @NonNull
  public final TextView verifyCodeState;

  /**
   * A ViewSwitcher holds child views and shows one at a time, so callers move between them through
   * this field.
   */
  @NonNull
  public final ViewSwitcher viewSwitcher;

  protected FragLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputPhone, CheckBox regAgreement, Button submitCode, Button submitPhone,
      VerCodeView verifyCodeInput, TextView verifyCodeState, ViewSwitcher viewSwitcher) {
    // The base constructor runs first and records the root and the count of observable fields
    // before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter lands in the field of the same name; the implementing class decides which
    // array slot each one comes from.
    this.inputPhone = inputPhone;
    this.regAgreement = regAgreement;
    this.submitCode = submitCode;
    this.submitPhone = submitPhone;
    this.verifyCodeInput = verifyCodeInput;
    this.verifyCodeState = verifyCodeState;
    this.viewSwitcher = viewSwitcher;
  }

  @NonNull
  public static FragLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only to build the root view's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the XML that is inflated and the binding class that is built for
    // it.
    return ViewDataBinding.<FragLoginBinding>inflateInternal(inflater, R.layout.frag_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returned without a parent, so the caller is responsible for adding the tree to a container.
    return ViewDataBinding.<FragLoginBinding>inflateInternal(inflater, R.layout.frag_login, null, false, component);
  }

  public static FragLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from frag_login rather than inflating a new one.
    return (FragLoginBinding)bind(component, view, R.layout.frag_login);
  }
}
