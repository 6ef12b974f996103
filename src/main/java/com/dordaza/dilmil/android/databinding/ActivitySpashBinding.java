/*
 * Gives typed access to the activity_spash layout: its ViewPager and RadioGroup become final
 * fields once a concrete subclass has found them in the inflated tree. The static inflate
 * overloads inflate the layout and bind it in one step, while bind attaches to a view tree that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component and
 * forward to the deprecated Object-typed versions, which do the actual work.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dordaza.dilmil.android.R;

/**
 * Abstract, so a binding always comes from a subclass that supplies both looked-up views to the
 * protected constructor.
 */
public abstract class ActivitySpashBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup pagerIndicator;

  @NonNull
  public final ViewPager viewPager;

  protected ActivitySpashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup pagerIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerIndicator = pagerIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySpashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySpashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpashBinding>inflateInternal(inflater, R.layout.activity_spash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySpashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the result detached, so the caller must add the returned
    // root view to a hierarchy itself.
    return ViewDataBinding.<ActivitySpashBinding>inflateInternal(inflater, R.layout.activity_spash, null, false, component);
  }

  public static ActivitySpashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySpashBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view tree using the activity_spash layout id, then
    // narrows it to this type.
    return (ActivitySpashBinding)bind(component, view, R.layout.activity_spash);
  }
}
