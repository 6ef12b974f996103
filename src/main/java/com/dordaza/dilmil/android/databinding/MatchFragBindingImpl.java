/*
 * Fills the match_frag view fields and tracks rebind requests with a dirty-flag word, although
 * this layout has no variables or expressions to apply. The public constructor resolves the views
 * with mapBindings and hands them to the private one. The private constructor stores them, tags
 * the root with this binding and calls invalidateAll so one rebind pass is requested;
 * executeBindings then only clears the flags.
 */
package com.dordaza.dilmil.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;

public class MatchFragBindingImpl extends MatchFragBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Gives each id-bearing view a slot in the bindings array; slot 0 holds the root, so the ids
    // take 1 to 7 and mapBindings is asked for an array of 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.match_skip, 2);
    sViewsWithIds.put(R.id.match_title, 3);
    sViewsWithIds.put(R.id.match_over, 4);
    sViewsWithIds.put(R.id.match_notice_horn, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
    sViewsWithIds.put(R.id.match_progress, 7);
  }

  public MatchFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  /**
   * The casts must follow the slots chosen above: match_notice_horn was put at 5, so bindings[5]
   * becomes matchNoticeHorn, and the root LinearLayout in slot 0 becomes rootView.
   */
  private MatchFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (com.dordaza.widget.LProgressBar) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        );
    // Clears the root's own tag before setRootTag stores this binding on the root, so the view can
    // later be mapped back to its binding.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces the all-ones starting value with the single 0x1
        // bit this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero bit means a rebind was requested and executeBindings has not consumed it
        // yet.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the same lock that invalidateAll takes, so a request
    // arriving after this point survives for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
