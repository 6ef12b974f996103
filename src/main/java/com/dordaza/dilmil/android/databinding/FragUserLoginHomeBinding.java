/*
 * Exposes the views of the frag_user_login_home layout as final fields and holds the fragment
 * bound as the layout variable fm. Callers get an instance from inflate, which inflates the layout
 * and maps its views, or from bind, which wraps a view already inflated from that layout. A
 * concrete subclass fills the fields through the constructor and implements setFm. The fragment
 * reaches the views only after setFm and a later run of the pending bindings.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dordaza.dilmil.android.R;
import com.dordaza.dilmil.ui.user.UserLoginHomeFragment;

@SuppressWarnings("unchecked")
public abstract class FragUserLoginHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginAgreement;

  @NonNull
  public final CheckBox loginAgreementCb;

  @NonNull
  public final Button loginPhone;

  @NonNull
  public final Button loginThird;

  @NonNull
  public final RadioGroup pagerIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Last fragment passed to setFm. It is null until then, and getFm returns it unchanged.
   */
  @Bindable
  protected UserLoginHomeFragment mFm;

  /**
   * Receives the views the subclass has already located. Each reference is stored once and never
   * reassigned, so the fields stay valid for as long as the binding lives.
   */
  protected FragUserLoginHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginAgreement, CheckBox loginAgreementCb, Button loginPhone, Button loginThird,
      RadioGroup pagerIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginAgreement = loginAgreement;
    this.loginAgreementCb = loginAgreementCb;
    this.loginPhone = loginPhone;
    this.loginThird = loginThird;
    this.pagerIndicator = pagerIndicator;
    this.viewPager = viewPager;
  }

  public abstract void setFm(@Nullable UserLoginHomeFragment fm);

  @Nullable
  public UserLoginHomeFragment getFm() {
    return mFm;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, the parent only supplies
   * layout parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static FragUserLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragUserLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragUserLoginHomeBinding>inflateInternal(inflater, R.layout.frag_user_login_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragUserLoginHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragUserLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragUserLoginHomeBinding>inflateInternal(inflater, R.layout.frag_user_login_home, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one. The cast in the overload below assumes the
   * view was inflated from frag_user_login_home.
   */
  public static FragUserLoginHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragUserLoginHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragUserLoginHomeBinding)bind(component, view, R.layout.frag_user_login_home);
  }
}
