/*
 * Implements the item_vip_price binding, which shows a PayConfig's title, note and price in three
 * TextViews under a LinearLayout root. setItem stores the item, raises dirty bit 0x1, notifies
 * property 3 and requests a rebind; invalidateAll instead sets bit 0x2. executeBindings takes and
 * clears the flags under the lock, reads the three strings from the item when either bit is set,
 * and writes them to the text views. setVariable routes id 3 to setItem so callers that only know
 * variable ids can supply the item.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordaza.dilmil.android.R;

@SuppressWarnings("unchecked")
public class ItemVipPriceBindingImpl extends ItemVipPriceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; mapBindings fills all four slots (root at 0, text views at 1
        // to 3) from the layout's bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemVipPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVipPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag on the root and on each text view is cleared once that view is captured in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag; because executeBindings tests the mask 0x3, this
                // bit alone makes all three texts be rewritten.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the item variable; any other id returns false so the caller knows this binding
        // has no such variable.
        if (3 == variableId) {
            setItem((com.dordaza.library.pay.mo.PayConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dordaza.library.pay.mo.PayConfig Item) {
        // The item is stored before the flag is raised, so a rebind triggered by that flag reads
        // the new value.
        this.mItem = Item;
        synchronized(this) {
            // OR rather than assignment keeps a pending 0x2 full refresh alongside this item
            // change, e.g. 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings instead of binding at once, so several setItem
        // calls before it runs end in one pass with the last item.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets changes made while binding set fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.dordaza.library.pay.mo.PayConfig Item = mItem;
        java.lang.String itemPayTittle = null;
        java.lang.String itemPayNote = null;
        java.lang.String itemPayPrice = null;

        // Mask 0x3 covers the item bit and the full-refresh bit: flags of 0x1 after setItem, 0x2
        // after invalidateAll or 0x3 after both each give a nonzero result and trigger the read.
        if ((dirtyFlags & 0x3L) != 0) {

                // When the item is null all three strings stay null, so the text views are cleared
                // rather than keeping text from an earlier item.
                if (Item != null) {
                    // read item.pay_tittle
                    itemPayTittle = Item.getPay_tittle();
                    // read item.pay_note
                    itemPayNote = Item.getPay_note();
                    // read item.pay_price
                    itemPayPrice = Item.getPay_price();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemPayTittle);
            // Each text view gets its own field: view 1 the title, view 2 the note, view 3 the
            // price.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemPayNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemPayPrice);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
