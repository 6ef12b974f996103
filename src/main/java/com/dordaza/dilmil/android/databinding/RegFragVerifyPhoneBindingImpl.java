/*
 * Builds the reg_frag_verify_phone binding from a single mapBindings pass. Each id in the static
 * table is stored in its own slot, and the ConstraintLayout root goes in slot 0. The slots are
 * then cast and passed to the parent constructor, after which the root carries a reference to this
 * binding and a rebind is requested. Dirty state is a single flag under the instance lock:
 * invalidateAll sets it and executeBindings clears it without writing to any view.
 */
package com.dordaza.dilmil.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;

public class RegFragVerifyPhoneBindingImpl extends RegFragVerifyPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.reg_logo, 2);
    sViewsWithIds.put(R.id.reg_tip, 3);
    sViewsWithIds.put(R.id.view_switcher, 4);
    sViewsWithIds.put(R.id.input_phone, 5);
    sViewsWithIds.put(R.id.reg_agreement, 6);
    sViewsWithIds.put(R.id.submit_phone, 7);
    sViewsWithIds.put(R.id.verify_code_input, 8);
    sViewsWithIds.put(R.id.verify_code_state, 9);
    sViewsWithIds.put(R.id.submit_code, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public RegFragVerifyPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 11 is one past the highest index registered above, which is 10, so slot 0 for the
    // root and every id slot fit in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private RegFragVerifyPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dordaza.widget.XEditText) bindings[5]
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[10]
        , (android.widget.Button) bindings[7]
        , (com.dordaza.library.view.TitleBarLayout) bindings[1]
        , (com.dordaza.widget.codeview.VerCodeView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ViewSwitcher) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the first rebind right away. requestRebind schedules it rather than running it
    // inline.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    
    // Returns true for any variableId and stores nothing; no statement in executeBindings reads a
    // variable.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
