/*
 * Typed handle on the activity_welcome layout: a logo ImageView and a TextView, plus one bindable
 * WelcomeActivity variable. The inflate and bind methods create the binding or attach it to an
 * existing tree, and they fill in DataBindingUtil's default component when none is given. The
 * concrete subclass supplies the two views to the protected constructor. setFm is left to the
 * subclass, which stores the activity in mFm; getFm returns it.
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
import com.dordaza.dilmil.ui.common.WelcomeActivity;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView waitLogo;

  @NonNull
  public final TextView waitWord;

  /**
   * Stays null until setFm is called; getFm returns the value stored last.
   */
  @Bindable
  protected WelcomeActivity mFm;

  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView waitLogo, TextView waitWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.waitLogo = waitLogo;
    this.waitWord = waitWord;
  }

  /**
   * The subclass stores the value, flags it dirty and schedules a rebind.
   */
  public abstract void setFm(@Nullable WelcomeActivity fm);

  @Nullable
  public WelcomeActivity getFm() {
    return mFm;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the result detached; the caller must add the root view to
    // a hierarchy.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view tree by the activity_welcome layout id and narrows
    // it to this type.
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
