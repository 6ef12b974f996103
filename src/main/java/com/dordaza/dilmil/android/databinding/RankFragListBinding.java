/*
 * Declares the binding for the rank list screen. It holds final references to twenty-five views:
 * title bar, tabs, refresh layout, list, three ranked entries with head, image, name and points,
 * and the current user's row. It also holds five bindable values: a RankListFragment in mFm and
 * four RankMan entries for first, second, third and the current user. Getters read these fields
 * directly, while the setters are abstract so that the subclass can mark dirty bits and request a
 * rebind on every change. Static inflate and bind factories tie the type to
 * R.layout.rank_frag_list and pass the default component when none is given.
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
import com.google.android.material.tabs.TabLayout;
import com.dordaza.dilmil.android.R;
import com.dordaza.torvozo.ui.rank.RankListFragment;
import com.dordaza.torvozo.ui.rank.entity.RankMan;
import com.dordaza.library.view.TitleBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RankFragListBinding extends ViewDataBinding {
  /**
   * View fields are filled once in the constructor and never reassigned, so a reference taken from
   * them stays valid for the life of the binding.
   */
  @NonNull
  public final ImageView gameJackpotEnter;

  @NonNull
  public final TextView rankFirstFocus;

  @NonNull
  public final ImageView rankFirstHead;

  @NonNull
  public final ShapeableImageView rankFirstImage;

  @NonNull
  public final TextView rankFirstName;

  @NonNull
  public final TextView rankFocus;

  @NonNull
  public final ImageView rankFoot;

  @NonNull
  public final ShapeableImageView rankHead;

  @NonNull
  public final ConstraintLayout rankHeadLayout;

  @NonNull
  public final RelativeLayout rankMeLayout;

  @NonNull
  public final TextView rankMore;

  @NonNull
  public final TextView rankName;

  @NonNull
  public final TextView rankNo;

  @NonNull
  public final TextView rankSecondFocus;

  @NonNull
  public final ImageView rankSecondHead;

  @NonNull
  public final ShapeableImageView rankSecondImage;

  @NonNull
  public final TextView rankSecondName;

  @NonNull
  public final TabLayout rankTab;

  @NonNull
  public final TextView rankThirdFocus;

  @NonNull
  public final ImageView rankThirdHead;

  @NonNull
  public final ShapeableImageView rankThirdImage;

  @NonNull
  public final TextView rankThirdName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Read only by the click callbacks, which forward the tapped entry to it; no view displays
   * anything from it.
   */
  @Bindable
  protected RankListFragment mFm;

  /**
   * Supplies the image, name and points shown in the rankFirst views. A null entry leaves the name
   * and image null and shows the points as "0".
   */
  @Bindable
  protected RankMan mFirstMan;

  /**
   * Drives the rankSecond image, name and points in the same way the first entry drives the
   * rankFirst views.
   */
  @Bindable
  protected RankMan mSecondMan;

  /**
   * Drives the rankThird image, name and points in the same way.
   */
  @Bindable
  protected RankMan mThirdMan;

  /**
   * The current user's entry. Besides image, name and points it supplies the rank number and a VIP
   * flag that shows or hides an ImageView that has no field here.
   */
  @Bindable
  protected RankMan mMe;

  /**
   * _localFieldCount is how many observable fields the subclass watches. The subclass passes 0.
   */
  protected RankFragListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gameJackpotEnter, TextView rankFirstFocus, ImageView rankFirstHead,
      ShapeableImageView rankFirstImage, TextView rankFirstName, TextView rankFocus,
      ImageView rankFoot, ShapeableImageView rankHead, ConstraintLayout rankHeadLayout,
      RelativeLayout rankMeLayout, TextView rankMore, TextView rankName, TextView rankNo,
      TextView rankSecondFocus, ImageView rankSecondHead, ShapeableImageView rankSecondImage,
      TextView rankSecondName, TabLayout rankTab, TextView rankThirdFocus, ImageView rankThirdHead,
      ShapeableImageView rankThirdImage, TextView rankThirdName, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TitleBarLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameJackpotEnter = gameJackpotEnter;
    this.rankFirstFocus = rankFirstFocus;
    this.rankFirstHead = rankFirstHead;
    this.rankFirstImage = rankFirstImage;
    this.rankFirstName = rankFirstName;
    this.rankFocus = rankFocus;
    this.rankFoot = rankFoot;
    this.rankHead = rankHead;
    this.rankHeadLayout = rankHeadLayout;
    this.rankMeLayout = rankMeLayout;
    this.rankMore = rankMore;
    this.rankName = rankName;
    this.rankNo = rankNo;
    this.rankSecondFocus = rankSecondFocus;
    this.rankSecondHead = rankSecondHead;
    this.rankSecondImage = rankSecondImage;
    this.rankSecondName = rankSecondName;
    this.rankTab = rankTab;
    this.rankThirdFocus = rankThirdFocus;
    this.rankThirdHead = rankThirdHead;
    this.rankThirdImage = rankThirdImage;
    this.rankThirdName = rankThirdName;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  /**
   * Implemented by the subclass, which also marks a dirty bit and requests a rebind. Assigning mFm
   * directly would skip both steps.
   */
  public abstract void setFm(@Nullable RankListFragment fm);

  @Nullable
  public RankListFragment getFm() {
    return mFm;
  }

  public abstract void setFirstMan(@Nullable RankMan firstMan);

  @Nullable
  public RankMan getFirstMan() {
    return mFirstMan;
  }

  public abstract void setSecondMan(@Nullable RankMan secondMan);

  @Nullable
  public RankMan getSecondMan() {
    return mSecondMan;
  }

  public abstract void setThirdMan(@Nullable RankMan thirdMan);

  @Nullable
  public RankMan getThirdMan() {
    return mThirdMan;
  }

  /**
   * Each abstract setter in the subclass reports a property id to observers. This one reports 11,
   * the same id that setVariable maps to the current user.
   */
  public abstract void setMe(@Nullable RankMan me);

  @Nullable
  public RankMan getMe() {
    return mMe;
  }

  @NonNull
  public static RankFragListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankFragListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.rank_frag_list. With attachToRoot true the view is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<RankFragListBinding>inflateInternal(inflater, R.layout.rank_frag_list, root, attachToRoot, component);
  }

  @NonNull
  public static RankFragListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankFragListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the view unattached, with no layout parameters taken from a
    // parent.
    return ViewDataBinding.<RankFragListBinding>inflateInternal(inflater, R.layout.rank_frag_list, null, false, component);
  }

  @NonNull
  public static RankFragListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankFragListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built for an existing view, and the result is cast to
    // this type.
    return (RankFragListBinding)bind(component, view, R.layout.rank_frag_list);
  }
}
