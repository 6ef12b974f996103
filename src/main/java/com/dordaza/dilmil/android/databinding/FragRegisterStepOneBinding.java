/*
 * Gives typed access to the single submit Button of the frag_register_step_one layout. The static
 * inflate and bind methods create or attach the binding. The shorter overloads add the default
 * binding component and forward to the Object-component forms. Those ask ViewDataBinding for this
 * layout, and the concrete subclass it creates sets the Button field through the protected
 * constructor.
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

/**
 * Callers work with this abstract type; the returned object is the concrete subclass built for
 * frag_register_step_one.
 */
public abstract class FragRegisterStepOneBinding extends ViewDataBinding {
  @NonNull
  public final Button registerOneSubmit;

  protected FragRegisterStepOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button registerOneSubmit) {
    // _localFieldCount sets how many observable fields the base class tracks; zero is passed from
    // the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.registerOneSubmit = registerOneSubmit;
  }

  @NonNull
  public static FragRegisterStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated tree joins root; otherwise root, which may be null,
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragRegisterStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parented inflation for this layout ends here; ViewDataBinding inflates it and returns the
    // binding typed by the type argument.
    return ViewDataBinding.<FragRegisterStepOneBinding>inflateInternal(inflater, R.layout.frag_register_step_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragRegisterStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are set on the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragRegisterStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragRegisterStepOneBinding>inflateInternal(inflater, R.layout.frag_register_step_one, null, false, component);
  }

  public static FragRegisterStepOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragRegisterStepOneBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view tree already inflated from frag_register_step_one; the lookup uses this
    // layout id, so the cast matches.
    return (FragRegisterStepOneBinding)bind(component, view, R.layout.frag_register_step_one);
  }
}
