/*
 * Gives typed access to frag_user_audit through three final view fields: a ShapeableImageView, a
 * TextView and a Button. The static inflate and bind overloads use DataBindingUtil's default
 * component when none is passed and create or attach the binding for this layout through
 * ViewDataBinding. No bindable variables are declared, so these views are set from code that holds
 * the binding.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract: the concrete subclass fills the fields from its mapped view array and supplies the
 * rebind callbacks.
 */
public abstract class FragUserAuditBinding extends ViewDataBinding {
  /**
   * ShapeableImageView comes from the Material Components library. The subclass casts slot 1 to
   * it, so the audit_image element must be that type.
   */
  @NonNull
  public final ShapeableImageView auditImage;

  @NonNull
  public final TextView auditStatus;

  @NonNull
  public final Button auditSubmit;

  /**
   * The view parameters match the slot order: auditImage 1, auditStatus 2, auditSubmit 3.
   */
  protected FragUserAuditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView auditImage, TextView auditStatus, Button auditSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auditImage = auditImage;
    this.auditStatus = auditStatus;
    this.auditSubmit = auditSubmit;
  }

  /**
   * With attachToRoot true the layout joins root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragUserAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragUserAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragUserAuditBinding>inflateInternal(inflater, R.layout.frag_user_audit, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no parent layout parameters here.
   */
  @NonNull
  public static FragUserAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragUserAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragUserAuditBinding>inflateInternal(inflater, R.layout.frag_user_audit, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from frag_user_audit, since that layout id
   * selects the binding.
   */
  public static FragUserAuditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragUserAuditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a binding built for frag_user_audit.
    return (FragUserAuditBinding)bind(component, view, R.layout.frag_user_audit);
  }
}
