/*
 * Gives typed access to the views of the reg_frag_info_perfect layout: a title bar, a nickname
 * field, a sex radio group with its two buttons, a birthday text view and a submit button. Static
 * inflate and bind factories create the binding or attach it to existing views. Each overload that
 * omits the component uses DataBindingUtil.getDefaultComponent() and delegates to the deprecated
 * overload, which passes R.layout.reg_frag_info_perfect to the ViewDataBinding helpers. The fields
 * are final and set once in the constructor, so the views a binding holds never change after it is
 * made.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.library.view.TitleBarLayout;
import com.dordaza.widget.XEditText;

public abstract class RegFragInfoPerfectBinding extends ViewDataBinding {
  @NonNull
  public final TextView regBirthday;

  @NonNull
  public final XEditText regNick;

  @NonNull
  public final RadioGroup regSex;

  @NonNull
  public final RadioButton regSexMan;

  @NonNull
  public final RadioButton regSexWoman;

  @NonNull
  public final Button submitPrefect;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Assigns the seven views in parameter order, so a subclass must pass them in this exact
   * sequence. regSexMan and regSexWoman share the RadioButton type, so swapping them still
   * type-checks but leaves each field holding the other button.
   */
  protected RegFragInfoPerfectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView regBirthday, XEditText regNick, RadioGroup regSex, RadioButton regSexMan,
      RadioButton regSexWoman, Button submitPrefect, TitleBarLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.regBirthday = regBirthday;
    this.regNick = regNick;
    this.regSex = regSex;
    this.regSexMan = regSexMan;
    this.regSexWoman = regSexWoman;
    this.submitPrefect = submitPrefect;
    this.titleBar = titleBar;
  }

  @NonNull
  public static RegFragInfoPerfectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegFragInfoPerfectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RegFragInfoPerfectBinding>inflateInternal(inflater, R.layout.reg_frag_info_perfect, parent, attachToParent, component);
  }

  @NonNull
  public static RegFragInfoPerfectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegFragInfoPerfectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegFragInfoPerfectBinding>inflateInternal(inflater, R.layout.reg_frag_info_perfect, null, false, component);
  }

  public static RegFragInfoPerfectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegFragInfoPerfectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding created for this layout id.
    return (RegFragInfoPerfectBinding)bind(component, view, R.layout.reg_frag_info_perfect);
  }
}
