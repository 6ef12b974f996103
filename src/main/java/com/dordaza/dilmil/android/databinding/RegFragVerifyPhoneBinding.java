/*
 * Holds typed references to the views of the reg_frag_verify_phone layout. These include a phone
 * input, an agreement checkbox, submit buttons for the phone and the code, a code input view, its
 * state text and a ViewSwitcher. The class is abstract with a protected constructor, so callers
 * get an instance from the static inflate overloads, which inflate the layout, or from bind, which
 * wraps a view already inflated from it. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which are the
 * only ones that call the ViewDataBinding helpers.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.library.view.TitleBarLayout;
import com.dordaza.widget.XEditText;
import com.dordaza.widget.codeview.VerCodeView;

public abstract class RegFragVerifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final XEditText inputPhone;

  @NonNull
  public final CheckBox regAgreement;

  @NonNull
  public final ImageView regLogo;

  @NonNull
  public final TextView regTip;

  @NonNull
  public final Button submitCode;

  @NonNull
  public final Button submitPhone;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final VerCodeView verifyCodeInput;

  @NonNull
  public final TextView verifyCodeState;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * Ten views arrive by position. submitCode and submitPhone share the Button type, and regTip and
   * verifyCodeState share TextView, so swapping either pair in a subclass call type-checks but
   * wires the wrong widget to the field.
   */
  protected RegFragVerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XEditText inputPhone, CheckBox regAgreement, ImageView regLogo, TextView regTip,
      Button submitCode, Button submitPhone, TitleBarLayout titleBar, VerCodeView verifyCodeInput,
      TextView verifyCodeState, ViewSwitcher viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputPhone = inputPhone;
    this.regAgreement = regAgreement;
    this.regLogo = regLogo;
    this.regTip = regTip;
    this.submitCode = submitCode;
    this.submitPhone = submitPhone;
    this.titleBar = titleBar;
    this.verifyCodeInput = verifyCodeInput;
    this.verifyCodeState = verifyCodeState;
    this.viewSwitcher = viewSwitcher;
  }

  @NonNull
  public static RegFragVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegFragVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent; otherwise parent only
    // supplies layout parameters.
    return ViewDataBinding.<RegFragVerifyPhoneBinding>inflateInternal(inflater, R.layout.reg_frag_verify_phone, parent, attachToParent, component);
  }

  @NonNull
  public static RegFragVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegFragVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegFragVerifyPhoneBinding>inflateInternal(inflater, R.layout.reg_frag_verify_phone, null, false, component);
  }

  public static RegFragVerifyPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegFragVerifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (RegFragVerifyPhoneBinding)bind(component, view, R.layout.reg_frag_verify_phone);
  }
}
