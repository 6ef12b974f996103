/*
 * Holds the cancel and OK TextViews and the ImageView of dialog_recommend_app, plus one bindable
 * RecommendAppDialog reference. Static factories inflate the layout or wrap an existing root, each
 * ending in a ViewDataBinding helper keyed by R.layout.dialog_recommend_app. The shorter overloads
 * use DataBindingUtil's default component. The subclass installs mFm as the click listener of both
 * buttons, so setFm has to be called before they respond to clicks.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.dilmil.ui.home.RecommendAppDialog;

public abstract class DialogRecommendAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final ImageView image;

  /**
   * The subclass reads this on each binding pass. Write it only through setFm, because a direct
   * assignment raises no dirty flag and schedules no rebind.
   */
  @Bindable
  protected RecommendAppDialog mFm;

  /**
   * The view parameters follow field order, and the subclass passes slots 1, 2 and 3 in that
   * sequence.
   */
  protected DialogRecommendAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogCancel, TextView dialogOk, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.image = image;
  }

  public abstract void setFm(@Nullable RecommendAppDialog fm);

  @Nullable
  public RecommendAppDialog getFm() {
    // Null until setFm is first called.
    return mFm;
  }

  @NonNull
  public static DialogRecommendAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends its layout parameters and, if attachToRoot is true, also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogRecommendAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRecommendAppBinding>inflateInternal(inflater, R.layout.dialog_recommend_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecommendAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogRecommendAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRecommendAppBinding>inflateInternal(inflater, R.layout.dialog_recommend_app, null, false, component);
  }

  public static DialogRecommendAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogRecommendAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a dialog_recommend_app root, because of the cast.
    return (DialogRecommendAppBinding)bind(component, view, R.layout.dialog_recommend_app);
  }
}
