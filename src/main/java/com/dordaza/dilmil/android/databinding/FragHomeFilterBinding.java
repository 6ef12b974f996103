/*
 * Gives typed access to the frag_home_filter layout: the title bar, one RelativeLayout per filter
 * row, the TextViews in those rows, and two bindable variables, a HomeFilterFragment and a
 * HomeFilterModel. Callers get an instance from the static inflate overloads, which inflate
 * R.layout.frag_home_filter, or from bind, which wraps a view already inflated from it.
 * FragHomeFilterBindingImpl implements setFm and setFilter. Each setter stores its value in the
 * protected field and schedules a rebind, and the rebind writes the model's strings into eight
 * value TextViews and makes the fragment their click listener.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.dilmil.entity.HomeFilterModel;
import com.dordaza.dilmil.ui.home.HomeFilterFragment;
import com.dordaza.library.view.TitleBarLayout;

public abstract class FragHomeFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterAge;

  @NonNull
  public final RelativeLayout filterAgeLayout;

  @NonNull
  public final TextView filterBind;

  @NonNull
  public final RelativeLayout filterBindLayout;

  /**
   * Label view in the bind row. Like filterIncomeText, the implementing class never sets its text
   * or its click listener, unlike the eight value TextViews.
   */
  @NonNull
  public final TextView filterBindText;

  @NonNull
  public final TextView filterEduc;

  @NonNull
  public final RelativeLayout filterEducLayout;

  @NonNull
  public final TextView filterHeight;

  @NonNull
  public final RelativeLayout filterHeightLayout;

  @NonNull
  public final TextView filterIncome;

  @NonNull
  public final RelativeLayout filterIncomeLayout;

  @NonNull
  public final TextView filterIncomeText;

  @NonNull
  public final TextView filterJob;

  @NonNull
  public final RelativeLayout filterJobLayout;

  @NonNull
  public final TextView filterLive;

  @NonNull
  public final RelativeLayout filterLiveLayout;

  @NonNull
  public final TextView filterSex;

  @NonNull
  public final RelativeLayout filterSexLayout;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Protected so the implementing class can assign it directly in setFm. getFm returns whatever
   * was last set, which may be null.
   */
  @Bindable
  protected HomeFilterFragment mFm;

  /**
   * Assigned directly by setFilter in the implementing class. executeBindings reads the row texts
   * from it only when it is non-null.
   */
  @Bindable
  protected HomeFilterModel mFilter;

  /**
   * Only stores the views that the subclass has already located. _localFieldCount is the number of
   * observable fields the binding watches, and the implementation passes 0.
   */
  protected FragHomeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterAge, RelativeLayout filterAgeLayout, TextView filterBind,
      RelativeLayout filterBindLayout, TextView filterBindText, TextView filterEduc,
      RelativeLayout filterEducLayout, TextView filterHeight, RelativeLayout filterHeightLayout,
      TextView filterIncome, RelativeLayout filterIncomeLayout, TextView filterIncomeText,
      TextView filterJob, RelativeLayout filterJobLayout, TextView filterLive,
      RelativeLayout filterLiveLayout, TextView filterSex, RelativeLayout filterSexLayout,
      TitleBarLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterAge = filterAge;
    this.filterAgeLayout = filterAgeLayout;
    this.filterBind = filterBind;
    this.filterBindLayout = filterBindLayout;
    this.filterBindText = filterBindText;
    this.filterEduc = filterEduc;
    this.filterEducLayout = filterEducLayout;
    this.filterHeight = filterHeight;
    this.filterHeightLayout = filterHeightLayout;
    this.filterIncome = filterIncome;
    this.filterIncomeLayout = filterIncomeLayout;
    this.filterIncomeText = filterIncomeText;
    this.filterJob = filterJob;
    this.filterJobLayout = filterJobLayout;
    this.filterLive = filterLive;
    this.filterLiveLayout = filterLiveLayout;
    this.filterSex = filterSex;
    this.filterSexLayout = filterSexLayout;
    this.titleBar = titleBar;
  }

  /**
   * In the implementation this marks only the click-listener work dirty and requests a rebind.
   * Passing null clears the listeners on the eight value TextViews at the next rebind.
   */
  public abstract void setFm(@Nullable HomeFilterFragment fm);

  @Nullable
  public HomeFilterFragment getFm() {
    return mFm;
  }

  /**
   * Passing null makes the next rebind set every value TextView's text to null, because the
   * getters are read only from a non-null model.
   */
  public abstract void setFilter(@Nullable HomeFilterModel filter);

  @Nullable
  public HomeFilterModel getFilter() {
    return mFilter;
  }

  @NonNull
  public static FragHomeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component held by
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragHomeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has the LayoutInflater meaning: when true, the inflated view is added to root.
    return ViewDataBinding.<FragHomeFilterBinding>inflateInternal(inflater, R.layout.frag_home_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragHomeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragHomeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragHomeFilterBinding>inflateInternal(inflater, R.layout.frag_home_filter, null, false, component);
  }

  public static FragHomeFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragHomeFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a frag_home_filter layout for the cast to this binding type to
    // hold.
    return (FragHomeFilterBinding)bind(component, view, R.layout.frag_home_filter);
  }
}
