/*
 * Gives typed access to the eleven views of the frag_register_step_two layout. These are a
 * TitleBarLayout, two ViewSwitchers, three EditTexts, a TextView, a RecyclerView and three submit
 * Buttons. The static inflate and bind entry points create or attach the binding. The shorter
 * overloads add the default binding component and forward to the Object-component forms, which
 * hand the layout id to ViewDataBinding. The concrete subclass built there sets every final field
 * through the protected constructor, whose parameters follow field-name order.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordaza.dilmil.android.R;
import com.dordaza.library.view.TitleBarLayout;

/**
 * Callers use this abstract type; the object behind it is the concrete subclass that
 * ViewDataBinding creates for frag_register_step_two.
 */
public abstract class FragRegisterStepTwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView inputUserBirthdayYear;

  @NonNull
  public final EditText inputUserEmail;

  @NonNull
  public final EditText inputUserFirstName;

  @NonNull
  public final EditText inputUserLastName;

  @NonNull
  public final RecyclerView recycleViewSex;

  @NonNull
  public final Button submitUserBirthday;

  @NonNull
  public final Button submitUserEmail;

  @NonNull
  public final Button submitUserName;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Both ViewSwitcher fields are distinct views; their ids map to separate slots, 2 and 8, in the
   * subclass.
   */
  @NonNull
  public final ViewSwitcher viewSwitcher01;

  @NonNull
  public final ViewSwitcher viewSwitcher02;

  /**
   * The eleven view parameters are sorted by field name, so their order differs from the layout
   * order used by the subclass's id map.
   */
  protected FragRegisterStepTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inputUserBirthdayYear, EditText inputUserEmail, EditText inputUserFirstName,
      EditText inputUserLastName, RecyclerView recycleViewSex, Button submitUserBirthday,
      Button submitUserEmail, Button submitUserName, TitleBarLayout titleBar,
      ViewSwitcher viewSwitcher01, ViewSwitcher viewSwitcher02) {
    // The base class receives _localFieldCount as the number of observable fields to track; the
    // subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final and set only here, so each view reference is fixed for the life of the
    // binding.
    this.inputUserBirthdayYear = inputUserBirthdayYear;
    this.inputUserEmail = inputUserEmail;
    this.inputUserFirstName = inputUserFirstName;
    this.inputUserLastName = inputUserLastName;
    this.recycleViewSex = recycleViewSex;
    this.submitUserBirthday = submitUserBirthday;
    this.submitUserEmail = submitUserEmail;
    this.submitUserName = submitUserName;
    this.titleBar = titleBar;
    this.viewSwitcher01 = viewSwitcher01;
    this.viewSwitcher02 = viewSwitcher02;
  }

  @NonNull
  public static FragRegisterStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added under root; with false it stays detached, and root,
    // which may be null, gives only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragRegisterStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parented inflation ends here: ViewDataBinding inflates R.layout.frag_register_step_two and
    // returns a binding of the type argument's type.
    return ViewDataBinding.<FragRegisterStepTwoBinding>inflateInternal(inflater, R.layout.frag_register_step_two, root, attachToRoot, component);
  }

  @NonNull
  public static FragRegisterStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root view without container layout parameters until it
    // is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragRegisterStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragRegisterStepTwoBinding>inflateInternal(inflater, R.layout.frag_register_step_two, null, false, component);
  }

  public static FragRegisterStepTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragRegisterStepTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view tree already inflated from frag_register_step_two; the lookup uses that
    // layout id, so the cast is consistent.
    return (FragRegisterStepTwoBinding)bind(component, view, R.layout.frag_register_step_two);
  }
}
