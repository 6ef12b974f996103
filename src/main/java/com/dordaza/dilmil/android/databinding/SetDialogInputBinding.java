/*
 * Binds the set_dialog_input layout, exposing its text input and its cancel and OK buttons as
 * final fields. Instances come only from the static inflate and bind factories. The
 * default-component overloads forward to the deprecated ones, which pass the layout id to
 * ViewDataBinding.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.widget.XEditText;

public abstract class SetDialogInputBinding extends ViewDataBinding {
  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final XEditText dialogContent;

  @NonNull
  public final Button dialogOk;

  /**
   * dialogCancel and dialogOk are both Buttons, so a subclass that passes them in the wrong order
   * still type-checks, and the two fields end up swapped.
   */
  protected SetDialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dialogCancel, XEditText dialogContent, Button dialogOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancel = dialogCancel;
    this.dialogContent = dialogContent;
    this.dialogOk = dialogOk;
  }

  @NonNull
  public static SetDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SetDialogInputBinding>inflateInternal(inflater, R.layout.set_dialog_input, parent, attachToParent, component);
  }

  @NonNull
  public static SetDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The views are built with no parent, so the LayoutInflater does not turn the root's layout
    // attributes into layout parameters; the caller sets them when adding the view.
    return ViewDataBinding.<SetDialogInputBinding>inflateInternal(inflater, R.layout.set_dialog_input, null, false, component);
  }

  public static SetDialogInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetDialogInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (SetDialogInputBinding)bind(component, view, R.layout.set_dialog_input);
  }
}
