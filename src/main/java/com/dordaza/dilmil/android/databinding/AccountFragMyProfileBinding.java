/*
 * Holds typed references to the named views of the account_frag_my_profile layout, one bindable
 * variable named click, and static factories that inflate or bind the layout. Each factory ends in
 * a ViewDataBinding call with R.layout.account_frag_my_profile, and the overloads without a
 * component pass DataBindingUtil's default component. The constructor sets the view fields once; a
 * concrete subclass calls it with views it has already looked up. The variable lives in mClick:
 * setClick is abstract so the subclass stores the value and schedules a rebind, while getClick
 * only reads the field.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.dordaza.dilmil.android.R;
import com.dordaza.torvozo.ui.account.MyProfileFragment;
import com.dordaza.torvozo.view.AccountProfileItemLayout;
import com.dordaza.library.view.TitleBarLayout;

public abstract class AccountFragMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final AccountProfileItemLayout editBirthday;

  @NonNull
  public final AccountProfileItemLayout editEduc;

  @NonNull
  public final AccountProfileItemLayout editGender;

  @NonNull
  public final ShapeableImageView editHead;

  @NonNull
  public final TextView editHeadGallery;

  @NonNull
  public final TextView editHeadStatus;

  @NonNull
  public final TextView editHeadText;

  @NonNull
  public final AccountProfileItemLayout editHeight;

  @NonNull
  public final AccountProfileItemLayout editHometown;

  @NonNull
  public final AccountProfileItemLayout editIncome;

  @NonNull
  public final AccountProfileItemLayout editJob;

  @NonNull
  public final AccountProfileItemLayout editNick;

  @NonNull
  public final AccountProfileItemLayout editObjAge;

  @NonNull
  public final AccountProfileItemLayout editObjEduc;

  @NonNull
  public final AccountProfileItemLayout editObjHeight;

  @NonNull
  public final AccountProfileItemLayout editObjHometown;

  @NonNull
  public final AccountProfileItemLayout editObjIncome;

  @NonNull
  public final AccountProfileItemLayout editObjJob;

  @NonNull
  public final AccountProfileItemLayout editObjWeight;

  @NonNull
  public final AccountProfileItemLayout editObjWork;

  @NonNull
  public final AccountProfileItemLayout editWeight;

  @NonNull
  public final AccountProfileItemLayout editWork;

  @NonNull
  public final TabLayout profileTab;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Last fragment passed to setClick, null until then; the subclass hands it to nineteen views as
   * their click listener when it next binds.
   */
  @Bindable
  protected MyProfileFragment mClick;

  /**
   * Only assigns what it is handed, with no lookup or checks, so arguments must arrive in this
   * order; swapping two AccountProfileItemLayout arguments would still compile but point a field
   * at the wrong row. _localFieldCount is the number of observable fields the base class watches.
   */
  protected AccountFragMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, AccountProfileItemLayout editBirthday, AccountProfileItemLayout editEduc,
      AccountProfileItemLayout editGender, ShapeableImageView editHead,
      TextView editHeadGallery, TextView editHeadStatus, TextView editHeadText,
      AccountProfileItemLayout editHeight, AccountProfileItemLayout editHometown,
      AccountProfileItemLayout editIncome, AccountProfileItemLayout editJob,
      AccountProfileItemLayout editNick, AccountProfileItemLayout editObjAge,
      AccountProfileItemLayout editObjEduc, AccountProfileItemLayout editObjHeight,
      AccountProfileItemLayout editObjHometown, AccountProfileItemLayout editObjIncome,
      AccountProfileItemLayout editObjJob, AccountProfileItemLayout editObjWeight,
      AccountProfileItemLayout editObjWork, AccountProfileItemLayout editWeight,
      AccountProfileItemLayout editWork, TabLayout profileTab, ViewSwitcher switcher,
      TitleBarLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.editBirthday = editBirthday;
    this.editEduc = editEduc;
    this.editGender = editGender;
    this.editHead = editHead;
    this.editHeadGallery = editHeadGallery;
    this.editHeadStatus = editHeadStatus;
    this.editHeadText = editHeadText;
    this.editHeight = editHeight;
    this.editHometown = editHometown;
    this.editIncome = editIncome;
    this.editJob = editJob;
    this.editNick = editNick;
    this.editObjAge = editObjAge;
    this.editObjEduc = editObjEduc;
    this.editObjHeight = editObjHeight;
    this.editObjHometown = editObjHometown;
    this.editObjIncome = editObjIncome;
    this.editObjJob = editObjJob;
    this.editObjWeight = editObjWeight;
    this.editObjWork = editObjWork;
    this.editWeight = editWeight;
    this.editWork = editWork;
    this.profileTab = profileTab;
    this.switcher = switcher;
    this.titleBar = titleBar;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so listeners change at
   * the next executeBindings rather than at once; null is allowed.
   */
  public abstract void setClick(@Nullable MyProfileFragment click);

  @Nullable
  public MyProfileFragment getClick() {
    return mClick;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static AccountFragMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil#setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountFragMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id through DataBindingUtil and casts the result to this
    // type; component may be null.
    return ViewDataBinding.<AccountFragMyProfileBinding>inflateInternal(inflater, R.layout.account_frag_my_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters until the caller adds
   * it.
   */
  @NonNull
  public static AccountFragMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil#setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountFragMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<AccountFragMyProfileBinding>inflateInternal(inflater, R.layout.account_frag_my_profile, null, false, component);
  }

  /**
   * For a view tree already inflated from account_frag_my_profile; uses the default component.
   */
  @NonNull
  public static AccountFragMyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil#setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountFragMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for this layout id, so the cast narrows it; view
    // is expected to be this layout's root.
    return (AccountFragMyProfileBinding)bind(component, view, R.layout.account_frag_my_profile);
  }
}
