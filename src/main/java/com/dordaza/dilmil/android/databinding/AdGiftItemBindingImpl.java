/*
 * Concrete binding for ad_gift_item that shows one GiftConfig: an image, six text views and a buy
 * button found by id. setModel stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then copies the model's image, title, content, money and three explain values
 * into locals and pushes them to views 1 through 7. The buy button is only exposed to callers; no
 * value or listener is bound to it here.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordaza.dilmil.android.R;

@SuppressWarnings("unchecked")
public class AdGiftItemBindingImpl extends AdGiftItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the buy button is found by id, in slot 8; mapBindings fills slots 1 to 7 from
        // tagged views that receive model values.
        sViewsWithIds.put(R.id.gift_buy, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AdGiftItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root 0, image 1, six text views 2 to 7, button 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdGiftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tagged view's tag is cleared once the view has been captured, starting with the
        // root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass that reads every model field again, even if setModel
                // was never called.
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
        // Only id 12 reaches setModel; any other id returns false. A value that is not a
        // GiftConfig throws ClassCastException at the cast.
        if (12 == variableId) {
            setModel((com.dordaza.torvozo.ui.ad.entity.GiftConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dordaza.torvozo.ui.ad.entity.GiftConfig Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 12 that setVariable checks, so observers of this binding are told the
        // model changed.
        notifyPropertyChanged(12);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // One snapshot of mModel, so all seven values come from the same object even if setModel
        // runs during the pass.
        com.dordaza.torvozo.ui.ad.entity.GiftConfig Model = mModel;
        // Defaults for a null model: image 0 and null strings. They are still applied below, and a
        // null string empties a text view.
        int modelImage = 0;
        java.lang.String modelTitle = null;
        java.lang.String modelContent = null;
        // Money is turned into text with String.valueOf; for example, if getMoney returns the int
        // 30, the view shows "30".
        java.lang.String stringValueOfModelMoney = null;
        java.lang.String modelExplain1 = null;
        java.lang.String modelExplain2 = null;
        java.lang.String modelExplain3 = null;

        // Example: after setModel the bits are 0x1, and 0x1 & 0x3 = 0x1, so the model is read;
        // after invalidateAll they are 0x2, which also matches.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every getter is skipped and the defaults above stand, so no
                // getter is called on null.
                if (Model != null) {
                    // read model.image
                    modelImage = Model.getImage();
                    // read model.title
                    modelTitle = Model.getTitle();
                    // read model.content
                    modelContent = Model.getContent();
                    // read String.valueOf(model.money)
                    stringValueOfModelMoney = java.lang.String.valueOf(Model.getMoney());
                    // read model.explain1
                    modelExplain1 = Model.getExplain1();
                    // read model.explain2
                    modelExplain2 = Model.getExplain2();
                    // read model.explain3
                    modelExplain3 = Model.getExplain3();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.dordaza.torvozo.android.BindingKt.setSrc(this.mboundView1, modelImage);
            // TextViewBindingAdapter.setText skips a view whose text already matches, so binding
            // the same model again leaves the text as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelContent);
            // Money is the only value that is converted rather than passed straight from a getter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfModelMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelExplain1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelExplain2);
            // All seven setters run together whenever either dirty bit is set; each pass updates
            // the whole item, not only the changed fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelExplain3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
