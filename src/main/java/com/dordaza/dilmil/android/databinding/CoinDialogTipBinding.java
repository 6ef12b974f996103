/*
 * Exposes the five TextViews of the coin_dialog_tip layout as final fields, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in a ViewDataBinding helper keyed by R.layout.coin_dialog_tip. The shorter overloads fill
 * in DataBindingUtil's default component. No bindable variable is declared, so a caller uses the
 * result only to reach the views.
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

/**
 * Callers hold this abstract type, while CoinDialogTipBindingImpl finds the views and runs the
 * rebind cycle.
 */
public abstract class CoinDialogTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogNum;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final TextView dialogSub;

  /**
   * The views arrive in field order, which is alphabetical. The subclass must pass its slots in
   * exactly this sequence, or a field would point at the wrong TextView.
   */
  protected CoinDialogTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogCancel, TextView dialogContent, TextView dialogNum, TextView dialogOk,
      TextView dialogSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancel = dialogCancel;
    this.dialogContent = dialogContent;
    this.dialogNum = dialogNum;
    this.dialogOk = dialogOk;
    this.dialogSub = dialogSub;
  }

  @NonNull
  public static CoinDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends its layout parameters to the new tree and, when attachToRoot is true, also
    // becomes its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CoinDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoinDialogTipBinding>inflateInternal(inflater, R.layout.coin_dialog_tip, root, attachToRoot, component);
  }

  @NonNull
  public static CoinDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached, so the caller must add the root
    // view somewhere itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CoinDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoinDialogTipBinding>inflateInternal(inflater, R.layout.coin_dialog_tip, null, false, component);
  }

  public static CoinDialogTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CoinDialogTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a coin_dialog_tip tree, because the result is cast to this
    // type.
    return (CoinDialogTipBinding)bind(component, view, R.layout.coin_dialog_tip);
  }
}
