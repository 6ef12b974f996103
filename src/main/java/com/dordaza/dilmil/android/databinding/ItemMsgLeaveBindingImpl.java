/*
 * Holds the message item's root ConstraintLayout, one image and four TextViews, resolved into six
 * slots. The layout declares no variables, so executeBindings only takes and clears the dirty
 * flags and never writes to the views. The constructor tags the root with this binding, then calls
 * invalidateAll, which sets the single dirty bit and requests the first pass.
 */
package com.dordaza.dilmil.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordaza.dilmil.android.R;

public class ItemMsgLeaveBindingImpl extends ItemMsgLeaveBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// All five child views are found by id at slots 1 to 5. Slot 0 is the root, which gives
		// the array size of 6.
		sViewsWithIds.put( R.id.msg_image, 1);
		sViewsWithIds.put( R.id.msg_name, 2);
		sViewsWithIds.put( R.id.msg_time, 3);
		sViewsWithIds.put( R.id.msg_content, 4);
		sViewsWithIds.put( R.id.msg_job, 5);
    }
	@NonNull
	private final ConstraintLayout mboundView0;

	public ItemMsgLeaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

	private ItemMsgLeaveBindingImpl( @Nullable DataBindingComponent bindingComponent, @NonNull View root,
    		@NonNull Object[] bindings) {
        // Slots are read in the base class's parameter order (content, image, job, name, time),
        // which is 4, 1, 5, 2, 3.
        super(bindingComponent, root, 0
        	, (TextView) bindings[4]
        	, (ImageView) bindings[1]
        	, (TextView) bindings[5]
        	, (TextView) bindings[2]
        	, (TextView) bindings[3]
        	);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag( root);
		invalidateAll();

    }

	@Override
	public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x1, so hasPendingBindings returns
                // true until the next rebind.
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
			// The flags are copied and cleared in one locked step, so a flag set by a concurrent
			// invalidateAll survives for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
