/*
 * Binds the match_dialog_reward layout and exposes its two TextViews, dialogCancel and dialogOk,
 * as public fields. No variables are declared, so the binding gives callers typed access to those
 * views and binds nothing into them. The static inflate overloads inflate the layout by id,
 * optionally into a parent, and the bind overloads wrap a view already inflated from it. Overloads
 * without a component pass DataBindingUtil's default component on to the deprecated ones.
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

public abstract class MatchDialogRewardBinding extends ViewDataBinding {
  /**
   * Both view fields are final and assigned once in the constructor, from views that were already
   * looked up.
   */
  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogOk;

  /**
   * The implementation supplies slot 1 as dialogCancel and slot 2 as dialogOk.
   */
  protected MatchDialogRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogCancel, TextView dialogOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
  }

  @NonNull
  public static MatchDialogRewardBinding inflate(@NonNull LayoutInflater inflater,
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
  public static MatchDialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchDialogRewardBinding>inflateInternal(inflater, R.layout.match_dialog_reward, root, attachToRoot, component);
  }

  @NonNull
  public static MatchDialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MatchDialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must place the returned root view itself.
    return ViewDataBinding.<MatchDialogRewardBinding>inflateInternal(inflater, R.layout.match_dialog_reward, null, false, component);
  }

  public static MatchDialogRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MatchDialogRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from match_dialog_reward, since bind chooses
    // the binding class by layout id.
    return (MatchDialogRewardBinding)bind(component, view, R.layout.match_dialog_reward);
  }
}
