/*
 * Gives typed access to the two views of the frag_register_step_four layout: a RecyclerView and a
 * TitleBarLayout. The static inflate and bind entry points create or attach the binding. The
 * overloads without a component look up the default binding component and forward to the
 * Object-component overloads. Those pass R.layout.frag_register_step_four to ViewDataBinding, and
 * the concrete subclass it builds fills both final fields through the protected constructor.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordaza.dilmil.android.R;
import com.dordaza.library.view.TitleBarLayout;

/**
 * Callers hold this abstract type; inflate and bind return the concrete subclass made for this
 * layout.
 */
public abstract class FragRegisterStepFourBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView otherRecycler;

  @NonNull
  public final TitleBarLayout titleBar;

  protected FragRegisterStepFourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView otherRecycler, TitleBarLayout titleBar) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.otherRecycler = otherRecycler;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragRegisterStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree under root; false keeps it detached and uses root,
    // if given, only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragRegisterStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parented inflation ends here, with ViewDataBinding inflating the layout and returning a
    // binding of the type named in the type argument.
    return ViewDataBinding.<FragRegisterStepFourBinding>inflateInternal(inflater, R.layout.frag_register_step_four, root, attachToRoot, component);
  }

  @NonNull
  public static FragRegisterStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the inflated root carries no container layout parameters until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragRegisterStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragRegisterStepFourBinding>inflateInternal(inflater, R.layout.frag_register_step_four, null, false, component);
  }

  public static FragRegisterStepFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragRegisterStepFourBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree inflated from frag_register_step_four; the lookup uses that
    // layout id, which keeps the cast consistent.
    return (FragRegisterStepFourBinding)bind(component, view, R.layout.frag_register_step_four);
  }
}
