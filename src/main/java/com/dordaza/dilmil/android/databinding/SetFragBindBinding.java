/*
 * Exposes the three rows of the set_frag_bind layout, each a LinearLayout paired with its
 * ImageView icon, plus a bindable fm variable of type SetBindFragment. Callers get an instance
 * through an inflate or bind overload, each of which resolves the concrete subclass through
 * ViewDataBinding, and then call setFm. When bindings run, the subclass uses the stored fragment
 * as the three rows' click listener. getFm returns whatever fragment was stored last.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.torvozo.ui.set.SetBindFragment;

public abstract class SetFragBindBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bindQq;

  @NonNull
  public final ImageView bindQqIcon;

  @NonNull
  public final LinearLayout bindWx;

  @NonNull
  public final ImageView bindWxIcon;

  @NonNull
  public final LinearLayout bindZfb;

  @NonNull
  public final ImageView bindZfbIcon;

  @Bindable
  protected SetBindFragment mFm;

  /**
   * The six views are fixed here and cannot be replaced. The subclass chooses which slot of its
   * binding array fills each parameter.
   */
  protected SetFragBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bindQq, ImageView bindQqIcon, LinearLayout bindWx, ImageView bindWxIcon,
      LinearLayout bindZfb, ImageView bindZfbIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindQq = bindQq;
    this.bindQqIcon = bindQqIcon;
    this.bindWx = bindWx;
    this.bindWxIcon = bindWxIcon;
    this.bindZfb = bindZfb;
    this.bindZfbIcon = bindZfbIcon;
  }

  /**
   * The subclass implements this: it stores the fragment, marks it dirty and schedules a rebind,
   * so the click listeners change only on the next binding pass.
   */
  public abstract void setFm(@Nullable SetBindFragment fm);

  @Nullable
  public SetBindFragment getFm() {
    // Returns the stored field without triggering a rebind. It is null before the first setFm.
    return mFm;
  }

  @NonNull
  public static SetFragBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SetFragBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates set_frag_bind under root and returns its binding. attachToRoot decides whether the
    // new view is added to root.
    return ViewDataBinding.<SetFragBindBinding>inflateInternal(inflater, R.layout.set_frag_bind, root, attachToRoot, component);
  }

  @NonNull
  public static SetFragBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SetFragBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // add it to a container.
    return ViewDataBinding.<SetFragBindBinding>inflateInternal(inflater, R.layout.set_frag_bind, null, false, component);
  }

  public static SetFragBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SetFragBindBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from set_frag_bind rather than creating a new one.
    return (SetFragBindBinding)bind(component, view, R.layout.set_frag_bind);
  }
}
