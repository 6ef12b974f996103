/*
 * Gives typed access to frag_report_user through five final view fields and one bindable variable,
 * fm, of type ReportUserFragment. The static inflate and bind overloads fill in the default
 * component when none is given and create or attach a binding for that layout through
 * ViewDataBinding. The concrete subclass's setFm stores the fragment and schedules a rebind that
 * installs it as the click listener of three of these views. getFm only reads back the stored
 * value.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.dilmil.ui.home.ReportUserFragment;

/**
 * Abstract: the subclass provides setFm and the rebind logic, and this class holds the views and
 * the variable.
 */
public abstract class FragReportUserBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once by the constructor from a slot of the subclass's
   * mapped view array.
   */
  @NonNull
  public final EditText reportContent;

  @NonNull
  public final TextView reportContentCount;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final Button reportSubmit;

  @NonNull
  public final TextView reportType;

  /**
   * mFm is written by the subclass's setFm and read by getFm. The subclass's setVariable and
   * notifyPropertyChanged refer to this property by the id 5.
   */
  @Bindable
  protected ReportUserFragment mFm;

  /**
   * The view parameters go in alphabetical order by field name; the subclass passes slots 4, 5, 2,
   * 3, 1 to match that order.
   */
  protected FragReportUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText reportContent, TextView reportContentCount, ImageView reportImage,
      Button reportSubmit, TextView reportType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportContent = reportContent;
    this.reportContentCount = reportContentCount;
    this.reportImage = reportImage;
    this.reportSubmit = reportSubmit;
    this.reportType = reportType;
  }

  /**
   * Abstract so the subclass can store the value together with setting its dirty flag and
   * requesting a rebind.
   */
  public abstract void setFm(@Nullable ReportUserFragment fm);

  /**
   * Returns the last value given to setFm, or null if none was set or null was passed.
   */
  @Nullable
  public ReportUserFragment getFm() {
    return mFm;
  }

  /**
   * attachToRoot true adds the layout to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragReportUserBinding>inflateInternal(inflater, R.layout.frag_report_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no parent layout parameters yet.
   */
  @NonNull
  public static FragReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragReportUserBinding>inflateInternal(inflater, R.layout.frag_report_user, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from frag_report_user, because that layout id
   * selects the binding.
   */
  public static FragReportUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragReportUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only when the binding was built for frag_report_user.
    return (FragReportUserBinding)bind(component, view, R.layout.frag_report_user);
  }
}
