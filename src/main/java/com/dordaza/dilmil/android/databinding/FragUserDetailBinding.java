/*
 * Gives typed access to frag_user_detail through eighteen final view fields and one bindable
 * variable, user, of type SelfInfoEntity. The fields include buttons, text views, an EditText, two
 * LinearLayouts, a custom TitleBarLayout, a Banner and a RadioGroup, and all are assigned once by
 * the constructor. The static inflate and bind overloads fill in DataBindingUtil's default
 * component when none is given and create or attach the binding for this layout through
 * ViewDataBinding. Storing and reacting to user is left to the abstract setUser.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.dilmil.entity.SelfInfoEntity;
import com.dordaza.library.view.TitleBarLayout;
import com.youth.banner.Banner;

/**
 * Abstract: a concrete subclass supplies setUser and the rebind logic, and this class holds the
 * views and the user field.
 */
public abstract class FragUserDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button infoActionChat;

  @NonNull
  public final LinearLayout infoActionLayout;

  @NonNull
  public final Button infoActionLike;

  @NonNull
  public final Button infoActionMsg;

  @NonNull
  public final EditText infoActionMsgInput;

  @NonNull
  public final LinearLayout infoActionMsgLayout;

  @NonNull
  public final Button infoActionMsgSend;

  @NonNull
  public final TextView infoAttrsValue;

  @NonNull
  public final TextView infoCoin;

  @NonNull
  public final TextView infoLivePlace;

  @NonNull
  public final TextView infoName;

  @NonNull
  public final TextView infoNum1;

  @NonNull
  public final TextView infoNum2;

  @NonNull
  public final TextView infoNum3;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * uHomeNum2 keeps its name as given; it sits beside the infoNum fields but is a separate
   * TextView.
   */
  @NonNull
  public final TextView uHomeNum2;

  /**
   * Banner comes from the com.youth.banner library, and the element bound here must be of that
   * type for the binding to be built.
   */
  @NonNull
  public final Banner userImage;

  @NonNull
  public final RadioGroup userImageIndicator;

  @Bindable
  protected SelfInfoEntity mUser;

  /**
   * The view parameters are in alphabetical order by field name, and each one is assigned to the
   * field of the same name in the body below.
   */
  protected FragUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button infoActionChat, LinearLayout infoActionLayout, Button infoActionLike,
      Button infoActionMsg, EditText infoActionMsgInput, LinearLayout infoActionMsgLayout,
      Button infoActionMsgSend, TextView infoAttrsValue, TextView infoCoin, TextView infoLivePlace,
      TextView infoName, TextView infoNum1, TextView infoNum2, TextView infoNum3,
      TitleBarLayout titleBar, TextView uHomeNum2, Banner userImage,
      RadioGroup userImageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoActionChat = infoActionChat;
    this.infoActionLayout = infoActionLayout;
    this.infoActionLike = infoActionLike;
    this.infoActionMsg = infoActionMsg;
    this.infoActionMsgInput = infoActionMsgInput;
    this.infoActionMsgLayout = infoActionMsgLayout;
    this.infoActionMsgSend = infoActionMsgSend;
    this.infoAttrsValue = infoAttrsValue;
    this.infoCoin = infoCoin;
    this.infoLivePlace = infoLivePlace;
    this.infoName = infoName;
    this.infoNum1 = infoNum1;
    this.infoNum2 = infoNum2;
    this.infoNum3 = infoNum3;
    this.titleBar = titleBar;
    this.uHomeNum2 = uHomeNum2;
    this.userImage = userImage;
    this.userImageIndicator = userImageIndicator;
  }

  /**
   * Abstract so that the subclass can store the value together with marking the binding dirty and
   * requesting a rebind.
   */
  public abstract void setUser(@Nullable SelfInfoEntity user);

  /**
   * Returns the last user given to setUser, or null if none has been set or null was passed.
   */
  @Nullable
  public SelfInfoEntity getUser() {
    return mUser;
  }

  /**
   * attachToRoot true adds the layout to root; false takes only layout parameters from root.
   */
  @NonNull
  public static FragUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragUserDetailBinding>inflateInternal(inflater, R.layout.frag_user_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout parameters are applied to the root view.
   */
  @NonNull
  public static FragUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragUserDetailBinding>inflateInternal(inflater, R.layout.frag_user_detail, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from frag_user_detail, because that layout id is
   * passed on to choose the binding.
   */
  public static FragUserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast holds only when the binding returned was built for frag_user_detail.
    return (FragUserDetailBinding)bind(component, view, R.layout.frag_user_detail);
  }
}
