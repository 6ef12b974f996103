/*
 * Typed view holder for the frag_perfect layout, which exposes seven views: a TitleBarLayout, an
 * EditText, a TextView, a RadioGroup with two RadioButton fields, and a Button. All static inflate
 * and bind overloads end in the ViewDataBinding base with R.layout.frag_perfect; those without a
 * component supply DataBindingUtil's default. The subclass that base creates hands the views to
 * the protected constructor, which stores each one in a public final field. Callers then work with
 * the views directly through these fields.
 */
package com.dordaza.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.account.R;
import com.dordaza.library.view.TitleBarLayout;

public abstract class FragPerfectBinding extends ViewDataBinding {
  /**
   * Declared as TextView, not EditText, so any value shown here has to be set by code through
   * setText.
   */
  @NonNull
  public final TextView regBirthday;

  @NonNull
  public final EditText regNick;

  /**
   * The group is held next to the two RadioButton fields, so callers can read the checked id from
   * the group or work with each button directly.
   */
  @NonNull
  public final RadioGroup regSex;

  @NonNull
  public final RadioButton regSexMan;

  @NonNull
  public final RadioButton regSexWoman;

  @NonNull
  public final Button submitPrefect;

  /**
   * Held with its own TitleBarLayout type, so callers can use that class's members without a cast.
   */
  @NonNull
  public final TitleBarLayout titleBar;

  protected FragPerfectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView regBirthday, EditText regNick, RadioGroup regSex, RadioButton regSexMan,
      RadioButton regSexWoman, Button submitPrefect, TitleBarLayout titleBar) {
    // The base constructor runs first, recording the root and the number of observable fields
    // before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is stored in the field of the same name; the implementing class chooses the
    // array slot for each one.
    this.regBirthday = regBirthday;
    this.regNick = regNick;
    this.regSex = regSex;
    this.regSexMan = regSexMan;
    this.regSexWoman = regSexWoman;
    this.submitPrefect = submitPrefect;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragPerfectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only to build the root view's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragPerfectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.frag_perfect selects both the XML that is inflated and the binding class created
    // for it.
    return ViewDataBinding.<FragPerfectBinding>inflateInternal(inflater, R.layout.frag_perfect, root, attachToRoot, component);
  }

  @NonNull
  public static FragPerfectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragPerfectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returned without a parent, so the caller adds the tree to a container itself.
    return ViewDataBinding.<FragPerfectBinding>inflateInternal(inflater, R.layout.frag_perfect, null, false, component);
  }

  public static FragPerfectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragPerfectBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from frag_perfect instead of inflating a new one.
    return (FragPerfectBinding)bind(component, view, R.layout.frag_perfect);
  }
}
