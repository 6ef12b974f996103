/*
 * Binds the match_dialog_success layout and exposes six of its views as public fields: ImageViews
 * dialogCancel, dialogHeadLeft and dialogHeadRight, TextViews dialogTitle and dialogContent, and
 * Button dialogOk. The layout declares no variables, so the binding gives callers typed access to
 * these views and binds nothing into them. Static inflate overloads create it from the layout id,
 * with or without a parent, and bind wraps an existing view from that layout. Overloads lacking a
 * component use DataBindingUtil's default one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;

public abstract class MatchDialogSuccessBinding extends ViewDataBinding {
  /**
   * dialogCancel here is an ImageView, unlike the TextView field of the same name in
   * MatchDialogRewardBinding.
   */
  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final ImageView dialogHeadLeft;

  @NonNull
  public final ImageView dialogHeadRight;

  @NonNull
  public final Button dialogOk;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Parameters are in alphabetical order of field name; the implementation picks each view from
   * its own mapped slot.
   */
  protected MatchDialogSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialogCancel, TextView dialogContent, ImageView dialogHeadLeft,
      ImageView dialogHeadRight, Button dialogOk, TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancel = dialogCancel;
    this.dialogContent = dialogContent;
    this.dialogHeadLeft = dialogHeadLeft;
    this.dialogHeadRight = dialogHeadRight;
    this.dialogOk = dialogOk;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public static MatchDialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MatchDialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchDialogSuccessBinding>inflateInternal(inflater, R.layout.match_dialog_success, root, attachToRoot, component);
  }

  @NonNull
  public static MatchDialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MatchDialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must place the returned root view itself.
    return ViewDataBinding.<MatchDialogSuccessBinding>inflateInternal(inflater, R.layout.match_dialog_success, null, false, component);
  }

  public static MatchDialogSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MatchDialogSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from match_dialog_success, because bind selects the
    // binding class by layout id.
    return (MatchDialogSuccessBinding)bind(component, view, R.layout.match_dialog_success);
  }
}
