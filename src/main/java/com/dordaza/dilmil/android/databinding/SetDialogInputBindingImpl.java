/*
 * Finds the three views with ids in set_dialog_input in one tree pass, passes them to the parent
 * and registers itself on the root. It has no variables or observed fields, so its rebind cycle
 * only sets and clears one dirty flag under the instance lock.
 */
package com.dordaza.dilmil.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;

public class SetDialogInputBindingImpl extends SetDialogInputBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // dialog_content takes slot 1, dialog_cancel slot 2 and dialog_ok slot 3, leaving slot 0 for
    // the root; this is why the array size below is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_content, 1);
    sViewsWithIds.put(R.id.dialog_cancel, 2);
    sViewsWithIds.put(R.id.dialog_ok, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SetDialogInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SetDialogInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 goes first because the parent constructor lists dialogCancel before dialogContent.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (com.dordaza.widget.XEditText) bindings[1]
        , (android.widget.Button) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and zeroed together under the lock. A concurrent invalidateAll therefore
    // either lands before the read or leaves its flag for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
