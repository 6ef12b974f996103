/*
 * Gives typed access to the ten views of the frag_register_step_three layout: three image and add
 * ImageView pairs, a back ImageView, two TextViews and a submit Button. The static inflate and
 * bind entry points create or attach the binding. The overloads without a component fetch the
 * default binding component and forward to the Object-component overloads. Those pass the layout
 * id to ViewDataBinding, which builds the concrete subclass, and that subclass fills every final
 * field through the protected constructor in alphabetical parameter order.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;

/**
 * Held by callers as this abstract type; the instance behind it is the subclass that
 * ViewDataBinding builds for frag_register_step_three.
 */
public abstract class FragRegisterStepThreeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photoFirstAdd;

  @NonNull
  public final ImageView photoFirstImage;

  @NonNull
  public final ImageView photoSecondAdd;

  @NonNull
  public final ImageView photoSecondImage;

  @NonNull
  public final ImageView photoThirdAdd;

  @NonNull
  public final ImageView photoThirdImage;

  @NonNull
  public final TextView photoTip;

  @NonNull
  public final Button submitPhoto;

  @NonNull
  public final ImageView titlebarBack;

  @NonNull
  public final TextView welcomeUser;

  /**
   * Parameters follow field-name order, not layout order; the subclass reorders its view array to
   * match, so any added view needs a matching parameter and assignment.
   */
  protected FragRegisterStepThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView photoFirstAdd, ImageView photoFirstImage,
      ImageView photoSecondAdd, ImageView photoSecondImage, ImageView photoThirdAdd,
      ImageView photoThirdImage, TextView photoTip, Button submitPhoto, ImageView titlebarBack,
      TextView welcomeUser) {
    // _localFieldCount sizes the base class's tracking of observable fields; zero is passed by the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned once here, so the view references stay the same for the
    // whole life of the binding.
    this.photoFirstAdd = photoFirstAdd;
    this.photoFirstImage = photoFirstImage;
    this.photoSecondAdd = photoSecondAdd;
    this.photoSecondImage = photoSecondImage;
    this.photoThirdAdd = photoThirdAdd;
    this.photoThirdImage = photoThirdImage;
    this.photoTip = photoTip;
    this.submitPhoto = submitPhoto;
    this.titlebarBack = titlebarBack;
    this.welcomeUser = welcomeUser;
  }

  @NonNull
  public static FragRegisterStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true places the inflated tree under root; false leaves it detached, and root,
    // which may be null, only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragRegisterStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parented inflation ends in this call: ViewDataBinding inflates
    // R.layout.frag_register_step_three and returns a binding of the requested type.
    return ViewDataBinding.<FragRegisterStepThreeBinding>inflateInternal(inflater, R.layout.frag_register_step_three, root, attachToRoot, component);
  }

  @NonNull
  public static FragRegisterStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no container layout parameters until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragRegisterStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragRegisterStepThreeBinding>inflateInternal(inflater, R.layout.frag_register_step_three, null, false, component);
  }

  public static FragRegisterStepThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragRegisterStepThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing tree inflated from frag_register_step_three; the lookup is keyed by
    // that layout id, so the cast agrees.
    return (FragRegisterStepThreeBinding)bind(component, view, R.layout.frag_register_step_three);
  }
}
