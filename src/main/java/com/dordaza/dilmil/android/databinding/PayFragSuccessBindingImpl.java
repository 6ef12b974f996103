/*
 * Shows a successful payment: it formats the page's amount into the pay_amount string and sets the
 * status text, image and detail-button visibility. setM sets flag 0x1 and invalidateAll sets 0x2,
 * and executeBindings applies values only when a bit in 0x3 is set. The amount is a BigDecimal
 * truncated to an int before formatting. A missing page or amount formats as 0, and the other
 * views get 0 values and GONE visibility.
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

public class PayFragSuccessBindingImpl extends PayFragSuccessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // pay_back is the only view looked up by id, in slot 5; slots 1 to 4 are found by binding tag
    // and slot 0 is the root, giving the array size of 6.
    sViewsWithIds.put(R.id.pay_back, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PayFragSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PayFragSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the slots, so bindings[5] (the id-mapped back button) becomes payBack and
    // bindings[4] becomes payScanDetail.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the lookup tags on the root and on the four views found by tag; payBack was found by
    // id and is not in this list.
    this.mboundView0.setTag(null);
    this.payAmount.setTag(null);
    this.payImage.setTag(null);
    this.payScanDetail.setTag(null);
    this.payStatus.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is kept apart from setM's 0x1 so either request passes the 0x3 test.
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
    // Accepts only id 8, the id setM also announces; other ids return false, and a value that is
    // not a PayResultPage fails the cast.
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
    // Only schedules the update; the views change on the following binding pass.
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
    // mMAmount1 holds the page's BigDecimal and mMAmount its Integer form; the two names differ
    // only by that suffix.
    java.lang.Integer mMAmount = null;
    boolean mMShowDetail = false;
    int mMImage = 0;
    int mMStatusText = 0;
    java.math.BigDecimal mMAmount1 = null;
    int intAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
    com.dordaza.torvozo.entity.PayResultPage mM = this.mM;
    java.lang.String payAmountAndroidStringPayAmount = null;
    int androidxDatabindingViewDataBindingSafeUnboxMAmount = 0;

    if ((dirtyFlags & 0x3L) != 0) {



      // When the page is null every getter is skipped, so the amount stays null and later formats
      // as 0.
      if (mM != null) {
        // read m.amount
        mMAmount1 = mM.getAmount();
        // read m.showDetail
        mMShowDetail = mM.getShowDetail();
        // read m.image
        mMImage = mM.getImage();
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
        // intValue drops the fraction, so an amount of 12.99 becomes 12 and -3.7 becomes -3.
        if(mMAmount1 != null) {
            // read m.amount.intValue()
            mMAmount = mMAmount1.intValue();
        }


        // read m.showDetail ? View.VISIBLE : View.GONE
        intAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((mMShowDetail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


        // read androidx.databinding.ViewDataBinding.safeUnbox(m.amount)
        androidxDatabindingViewDataBindingSafeUnboxMAmount = androidx.databinding.ViewDataBinding.safeUnbox(mMAmount);



        // read @string/pay_amount(safeUnbox(m.amount))
        payAmountAndroidStringPayAmount = payAmount.getResources().getString(R.string.pay_amount, androidxDatabindingViewDataBindingSafeUnboxMAmount);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Unlike the result screen, payBack gets no text here; its label comes from whatever the
      // layout itself defines.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payAmount, payAmountAndroidStringPayAmount);
      com.dordaza.torvozo.android.BindingKt.setSrc(this.payImage, mMImage);
      this.payScanDetail.setVisibility(intAndroidVisibilityVISIBLEAndroidVisibilityGONE);
      this.payStatus.setText(mMStatusText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
