/*
 * Builds the frag_home_filter binding. mapBindings fills a 20-slot view array, and the private
 * constructor hands the views to the parent in its field order. mDirtyFlags records what changed:
 * setFm sets 0x1, setFilter sets 0x2 and invalidateAll sets 0x4. Each of these requests a rebind.
 * executeBindings then takes and clears the mask under the lock and does only the work whose bits
 * are set. 0x5 (fragment or full) re-attaches the fragment as click listener on the eight value
 * TextViews. 0x6 (model or full) copies the model's strings into those same views.
 */
package com.dordaza.dilmil.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;

public class FragHomeFilterBindingImpl extends FragHomeFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots for the views found by id. Slot 0 and slots 1 to 8 are the root and the
   * eight value TextViews, which the constructor clears tags on.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 9);
    sViewsWithIds.put(R.id.filter_sex_layout, 10);
    sViewsWithIds.put(R.id.filter_age_layout, 11);
    sViewsWithIds.put(R.id.filter_height_layout, 12);
    sViewsWithIds.put(R.id.filter_educ_layout, 13);
    sViewsWithIds.put(R.id.filter_job_layout, 14);
    sViewsWithIds.put(R.id.filter_income_layout, 15);
    sViewsWithIds.put(R.id.filter_income_text, 16);
    sViewsWithIds.put(R.id.filter_bind_layout, 17);
    sViewsWithIds.put(R.id.filter_bind_text, 18);
    sViewsWithIds.put(R.id.filter_live_layout, 19);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Dirty-bit mask guarded by synchronized(this). The constructor's invalidateAll replaces the
   * all-ones starting value with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragHomeFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the array size, covering slots 0 through 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FragHomeFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the slot numbers in sViewsWithIds. For example, slot 9 becomes titleBar
    // and slot 10 becomes filterSexLayout.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[10]
        , (com.dordaza.library.view.TitleBarLayout) bindings[9]
        );
    // Clears the tags that mapBindings used to find these eight TextViews and the root.
    this.filterAge.setTag(null);
    this.filterBind.setTag(null);
    this.filterEduc.setTag(null);
    this.filterHeight.setTag(null);
    this.filterIncome.setTag(null);
    this.filterJob.setTag(null);
    this.filterLive.setTag(null);
    this.filterSex.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that a later bind call on that view finds it.
    setRootTag(root);
    // Schedules a first full pass, so the views are initialized even if no variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 passes both the 0x5 test and the 0x6 test in executeBindings, so every listener and
        // every text is rewritten.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 and 9 are the same ids the setters pass to notifyPropertyChanged. Any other id returns
    // false and changes nothing.
    if (5 == variableId) {
      setFm((com.dordaza.dilmil.ui.home.HomeFilterFragment) variable);
    }
    else if (9 == variableId) {
      setFilter((com.dordaza.dilmil.entity.HomeFilterModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFm(@Nullable com.dordaza.dilmil.ui.home.HomeFilterFragment Fm) {
    this.mFm = Fm;
    synchronized(this) {
      // Only bit 0x1 is set, so the next pass re-attaches the listeners and leaves the texts
      // untouched.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setFilter(@Nullable com.dordaza.dilmil.entity.HomeFilterModel Filter) {
    this.mFilter = Filter;
    synchronized(this) {
      // Setting the same model instance again still sets the bit and forces the texts to be
      // rewritten, because there is no equality check.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the mask inside the lock means a setter that runs later in this pass
      // keeps its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dordaza.dilmil.ui.home.HomeFilterFragment fm = mFm;
    com.dordaza.dilmil.entity.HomeFilterModel filter = mFilter;
    java.lang.String filterLive = null;
    java.lang.String filterEduc = null;
    java.lang.String filterHeight = null;
    java.lang.String filterIncome = null;
    java.lang.String filterSex = null;
    java.lang.String filterJob = null;
    java.lang.String filterAge = null;
    java.lang.String filterBind = null;

    // Example: after only setFilter, dirtyFlags is 0x2. 0x2 & 0x6 is nonzero, so the getters are
    // read. 0x2 & 0x5 is zero, so the listener block below is skipped.
    if ((dirtyFlags & 0x6L) != 0) {



        // With a null model every local stays null, so the text block below sets all eight texts
        // to null.
        if (filter != null) {
          // read filter.live
          filterLive = filter.getLive();
          // read filter.educ
          filterEduc = filter.getEduc();
          // read filter.height
          filterHeight = filter.getHeight();
          // read filter.income
          filterIncome = filter.getIncome();
          // read filter.sex
          filterSex = filter.getSex();
          // read filter.job
          filterJob = filter.getJob();
          // read filter.age
          filterAge = filter.getAge();
          // read filter.bind
          filterBind = filter.getBind();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // fm is passed as a View.OnClickListener, and a null fm removes the listeners.
      this.filterAge.setOnClickListener(fm);
      this.filterBind.setOnClickListener(fm);
      this.filterEduc.setOnClickListener(fm);
      this.filterHeight.setOnClickListener(fm);
      this.filterIncome.setOnClickListener(fm);
      this.filterJob.setOnClickListener(fm);
      this.filterLive.setOnClickListener(fm);
      this.filterSex.setOnClickListener(fm);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The adapter skips the update when the new content equals the current text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterAge, filterAge);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterBind, filterBind);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterEduc, filterEduc);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterHeight, filterHeight);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterIncome, filterIncome);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterJob, filterJob);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterLive, filterLive);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterSex, filterSex);
    }
  }
}
