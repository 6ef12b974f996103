/*
 * Implements the prize-type binding, which writes a formatted prize count into a private text
 * view. setNum stores the value, sets bit 0x2 and requests a rebind, and invalidateAll sets bit
 * 0x4. executeBindings takes and clears the bits under the lock. When either bit is set, it
 * formats the game_tiger_prize_text string with num and applies it. setImage only stores its value
 * for getImage.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordaza.dilmil.android.R;

@SuppressWarnings("unchecked")
public class GameDialogPrizeTypeBindingImpl extends GameDialogPrizeTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only prize_image is found by id. The text view in slot 1 is found through its layout tag
        // because it carries a binding expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prize_image, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public GameDialogPrizeTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GameDialogPrizeTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Held privately because only this class writes its text.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 1 and 6 are the variable ids of "image" and "num"
        if (1 == variableId) {
            setImage((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setNum((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable java.lang.Integer Image) {
        this.mImage = Image;
    }

    @Override
    public void setNum(@Nullable java.lang.Integer Num) {
        this.mNum = Num;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 6 is the same id that setVariable uses for num, so observers of that property are told
        // before the rebind is scheduled.
        notifyPropertyChanged(6);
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
        // Read once after the lock is released, so both steps below use the same value.
        java.lang.Integer num = mNum;
        java.lang.String numAndroidStringGameTigerPrizeTextJavaLangObjectNum = null;

        // Mask 0x6 is num's bit plus the invalidate bit. For example, the flags are 0x4 right
        // after construction, and 0x4 & 0x6 = 4, so the text is formatted even while num is still
        // null, and that null is passed as the format argument.
        if ((dirtyFlags & 0x6L) != 0) {

                numAndroidStringGameTigerPrizeTextJavaLangObjectNum = mboundView1.getResources().getString(R.string.game_tiger_prize_text, num);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The adapter compares the new text with the current one and leaves the view alone
            // when they match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, numAndroidStringGameTigerPrizeTextJavaLangObjectNum);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
