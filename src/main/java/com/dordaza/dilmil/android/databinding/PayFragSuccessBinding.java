/*
 * Holds final references to five views of the pay_frag_success layout plus one bindable
 * PayResultPage named m. The concrete subclass implements setM to store the page and schedule a
 * rebind, and getM reads it back. The static factories mirror the other bindings: the overloads
 * without a component argument forward the default component, and the deprecated ones call
 * inflateInternal or bind with R.layout.pay_frag_success. Unlike the result layout, this one
 * exposes no title bar field.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.torvozo.entity.PayResultPage;

public abstract class PayFragSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView payAmount;

  @NonNull
  public final Button payBack;

  @NonNull
  public final ImageView payImage;

  @NonNull
  public final Button payScanDetail;

  @NonNull
  public final TextView payStatus;

  /**
   * Null until setM runs; the subclass reads it during each binding pass.
   */
  @Bindable
  protected PayResultPage mM;

  /**
   * Each view field is final and is assigned exactly once here from the subclass's lookups.
   */
  protected PayFragSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView payAmount, Button payBack, ImageView payImage, Button payScanDetail,
      TextView payStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payAmount = payAmount;
    this.payBack = payBack;
    this.payImage = payImage;
    this.payScanDetail = payScanDetail;
    this.payStatus = payStatus;
  }

  /**
   * Implementations must store the page and request a rebind; view updates happen on the later
   * binding pass.
   */
  public abstract void setM(@Nullable PayResultPage m);

  @Nullable
  public PayResultPage getM() {
    return mM;
  }

  /**
   * attachToRoot decides whether root receives the tree or only lends layout parameters.
   */
  @NonNull
  public static PayFragSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PayFragSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayFragSuccessBinding>inflateInternal(inflater, R.layout.pay_frag_success, root, attachToRoot, component);
  }

  /**
   * Parentless inflation; the page still has to be supplied with setM.
   */
  @NonNull
  public static PayFragSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PayFragSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayFragSuccessBinding>inflateInternal(inflater, R.layout.pay_frag_success, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from pay_frag_success.
   */
  public static PayFragSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PayFragSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (PayFragSuccessBinding)bind(component, view, R.layout.pay_frag_success);
  }
}
