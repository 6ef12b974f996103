/*
 * Holds typed references to the three check boxes, the submit button and the title bar of the
 * account_frag_report layout, with static factories to inflate or bind it. It declares no
 * variables; this class reads no check state and sets no listener, it only exposes the views.
 * Every factory resolves to a ViewDataBinding call with R.layout.account_frag_report, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.library.view.TitleBarLayout;

public abstract class AccountFragReportBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox reportItem1;

  @NonNull
  public final CheckBox reportItem2;

  @NonNull
  public final CheckBox reportItem3;

  @NonNull
  public final Button reportSubmit;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Stores the views in the given order; the subclass supplies them from the array built by
   * mapBindings.
   */
  protected AccountFragReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox reportItem1, CheckBox reportItem2, CheckBox reportItem3, Button reportSubmit,
      TitleBarLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportItem1 = reportItem1;
    this.reportItem2 = reportItem2;
    this.reportItem3 = reportItem3;
    this.reportSubmit = reportSubmit;
    this.titleBar = titleBar;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view.
   */
  @NonNull
  public static AccountFragReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil#setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountFragReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and casts the result to this binding type.
    return ViewDataBinding.<AccountFragReportBinding>inflateInternal(inflater, R.layout.account_frag_report, root, attachToRoot, component);
  }

  @NonNull
  public static AccountFragReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil#setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountFragReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: root is null and attachToRoot false.
    return ViewDataBinding.<AccountFragReportBinding>inflateInternal(inflater, R.layout.account_frag_report, null, false, component);
  }

  @NonNull
  public static AccountFragReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil#setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountFragReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding found for this layout id; the view should be this layout's root.
    return (AccountFragReportBinding)bind(component, view, R.layout.account_frag_report);
  }
}
