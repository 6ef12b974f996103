/*
 * Typed view holder for the frag_delete layout. Every static inflate and bind overload ends in a
 * ViewDataBinding base call with R.layout.frag_delete; the subclass that base creates passes the
 * looked-up view to the protected constructor, which stores it in a public final field. Overloads
 * without a component argument supply DataBindingUtil's default component and delegate, so both
 * kinds of call reach the same inflateInternal or bind call. Callers then reach the button through
 * the field instead of searching the view tree.
 */
package com.dordaza.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.account.R;

public abstract class FragDeleteBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so the reference stays fixed for the
   * binding's life.
   */
  @NonNull
  public final Button submitAccept;

  protected FragDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitAccept) {
    // The base constructor must run before the field is set; it records the root view and the
    // number of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitAccept = submitAccept;
  }

  @NonNull
  public static FragDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the new tree to root, while false uses root
    // only to build the root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses both the XML that is inflated and the binding class that is created
    // for it; the type argument lets the result come back without a cast.
    return ViewDataBinding.<FragDeleteBinding>inflateInternal(inflater, R.layout.frag_delete, root, attachToRoot, component);
  }

  @NonNull
  public static FragDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the tree is returned detached and the root's XML layout attributes
    // are not turned into LayoutParams until the caller adds it somewhere.
    return ViewDataBinding.<FragDeleteBinding>inflateInternal(inflater, R.layout.frag_delete, null, false, component);
  }

  public static FragDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated from frag_delete instead of inflating a new one.
    return (FragDeleteBinding)bind(component, view, R.layout.frag_delete);
  }
}
