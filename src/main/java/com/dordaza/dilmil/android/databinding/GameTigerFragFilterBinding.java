/*
 * Holds the views of the game_tiger_frag_filter layout: an age range seek bar with its text, three
 * radio buttons, a save button and a title bar. It declares no bindable variables, so it only
 * exposes views. The constructor stores them, and the static inflate and bind methods create an
 * instance from the layout.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.bradaza.views.SeekBarRangedView;
import com.dordaza.dilmil.android.R;
import com.dordaza.library.view.TitleBarLayout;

public abstract class GameTigerFragFilterBinding extends ViewDataBinding {
  /**
   * Custom ranged seek bar; the binding stores it and never reads or writes its values.
   */
  @NonNull
  public final SeekBarRangedView filterAge;

  @NonNull
  public final TextView filterAgeText;

  /**
   * The three choice buttons are separate fields, and the binding sets none of their checked
   * states.
   */
  @NonNull
  public final RadioButton filterAll;

  @NonNull
  public final RadioButton filterMan;

  @NonNull
  public final Button filterSave;

  @NonNull
  public final RadioButton filterWomen;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the views are stored as given.
   */
  protected GameTigerFragFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull SeekBarRangedView filterAge, @NonNull TextView filterAgeText,
      @NonNull RadioButton filterAll, @NonNull RadioButton filterMan, @NonNull Button filterSave,
      @NonNull RadioButton filterWomen, @NonNull TitleBarLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterAge = filterAge;
    this.filterAgeText = filterAgeText;
    this.filterAll = filterAll;
    this.filterMan = filterMan;
    this.filterSave = filterSave;
    this.filterWomen = filterWomen;
    this.titleBar = titleBar;
  }

  @NonNull
  public static GameTigerFragFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameTigerFragFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates game_tiger_frag_filter under root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<GameTigerFragFilterBinding>inflateInternal(inflater, R.layout.game_tiger_frag_filter, root, attachToRoot, component);
  }

  @NonNull
  public static GameTigerFragFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameTigerFragFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<GameTigerFragFilterBinding>inflateInternal(inflater, R.layout.game_tiger_frag_filter, null, false, component);
  }

  public static GameTigerFragFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameTigerFragFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was already inflated from game_tiger_frag_filter.
    return (GameTigerFragFilterBinding)bind(component, view, R.layout.game_tiger_frag_filter);
  }
}
