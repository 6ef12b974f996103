/*
 * Holds the views of the game filter screen: a title bar, three radio buttons, an age label, a
 * ranged seek bar and a save button. It has no bindable variables, so a rebind only clears its
 * dirty state. The public constructor resolves the views into an eight-slot array and passes them
 * by slot to the base class. It then tags the root with this binding and marks itself dirty.
 */
package com.dordaza.dilmil.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.bradaza.views.SeekBarRangedView;
import com.dordaza.dilmil.android.R;
import com.dordaza.library.view.TitleBarLayout;

public class GameTigerFragFilterBindingImpl extends GameTigerFragFilterBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Maps each layout id to its slot in the bindings array. Slot 0 holds the root
		// LinearLayout, so numbering starts at 1 and the array size passed to mapBindings is 8.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( R.id.title_bar, 1);
        sViewsWithIds.put( R.id.filter_all, 2);
        sViewsWithIds.put( R.id.filter_man, 3);
        sViewsWithIds.put( R.id.filter_women, 4);
        sViewsWithIds.put( R.id.filter_age_text, 5);
        sViewsWithIds.put( R.id.filter_age, 6);
        sViewsWithIds.put( R.id.filter_save, 7);
    }
	private final LinearLayout mboundView0;

	public GameTigerFragFilterBindingImpl( @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

	private GameTigerFragFilterBindingImpl( DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The zero is the count of observed local fields. Views go in the base class's parameter
        // order, not slot order; for example, slot 6 (the seek bar) comes first.
        super(bindingComponent, root, 0
        	, (SeekBarRangedView) bindings[6]
        	, (TextView) bindings[5]
        	, (RadioButton) bindings[2]
        	, (RadioButton) bindings[3]
        	, (Button) bindings[7]
        	, (RadioButton) bindings[4]
        	, (TitleBarLayout) bindings[1]
        	);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag( root);
		// Runs after field initializers, so it replaces the all-ones starting value of mDirtyFlags
		// with 0x1 before the first rebind.
		invalidateAll();

    }

	@Override
	public void invalidateAll() {
        synchronized(this) {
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
	public boolean setVariable( int variableId,  Object variable) {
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
			// The flags are read and cleared under the lock, so a bit set during a later call is
			// kept for the next pass. No view is updated.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
