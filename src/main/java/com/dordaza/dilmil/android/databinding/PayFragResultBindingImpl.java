/*
 * Copies the fields of a PayResultPage into the result screen's views. Two flag bits drive it:
 * setM sets 0x1 and invalidateAll sets 0x2, and executeBindings runs its work only when a bit in
 * 0x3 is present. At that point it reads the page once, derives the detail button's visibility
 * from showDetail and pushes text, image and visibility into the views. With no page set, the
 * defaults are null text, 0 for the int values and GONE for the detail button.
 */
package com.dordaza.dilmil.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;
import com.dordaza.torvozo.entity.PayResultPage;

public class PayFragResultBindingImpl extends PayFragResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only title_bar is looked up by id, in slot 6; slots 1 to 5 hold views that mapBindings finds
    // by their binding tag instead, and slot 0 is the root.
    sViewsWithIds.put(R.id.title_bar, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PayFragResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PayFragResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the slot numbers: bindings[3] becomes payAmount and bindings[6] the title
    // bar.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (com.dordaza.library.view.TitleBarLayout) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags that mapBindings used to find these views, then setRootTag puts this binding
    // on the root; the title bar is not in this list because it was found by id.
    this.mboundView0.setTag(null);
    this.payAmount.setTag(null);
    this.payBack.setTag(null);
    this.payImage.setTag(null);
    this.payScanDetail.setTag(null);
    this.payStatus.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses a different bit from setM's 0x1, so both kinds of request pass the same 0x3 test in
        // executeBindings.
        mDirtyFlags = 0x2L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8 is the same id that setM announces; any other id returns false so the caller knows this
    // binding has no such variable, and a value of the wrong type fails the cast.
    if (8 == variableId) {
      setM((PayResultPage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setM(@Nullable PayResultPage M) {
    this.mM = M;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    // Only marks the binding dirty; the views change when the rebind runs executeBindings, not
    // here.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mMResultText = null;
    boolean mMShowDetail = false;
    int mMOkText = 0;
    int intAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
    // Reads the field once into a local, so one pass uses a single page even if setM runs again
    // meanwhile.
    com.dordaza.torvozo.entity.PayResultPage mM = this.mM;
    int mMImage = 0;
    int mMStatusText = 0;

    if ((dirtyFlags & 0x3L) != 0) {



      // With a null page every getter is skipped and the defaults declared above are applied.
      if (mM != null) {
        // read m.showDetail
        mMShowDetail = mM.getShowDetail();
        // read m.okText
        mMOkText = mM.getOkText();
        // read m.image
        mMImage = mM.getImage();
        // read m.resultText
        mMResultText = mM.getResultText();
        // read m.statusText
        mMStatusText = mM.getStatusText();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(mMShowDetail) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
        

        // read m.showDetail ? View.VISIBLE : View.GONE
        intAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((mMShowDetail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The result text goes to payAmount through the library's TextView adapter, while okText and
      // statusText are int values passed to setText(int) as resource ids.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payAmount, mMResultText);
      this.payBack.setText(mMOkText);
      com.dordaza.torvozo.android.BindingKt.setSrc(this.payImage, mMImage);
      this.payScanDetail.setVisibility(intAndroidVisibilityVISIBLEAndroidVisibilityGONE);
      this.payStatus.setText(mMStatusText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
