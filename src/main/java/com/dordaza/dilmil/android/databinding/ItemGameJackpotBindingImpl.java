/*
 * Binds one jackpot entry. On each rebind it copies the item's gift string into the name label
 * through TextViewBindingAdapter.setText, and its coin_num value into the coin label through
 * BindingKt.setText. setItem and invalidateAll each set a dirty bit and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates both labels if either bit
 * was set. The background and foot images are exposed but not written here.
 */
package com.dordaza.dilmil.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dordaza.dilmil.android.R;
import com.dordaza.dilmil.entity.GameJackPotItem;
import com.dordaza.torvozo.android.BindingKt;

public class ItemGameJackpotBindingImpl extends ItemGameJackpotBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The foot and background views are found by id at slots 3 and 4. The name (slot 1) and
		// coin (slot 2) views are found by tag, which is why only those two tags and the root's
		// are cleared.
		sViewsWithIds.put( R.id.jackpot_item_foot, 3);
		sViewsWithIds.put( R.id.jackpot_item_bg, 4);
    }
	@NonNull
	private final ConstraintLayout mboundView0;

	public ItemGameJackpotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

	private ItemGameJackpotBindingImpl( @Nullable DataBindingComponent bindingComponent, @NonNull View root,
    		@NonNull Object[] bindings) {
        // The base class takes background, coin, foot, then name, so the slots are read in the
        // order 4, 2, 3, 1.
        super(bindingComponent, root, 0
        	, (AppCompatImageView) bindings[4]
        	, (TextView) bindings[2]
        	, (ImageView) bindings[3]
        	, (TextView) bindings[1]
        	);
        this.jackpotItemCoin.setTag(null);
        this.jackpotItemName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag( root);
		invalidateAll();

    }

	@Override
	public void invalidateAll() {
        synchronized(this) {
                // 0x2 means "rebind everything". With the item bit 0x1, it forms the 0x3 mask
                // tested in executeBindings.
                mDirtyFlags = 0x2L;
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
		boolean variableSet = true;
		// 3 is the id the item variable is registered under. Any other id is rejected with false.
		if( 3 == variableId) {
			setItem( (GameJackPotItem) variable);
		}
        else {
            variableSet = false;
            }
        return variableSet;
    }

	@Override
	public void setItem(@Nullable GameJackPotItem Item) {
        this.mItem = Item;
		synchronized(this) {
			// OR keeps a pending 0x2; for example, calling setItem right after construction leaves
			// 0x3.
			mDirtyFlags |= 0x1L;
		}
		// Tells property listeners that the item (id 3) changed, before the view update is
		// scheduled.
		notifyPropertyChanged(3);
		super.requestRebind();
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
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String itemGift = null;
		// These defaults reach the views when the item is null: the name label gets null and the
		// coin label gets 0.
		long itemCoin_num = 0;
		GameJackPotItem item = mItem;
		if ((dirtyFlags & 0x3L) != 0) {
				if (item != null) {
					// read item.gift
					itemGift = item.getGift();
					// read item.coin_num
					itemCoin_num = item.getCoin_num();
				}
		}
		// Both labels are refreshed together whenever either bit is set. For example, flags 0x1 &
		// 0x3 is nonzero, so both labels update.
		if ((dirtyFlags & 0x3L) != 0) {
			BindingKt.setText(this.jackpotItemCoin, itemCoin_num);
			TextViewBindingAdapter.setText(this.jackpotItemName, itemGift);
		}
	}
	/* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
