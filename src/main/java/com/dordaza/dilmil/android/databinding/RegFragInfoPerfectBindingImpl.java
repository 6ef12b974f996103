/*
 * Completes the reg_frag_info_perfect binding by locating its views with ids in one pass over the
 * tree. It casts them to their widget types and passes them up in constructor order. With no
 * layout variables, a rebind only clears the dirty state, and no view property is written here.
 */
package com.dordaza.dilmil.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;

public class RegFragInfoPerfectBindingImpl extends RegFragInfoPerfectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 7 hold the views with ids and slot 0 holds the LinearLayout root, which is why
    // mapBindings is asked for an array of 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.reg_sex, 2);
    sViewsWithIds.put(R.id.reg_sex_man, 3);
    sViewsWithIds.put(R.id.reg_sex_woman, 4);
    sViewsWithIds.put(R.id.reg_nick, 5);
    sViewsWithIds.put(R.id.reg_birthday, 6);
    sViewsWithIds.put(R.id.submit_prefect, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public RegFragInfoPerfectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RegFragInfoPerfectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, reg_birthday sits in slot 6 yet is the first view argument, because the
    // arguments follow the parent's parameter list.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (com.dordaza.widget.XEditText) bindings[5]
        , (android.widget.RadioGroup) bindings[2]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.Button) bindings[7]
        , (com.dordaza.library.view.TitleBarLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's plain tag is cleared once the views are mapped. setRootTag then records this
    // binding on the root, so a later lookup from the view finds it.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
