/*
 * Holds the cancel and OK TextViews and the WheelView of dialog_report_type, plus one bindable
 * ReportTypeDialogFragment reference. Static factories inflate the layout or wrap an existing
 * root, each calling a ViewDataBinding helper keyed by R.layout.dialog_report_type. The shorter
 * overloads use DataBindingUtil's default component. The subclass assigns mFm as the click
 * listener of both buttons, so those buttons do nothing on click until setFm supplies a listener.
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
import com.dordaza.dilmil.ui.home.ReportTypeDialogFragment;
import com.dordaza.widget.WheelView;

public abstract class DialogReportTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final WheelView dialogWheel;

  /**
   * Read by the subclass on every binding pass. Set it only through setFm, since direct assignment
   * raises no dirty flag and schedules no rebind.
   */
  @Bindable
  protected ReportTypeDialogFragment mFm;

  /**
   * The parameters are in field order; the subclass passes slots 1, 2 and 3 in that sequence.
   */
  protected DialogReportTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogCancel, TextView dialogOk, WheelView dialogWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.dialogWheel = dialogWheel;
  }

  public abstract void setFm(@Nullable ReportTypeDialogFragment fm);

  @Nullable
  public ReportTypeDialogFragment getFm() {
    // Stays null until setFm is first called.
    return mFm;
  }

  @NonNull
  public static DialogReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the layout parameters and, with attachToRoot true, also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReportTypeBinding>inflateInternal(inflater, R.layout.dialog_report_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogReportTypeBinding>inflateInternal(inflater, R.layout.dialog_report_type, null, false, component);
  }

  public static DialogReportTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogReportTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_report_type, because of the cast.
    return (DialogReportTypeBinding)bind(component, view, R.layout.dialog_report_type);
  }
}
