/*
 * Binds one ImageEntity to an item_user_image cell by loading its img_url from the network with
 * the default loader options. A tap on the image is reported to the listener with the holder's
 * adapter position and the entity.
 */
package com.dordaza.torvozo.ui.account.adapter

import com.torvozo.R
import com.dordaza.dilmil.android.databinding.ItemUserImageBinding
import com.dordaza.dilmil.entity.ImageEntity
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.listener.click
import com.dordaza.library.net.loader.ILoader
import com.dordaza.library.net.loader.LoaderManager
import com.dordaza.mvvm.vh.AbViewBinder
import com.dordaza.mvvm.vh.BindViewHolder

class ImageBinder(val listener: OnListItemClickListener<ImageEntity>) :
    AbViewBinder<ImageEntity, ItemUserImageBinding>() {

    override fun getLayoutId(): Int =
        R.layout.item_user_image

    override fun onBindViewHolder(vh: BindViewHolder<ItemUserImageBinding>, item: ImageEntity) {
        LoaderManager.getLoader().loadNet(vh.binding.itemImage, item.img_url, ILoader.Options.defaultOptions())
        vh.binding.itemImage.click {
            // adapterPosition is read when the tap happens, not at bind time, so it matches the
            // row's current place in the list.
            listener.onItemClick(vh.adapterPosition, item)
        }
    }
}
