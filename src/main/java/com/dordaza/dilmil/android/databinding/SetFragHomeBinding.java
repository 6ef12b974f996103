/*
 * Exposes ten TextView entries of the set_frag_home layout and a bindable fm variable of type
 * SetHomeFragment. An instance comes from one of the inflate or bind overloads, which hand the
 * layout id to ViewDataBinding so it can build the concrete subclass. The subclass then receives
 * the views through the protected constructor. Once a caller passes the screen's fragment to
 * setFm, the subclass installs it as the click listener of every entry on the next binding pass.
 * getFm reads back the stored fragment.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.torvozo.ui.set.SetHomeFragment;

public abstract class SetFragHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView setAbout;

  @NonNull
  public final TextView setBind;

  @NonNull
  public final TextView setEvaluate;

  @NonNull
  public final TextView setFeedBack;

  @NonNull
  public final TextView setGov;

  @NonNull
  public final TextView setLogout;

  @NonNull
  public final TextView setPrivacyText;

  @NonNull
  public final TextView setUpdate;

  @NonNull
  public final TextView setUserDelete;

  @NonNull
  public final TextView setVipPrice;

  @Bindable
  protected SetHomeFragment mFm;

  /**
   * Each TextView is assigned once here. Which binding slot feeds each parameter is decided in the
   * subclass, so the order here must match the order of its constructor call.
   */
  protected SetFragHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView setAbout, TextView setBind, TextView setEvaluate, TextView setFeedBack,
      TextView setGov, TextView setLogout, TextView setPrivacyText, TextView setUpdate,
      TextView setUserDelete, TextView setVipPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.setAbout = setAbout;
    this.setBind = setBind;
    this.setEvaluate = setEvaluate;
    this.setFeedBack = setFeedBack;
    this.setGov = setGov;
    this.setLogout = setLogout;
    this.setPrivacyText = setPrivacyText;
    this.setUpdate = setUpdate;
    this.setUserDelete = setUserDelete;
    this.setVipPrice = setVipPrice;
  }

  /**
   * The subclass stores the fragment, marks it dirty and requests a rebind, so the listeners
   * change on the following binding pass rather than immediately.
   */
  public abstract void setFm(@Nullable SetHomeFragment fm);

  @Nullable
  public SetHomeFragment getFm() {
    // Returns the field as is, without any rebind. It is null before the first setFm.
    return mFm;
  }

  @NonNull
  public static SetFragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SetFragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates set_frag_home under root, adding it only when attachToRoot is true, and returns the
    // matching binding.
    return ViewDataBinding.<SetFragHomeBinding>inflateInternal(inflater, R.layout.set_frag_home, root, attachToRoot, component);
  }

  @NonNull
  public static SetFragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SetFragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root comes back detached with attachToRoot false.
    return ViewDataBinding.<SetFragHomeBinding>inflateInternal(inflater, R.layout.set_frag_home, null, false, component);
  }

  public static SetFragHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SetFragHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from set_frag_home instead of inflating another.
    return (SetFragHomeBinding)bind(component, view, R.layout.set_frag_home);
  }
}
