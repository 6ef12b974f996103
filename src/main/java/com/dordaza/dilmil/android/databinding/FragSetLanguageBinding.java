/*
 * Gives typed access to frag_set_language: a TitleBarLayout, a RadioGroup and four RadioButtons,
 * held in final fields that the constructor sets once. The static inflate and bind overloads fill
 * in DataBindingUtil's default component when none is given and create or attach a binding for
 * this layout through ViewDataBinding. No bindable variables are declared, so callers read and
 * drive these views directly.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.library.view.TitleBarLayout;

/**
 * Abstract: the concrete subclass resolves each field from its slot in the mapped view array and
 * implements the rebind callbacks.
 */
public abstract class FragSetLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton langEn;

  @NonNull
  public final RadioGroup langGroup;

  @NonNull
  public final RadioButton langJp;

  @NonNull
  public final RadioButton langSys;

  @NonNull
  public final RadioButton langZh;

  /**
   * TitleBarLayout comes from com.dordaza.library.view. The subclass casts slot 1 to it, so the
   * element with id title_bar must be of that type.
   */
  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * The parameters are in alphabetical order by field name, not layout order; the subclass passes
   * slots 5, 2, 6, 3, 4, 1 to line them up.
   */
  protected FragSetLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton langEn, RadioGroup langGroup, RadioButton langJp, RadioButton langSys,
      RadioButton langZh, TitleBarLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.langEn = langEn;
    this.langGroup = langGroup;
    this.langJp = langJp;
    this.langSys = langSys;
    this.langZh = langZh;
    this.titleBar = titleBar;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false only takes layout parameters from
   * root.
   */
  @NonNull
  public static FragSetLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragSetLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragSetLanguageBinding>inflateInternal(inflater, R.layout.frag_set_language, root, attachToRoot, component);
  }

  /**
   * Builds the layout with no parent, so no parent layout parameters are applied to its root.
   */
  @NonNull
  public static FragSetLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragSetLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragSetLanguageBinding>inflateInternal(inflater, R.layout.frag_set_language, null, false, component);
  }

  /**
   * The view must be the root of a frag_set_language tree, since that layout id is passed on to
   * pick the binding.
   */
  public static FragSetLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragSetLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the returned binding belongs to frag_set_language.
    return (FragSetLanguageBinding)bind(component, view, R.layout.frag_set_language);
  }
}
