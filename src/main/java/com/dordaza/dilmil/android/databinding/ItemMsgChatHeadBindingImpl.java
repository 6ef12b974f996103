/*
 * Holds the chat header item's root ConstraintLayout and its two TextViews, resolved into three
 * slots. The layout has no variables, so a rebind only takes and clears the dirty flags under the
 * lock and writes nothing to the views. The constructor tags the root with this binding and calls
 * invalidateAll, which requests the first pass.
 */
package com.dordaza.dilmil.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;

public class ItemMsgChatHeadBindingImpl extends ItemMsgChatHeadBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Both TextViews are found by id at slots 1 and 2. Slot 0 is the root, which gives the
		// array size of 3.
		sViewsWithIds.put( R.id.msg_item_image, 1);
		sViewsWithIds.put( R.id.msg_item_title, 2);
    }
	@NonNull
	private final ConstraintLayout mboundView0;

	public ItemMsgChatHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

	private ItemMsgChatHeadBindingImpl( @Nullable DataBindingComponent bindingComponent, @NonNull View root,
    		@NonNull Object[] bindings) {
        super(bindingComponent, root, 0
        	, (TextView) bindings[1]
        	, (TextView) bindings[2]
        	);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag( root);
		invalidateAll();

    }

	@Override
	public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single 0x1 bit, so
                // hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

	@Override
	public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

	@Override
	public boolean setVariable( int variableId,  Object variable)  {
		// Neither the id nor the value is used, and nothing is stored.
		boolean variableSet = true;
        return variableSet;
    }

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	@Override
	protected boolean onFieldChange( int localFieldId,  Object object,  int fieldId) {
        return false;
    }

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are read and reset in one locked step, so a concurrent invalidateAll is
			// not lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
