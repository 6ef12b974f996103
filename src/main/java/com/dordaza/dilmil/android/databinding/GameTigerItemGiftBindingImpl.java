/*
 * Binds the gift item layout: it resolves the root, image and text views into three slots and
 * keeps the TigerEntity model. On each rebind it passes the model's img and crop to
 * BindingKt.setSrc for the image view. setModel and invalidateAll each set a dirty bit and request
 * a rebind. executeBindings then takes and clears those bits under the lock and updates the image
 * when either bit is set. The text view is exposed but not written here.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.dordaza.dilmil.android.R;
import com.dordaza.torvozo.android.BindingKt;
import com.dordaza.torvozo.ui.game.entity.TigerEntity;

public class GameTigerItemGiftBindingImpl extends GameTigerItemGiftBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Only the text view is found by id. The image at slot 1 is found through its tag, which
		// is why the constructor clears the image's tag.
		sViewsWithIds.put( R.id.text, 2);
    }
	@NonNull
	private final ConstraintLayout mboundView0;

	public GameTigerItemGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

	private GameTigerItemGiftBindingImpl( @Nullable DataBindingComponent bindingComponent, @NonNull View root,
    		@NonNull Object[] bindings) {
        super(bindingComponent, root, 0
        	, (ShapeableImageView) bindings[1]
        	, (TextView) bindings[2]
        	);
        // Clears the tag used to find this view while mapping, leaving the tag free for other use.
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag( root);
		invalidateAll();

    }

	@Override
	public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for "rebind everything". Together with the model bit 0x1, it
                // makes up the 0x3 mask tested in executeBindings.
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
		// 12 is the id the model variable is registered under. Any other id returns false to
		// signal the variable was not taken.
		if( 12 == variableId) {
			setModel( (TigerEntity) variable);
		}
        else {
            variableSet = false;
            }
        return variableSet;
    }

	@Override
	public void setModel(@Nullable TigerEntity Model) {
        this.mModel = Model;
		synchronized(this) {
			// OR keeps any bit already pending; for example, a pending 0x2 from invalidateAll
			// becomes 0x3.
			mDirtyFlags |= 0x1L;
		}
		// Tells property listeners that the model (id 12) changed, before the view update is
		// scheduled.
		notifyPropertyChanged(12);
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
		int modelCrop = 0;
		Object modelImg = null;
		TigerEntity model = mModel;
		// Example: after construction the flags are 0x2, and a later setModel makes them 0x3.
		// Since 0x3 & 0x3 is nonzero, the image is rebound. With a null model, setSrc still runs,
		// with img null and crop 0.
		if ((dirtyFlags & 0x3L) != 0) {
				if (model != null) {
					// read model.img
					modelImg = model.getImg();
					// read model.crop
					modelCrop = model.getCrop();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			BindingKt.setSrc(this.image, modelImg, modelCrop);
		}
	}
	/* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
