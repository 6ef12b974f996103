/*
 * Abstract data binding for the account_frag_my_home profile screen: it exposes 34 views of that
 * layout as final public fields and holds two bindable variables, the user's SelfInfoEntity and
 * the MyHomeFragment. AccountFragMyHomeBindingImpl implements setUser and setFm, copies user
 * values into text views and installs the fragment as the click listener. Callers obtain an
 * instance through the static inflate and bind factories, which all route to ViewDataBinding with
 * the account_frag_my_home layout id.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dordaza.dilmil.android.R;
import com.dordaza.dilmil.entity.SelfInfoEntity;
import com.dordaza.torvozo.ui.account.MyHomeFragment;
import com.dordaza.library.view.TitleBarLayout;
import com.dordaza.widget.LProgressBar;

public abstract class AccountFragMyHomeBinding extends ViewDataBinding {
  /**
   * Its click listener is whatever fragment setFm supplies, including null.
   */
  @NonNull
  public final ImageView gameJackpotEnter;

  /**
   * The binding sets neither text nor listener on line1 or line3; only line2 gets a click
   * listener.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * matchLayout, matchProgress and matchTitle receive no data or listener from the binding; only
   * matchQuestion gets a click listener.
   */
  @NonNull
  public final RelativeLayout matchLayout;

  @NonNull
  public final LProgressBar matchProgress;

  @NonNull
  public final ImageView matchQuestion;

  @NonNull
  public final TextView matchTitle;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final ImageView uHomeBanner;

  @NonNull
  public final TextView uHomeBase;

  @NonNull
  public final ConstraintLayout uHomeBaseLayout;

  @NonNull
  public final TextView uHomeCert;

  @NonNull
  public final ConstraintLayout uHomeCertLayout;

  @NonNull
  public final TextView uHomeComment;

  @NonNull
  public final TextView uHomeDynamic;

  @NonNull
  public final TextView uHomeFocus;

  @NonNull
  public final TextView uHomeGift;

  @NonNull
  public final TextView uHomeGood;

  /**
   * The binding sets only its click listener, not its image.
   */
  @NonNull
  public final ShapeableImageView uHomeHead;

  /**
   * The binding supplies no adapter or items for this RecyclerView.
   */
  @NonNull
  public final RecyclerView uHomeImages;

  @NonNull
  public final ConstraintLayout uHomeImagesLayout;

  @NonNull
  public final TextView uHomeLike;

  /**
   * Shows user.true_name after each binding pass that follows a user change.
   */
  @NonNull
  public final TextView uHomeNick;

  /**
   * uHomeNum1 to uHomeNum3 show heart_count, wallet point and wallet rankNo as decimal strings,
   * and "0" when the user or wallet is null.
   */
  @NonNull
  public final TextView uHomeNum1;

  @NonNull
  public final TextView uHomeNum2;

  @NonNull
  public final TextView uHomeNum3;

  @NonNull
  public final TextView uHomePhotoTip;

  @NonNull
  public final ImageView uHomePreview;

  @NonNull
  public final TextView uHomeSet;

  @NonNull
  public final TextView uHomeSpouse;

  @NonNull
  public final TextView uHomeVip;

  @NonNull
  public final TextView uHomeWallet;

  @NonNull
  public final TextView uHomeWelfare;

  /**
   * The subclass reads this only inside executeBindings, so later edits to the entity's fields
   * appear only after another setUser or invalidateAll.
   */
  @Bindable
  protected SelfInfoEntity mUser;

  /**
   * Setting null here clears the click listeners on the next binding pass.
   */
  @Bindable
  protected MyHomeFragment mFm;

  /**
   * The subclass passes the views in this parameter order; this constructor only stores them.
   */
  protected AccountFragMyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gameJackpotEnter, View line1, View line2, View line3, RelativeLayout matchLayout,
      LProgressBar matchProgress, ImageView matchQuestion, TextView matchTitle,
      TitleBarLayout titleBar, ImageView uHomeBanner, TextView uHomeBase,
      ConstraintLayout uHomeBaseLayout, TextView uHomeCert, ConstraintLayout uHomeCertLayout,
      TextView uHomeComment, TextView uHomeDynamic, TextView uHomeFocus, TextView uHomeGift,
      TextView uHomeGood, ShapeableImageView uHomeHead, RecyclerView uHomeImages,
      ConstraintLayout uHomeImagesLayout, TextView uHomeLike, TextView uHomeNick,
      TextView uHomeNum1, TextView uHomeNum2, TextView uHomeNum3, TextView uHomePhotoTip,
      ImageView uHomePreview, TextView uHomeSet, TextView uHomeSpouse, TextView uHomeVip,
      TextView uHomeWallet, TextView uHomeWelfare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameJackpotEnter = gameJackpotEnter;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.matchLayout = matchLayout;
    this.matchProgress = matchProgress;
    this.matchQuestion = matchQuestion;
    this.matchTitle = matchTitle;
    this.titleBar = titleBar;
    this.uHomeBanner = uHomeBanner;
    this.uHomeBase = uHomeBase;
    this.uHomeBaseLayout = uHomeBaseLayout;
    this.uHomeCert = uHomeCert;
    this.uHomeCertLayout = uHomeCertLayout;
    this.uHomeComment = uHomeComment;
    this.uHomeDynamic = uHomeDynamic;
    this.uHomeFocus = uHomeFocus;
    this.uHomeGift = uHomeGift;
    this.uHomeGood = uHomeGood;
    this.uHomeHead = uHomeHead;
    this.uHomeImages = uHomeImages;
    this.uHomeImagesLayout = uHomeImagesLayout;
    this.uHomeLike = uHomeLike;
    this.uHomeNick = uHomeNick;
    this.uHomeNum1 = uHomeNum1;
    this.uHomeNum2 = uHomeNum2;
    this.uHomeNum3 = uHomeNum3;
    this.uHomePhotoTip = uHomePhotoTip;
    this.uHomePreview = uHomePreview;
    this.uHomeSet = uHomeSet;
    this.uHomeSpouse = uHomeSpouse;
    this.uHomeVip = uHomeVip;
    this.uHomeWallet = uHomeWallet;
    this.uHomeWelfare = uHomeWelfare;
  }

  /**
   * Returns the stored value even if the views have not been rebound from it yet.
   */
  @Nullable
  public SelfInfoEntity getUser() {
    return mUser;
  }

  @Nullable
  public MyHomeFragment getFm() {
    return mFm;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on
   * the next binding pass rather than inside this call.
   */
  public abstract void setUser(@Nullable SelfInfoEntity user);

  public abstract void setFm(@Nullable MyHomeFragment fm);

  @NonNull
  public static AccountFragMyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountFragMyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountFragMyHomeBinding>inflateInternal(inflater, R.layout.account_frag_my_home, root, attachToRoot, component);
  }

  @NonNull
  public static AccountFragMyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountFragMyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<AccountFragMyHomeBinding>inflateInternal(inflater, R.layout.account_frag_my_home, null, false, component);
  }

  public static AccountFragMyHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountFragMyHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from account_frag_my_home.
    return (AccountFragMyHomeBinding)bind(component, view, R.layout.account_frag_my_home);
  }
}
