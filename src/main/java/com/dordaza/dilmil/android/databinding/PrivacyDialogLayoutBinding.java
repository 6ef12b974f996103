/*
 * Exposes the three text views of the privacy dialog layout as final fields and offers static
 * factories that either inflate R.layout.privacy_dialog_layout or attach to a view that is already
 * inflated. The plain inflate and bind overloads forward to their deprecated twins with
 * DataBindingUtil.getDefaultComponent(). Those twins call ViewDataBinding's inflateInternal or
 * bind with the layout id and cast the result, so callers get the concrete binding through this
 * abstract type.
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

public abstract class PrivacyDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView privacyContent;

  @NonNull
  public final TextView privacyNo;

  @NonNull
  public final TextView privacyOk;

  /**
   * The views arrive already located: the subclass constructor picks them out of its mapped slot
   * array and passes them here in parameter order.
   */
  protected PrivacyDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView privacyContent, TextView privacyNo, TextView privacyOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyContent = privacyContent;
    this.privacyNo = privacyNo;
    this.privacyOk = privacyOk;
  }

  @NonNull
  public static PrivacyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used when the caller supplies none; the layout id is fixed inside
    // the overload this one calls.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivacyDialogLayoutBinding>inflateInternal(inflater, R.layout.privacy_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PrivacyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated view is returned unattached and takes no layout
    // parameters from a parent.
    return ViewDataBinding.<PrivacyDialogLayoutBinding>inflateInternal(inflater, R.layout.privacy_dialog_layout, null, false, component);
  }

  @NonNull
  public static PrivacyDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built for the view, and the result is cast to this
    // type.
    return (PrivacyDialogLayoutBinding)bind(component, view, R.layout.privacy_dialog_layout);
  }
}
