/*
 * Gives access to the two views of the test_frag layout, a TigerRecyclerView and a start button,
 * as public final fields. The static inflate overloads create the layout, and the bind overloads
 * attach to an existing one. Each overload reaches ViewDataBinding with the layout id and a
 * binding component, and ViewDataBinding builds the concrete subclass. No variables are declared,
 * so callers work with the fields directly.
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
import com.dordaza.torvozo.view.TigerRecyclerView;

public abstract class TestFragBinding extends ViewDataBinding {
  @NonNull
  public final TigerRecyclerView recyclerTest;

  @NonNull
  public final Button start;

  /**
   * Both views are fixed once here. The subclass chooses the binding slot for each.
   */
  protected TestFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TigerRecyclerView recyclerTest, Button start) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerTest = recyclerTest;
    this.start = start;
  }

  @NonNull
  public static TestFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil's default, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TestFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates test_frag under root and returns its binding. The view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<TestFragBinding>inflateInternal(inflater, R.layout.test_frag, root, attachToRoot, component);
  }

  @NonNull
  public static TestFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TestFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not added to any container.
    return ViewDataBinding.<TestFragBinding>inflateInternal(inflater, R.layout.test_frag, null, false, component);
  }

  public static TestFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TestFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from test_frag instead of inflating a new one.
    return (TestFragBinding)bind(component, view, R.layout.test_frag);
  }
}
