/*
 * Holds final references to the eight views of the match_frag layout and static factories that
 * either inflate that layout or wrap a view already inflated from it. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads do the work through ViewDataBinding's inflateInternal or bind, always naming
 * R.layout.match_frag, so the returned object is the concrete subclass for this layout. The layout
 * declares no variables, so callers only read the view fields.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordaza.dilmil.android.R;
import com.dordaza.widget.LProgressBar;

public abstract class MatchFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView matchNoticeHorn;

  @NonNull
  public final TextView matchOver;

  @NonNull
  public final LProgressBar matchProgress;

  @NonNull
  public final TextView matchSkip;

  @NonNull
  public final TextView matchTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Receives views that the concrete subclass has already looked up, so each field is set exactly
   * once and never changes afterwards; _localFieldCount goes straight to ViewDataBinding.
   */
  protected MatchFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView matchNoticeHorn, TextView matchOver, LProgressBar matchProgress,
      TextView matchSkip, TextView matchTitle, RecyclerView recyclerView, LinearLayout rootView,
      LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.matchNoticeHorn = matchNoticeHorn;
    this.matchOver = matchOver;
    this.matchProgress = matchProgress;
    this.matchSkip = matchSkip;
    this.matchTitle = matchTitle;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, as in LayoutInflater.
   */
  @NonNull
  public static MatchFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MatchFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchFragBinding>inflateInternal(inflater, R.layout.match_frag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from any
   * container.
   */
  @NonNull
  public static MatchFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MatchFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MatchFragBinding>inflateInternal(inflater, R.layout.match_frag, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from match_frag; the cast in the deprecated overload
   * expects that layout, since R.layout.match_frag is what it passes to bind.
   */
  public static MatchFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MatchFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (MatchFragBinding)bind(component, view, R.layout.match_frag);
  }
}
