/*
 * Binds ImageEntity items to the gallery grid cells used by MyGalleryFragment. An item whose
 * img_url equals the add-picture drawable id is treated as the add cell. Each bind sets the delete
 * button's visibility and the scale type, loads the image with rounded corners, and attaches click
 * handlers that send a code to the listener: -1 from the delete button, 0 from the add cell and 1
 * from a real picture.
 */
package com.dordaza.torvozo.ui.account.adapter

import android.view.View
import android.widget.ImageView
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.AccountItemGalleryBinding
import com.dordaza.dilmil.entity.ImageEntity
import com.dordaza.lib.utils.ConvertUtil
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.listener.click
import com.dordaza.library.net.loader.ILoader
import com.dordaza.library.net.loader.LoaderManager
import com.dordaza.mvvm.vh.AbViewBinder
import com.dordaza.mvvm.vh.BindViewHolder

class MyGalleryBinder(var listener: OnListItemClickListener<Int>?) : AbViewBinder<ImageEntity, AccountItemGalleryBinding>() {

    val defaultImage = R.drawable.account_item_gallery_add

    override fun getLayoutId(): Int =
        R.layout.account_item_gallery

    override fun onBindViewHolder(vh: BindViewHolder<AccountItemGalleryBinding>, item: ImageEntity) {
        // The add cell hides its delete button and stretches its drawable with FIT_XY. Real
        // pictures show the button and use CENTER_CROP.
        val scale = if (item.img_url == defaultImage) {
            vh.binding.galleryItemDelete.visibility = View.GONE
            ImageView.ScaleType.FIT_XY
        } else {
            vh.binding.galleryItemDelete.visibility = View.VISIBLE
            ImageView.ScaleType.CENTER_CROP
        }

        LoaderManager.getLoader().loadNet(
            vh.binding.galleryImage,
            item.img_url,
            ILoader.Options.defaultRoundOption().also {
                it.style = scale
                // Corners are rounded by 15dp; the loader converts them to pixels.
                it.round = 1
                it.roundRadius = 15
            }
        )
        vh.binding.galleryImage.click {
            // listener is nullable, so when it is null every tap does nothing.
            listener?.onItemClick(vh.adapterPosition, 1.takeIf { item.img_url != defaultImage } ?: 0)
        }
        vh.binding.galleryItemDelete.click {
            listener?.onItemClick(vh.adapterPosition, -1)
        }
    }
}
