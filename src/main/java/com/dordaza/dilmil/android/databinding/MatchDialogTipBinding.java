/*
 * Holds the views of the match_dialog_tip layout as final public fields: a title, a content text,
 * and cancel and ok buttons. It also supplies static ways to get an instance. Each inflate and
 * bind overload ends in a call that hands the layout id and a binding component to
 * ViewDataBinding. ViewDataBinding builds the concrete subclass, which passes the views it found
 * to the protected constructor. There are no bindable variables, so callers just read the fields.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;

public abstract class MatchDialogTipBinding extends ViewDataBinding {
  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final Button dialogOk;

  @NonNull
  public final TextView dialogTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The four views are
   * assigned once here and cannot be replaced afterwards.
   */
  protected MatchDialogTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dialogCancel, TextView dialogContent, Button dialogOk, TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancel = dialogCancel;
    this.dialogContent = dialogContent;
    this.dialogOk = dialogOk;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public static MatchDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MatchDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding that matches this
    // layout id.
    return ViewDataBinding.<MatchDialogTipBinding>inflateInternal(inflater, R.layout.match_dialog_tip, root, attachToRoot, component);
  }

  @NonNull
  public static MatchDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MatchDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<MatchDialogTipBinding>inflateInternal(inflater, R.layout.match_dialog_tip, null, false, component);
  }

  public static MatchDialogTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MatchDialogTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from match_dialog_tip instead of inflating a new one.
    return (MatchDialogTipBinding)bind(component, view, R.layout.match_dialog_tip);
  }
}
