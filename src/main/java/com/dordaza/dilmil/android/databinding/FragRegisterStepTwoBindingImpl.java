/*
 * Concrete binding for frag_register_step_two. Its constructor collects twelve views with
 * mapBindings, hands eleven to the parent's fields in alphabetical order, and tags the
 * LinearLayout root with this binding. A dirty-flag word records a pending rebind. There are no
 * variables or observed fields, so executeBindings only clears that word and leaves every view as
 * it is.
 */
package com.dordaza.dilmil.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordaza.dilmil.android.R;

@SuppressWarnings("unchecked")
public class FragRegisterStepTwoBindingImpl extends FragRegisterStepTwoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 1 to 11 in layout order, from the title bar to the sex RecyclerView; slot
        // 0 is the LinearLayout root.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.view_switcher01, 2);
        sViewsWithIds.put(R.id.input_user_first_name, 3);
        sViewsWithIds.put(R.id.input_user_last_name, 4);
        sViewsWithIds.put(R.id.submit_user_name, 5);
        sViewsWithIds.put(R.id.input_user_email, 6);
        sViewsWithIds.put(R.id.submit_user_email, 7);
        sViewsWithIds.put(R.id.view_switcher02, 8);
        sViewsWithIds.put(R.id.input_user_birthday_year, 9);
        sViewsWithIds.put(R.id.submit_user_birthday, 10);
        sViewsWithIds.put(R.id.recycle_view_sex, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragRegisterStepTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 12 is the root plus eleven mapped views, which covers every index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragRegisterStepTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters: inputUserBirthdayYear takes slot 9
        // and inputUserEmail slot 6, because those ids were mapped to 9 and 6 above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (com.dordaza.library.view.TitleBarLayout) bindings[1]
            , (android.widget.ViewSwitcher) bindings[2]
            , (android.widget.ViewSwitcher) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read it; setRootTag then stores this
        // binding on the root so bind() on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Collapses the all-ones initial flags to the one bit 0x1 before requesting a
                // rebind.
                mDirtyFlags = 0x1L;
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
            // Stores nothing and reports true for every variable id.
            return variableSet;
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
            // Reading and zeroing under the lock makes hasPendingBindings return false afterwards;
            // no view is changed.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
