/*
 * Exposes the views of the rank_list_item layout as typed final fields. Static factories either
 * inflate that layout or wrap a view already inflated from it. The inflate and bind overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts. Those counterparts hand R.layout.rank_list_item to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind. A concrete subclass supplies the view references through the protected
 * constructor, so they must already be looked up before this class sees them.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dordaza.dilmil.android.R;

public abstract class RankListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView rankFocus;

  @NonNull
  public final ShapeableImageView rankHead;

  @NonNull
  public final TextView rankName;

  @NonNull
  public final TextView rankNo;

  @NonNull
  public final ImageView rankVip;

  /**
   * Takes the five views in a fixed order that a subclass must match by position. _localFieldCount
   * is forwarded to ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  protected RankListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rankFocus, ShapeableImageView rankHead, TextView rankName, TextView rankNo,
      ImageView rankVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankFocus = rankFocus;
    this.rankHead = rankHead;
    this.rankName = rankName;
    this.rankNo = rankNo;
    this.rankVip = rankVip;
  }

  @NonNull
  public static RankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RankListItemBinding>inflateInternal(inflater, R.layout.rank_list_item, parent, attachToParent, component);
  }

  @NonNull
  public static RankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the inflated root is left unattached, and the
    // caller decides where to add it.
    return ViewDataBinding.<RankListItemBinding>inflateInternal(inflater, R.layout.rank_list_item, null, false, component);
  }

  public static RankListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RankListItemBinding)bind(component, view, R.layout.rank_list_item);
  }
}
