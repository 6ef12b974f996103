/*
 * Binds the match_config_frag layout and exposes seven of its views as public fields: a
 * TitleBarLayout, a SmartRefreshLayout, a RecyclerView, two LinearLayouts, a CheckBox and a
 * Button. The layout declares no variables, so the binding acts only as a typed holder of view
 * references that callers wire up themselves. Instances come from the static inflate overloads,
 * which inflate by layout id, or from bind on a view already inflated from that layout. Every
 * overload called without a component uses DataBindingUtil's default component.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordaza.dilmil.android.R;
import com.dordaza.library.view.TitleBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MatchConfigFragBinding extends ViewDataBinding {
  /**
   * All seven view fields are final and set once in the constructor, so they point at the same
   * views for the life of the binding.
   */
  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final RecyclerView recyclerMatch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final Button submitDelete;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final LinearLayout viewBottom;

  /**
   * Parameters arrive in alphabetical order of field name, not in layout order; the implementation
   * picks each view from its own mapped slot.
   */
  protected MatchConfigFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linEmpty, RecyclerView recyclerMatch, SmartRefreshLayout refreshLayout,
      CheckBox selectAll, Button submitDelete, TitleBarLayout titleBar, LinearLayout viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linEmpty = linEmpty;
    this.recyclerMatch = recyclerMatch;
    this.refreshLayout = refreshLayout;
    this.selectAll = selectAll;
    this.submitDelete = submitDelete;
    this.titleBar = titleBar;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static MatchConfigFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated layout to root,
    // false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MatchConfigFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.match_config_frag and returns the binding created for that
    // layout.
    return ViewDataBinding.<MatchConfigFragBinding>inflateInternal(inflater, R.layout.match_config_frag, root, attachToRoot, component);
  }

  @NonNull
  public static MatchConfigFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MatchConfigFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<MatchConfigFragBinding>inflateInternal(inflater, R.layout.match_config_frag, null, false, component);
  }

  public static MatchConfigFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MatchConfigFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from match_config_frag, because bind selects the
    // binding class by layout id.
    return (MatchConfigFragBinding)bind(component, view, R.layout.match_config_frag);
  }
}
