/*
 * Shows one gift record per row: the giver or receiver's true_name, the update_time, and a head
 * image fetched from img_url and cropped to a circle.
 */
package com.dordaza.torvozo.ui.like.adapter

import com.torvozo.R
import com.dordaza.dilmil.android.databinding.AccountItemGiftBinding
import com.dordaza.torvozo.entity.RespGiftBean
import com.dordaza.library.net.loader.ILoader
import com.dordaza.library.net.loader.LoaderManager
import com.dordaza.mvvm.vh.AbViewBinder
import com.dordaza.mvvm.vh.BindViewHolder

class GiftAdapter :AbViewBinder<RespGiftBean,AccountItemGiftBinding>(){

    private val layoutId = R.layout.account_item_gift
    override fun getLayoutId() = layoutId


    override fun onBindViewHolder(vh: BindViewHolder<AccountItemGiftBinding>, item:RespGiftBean) {
        item.run {
            vh.binding.itemName.text = true_name
            vh.binding.itemTime.text = update_time
            // The shared loader fetches img_url into itemHead; CropCircleOptions makes the head
            // image round, whatever its source shape.
            LoaderManager.getLoader().loadNet(vh.binding.itemHead,img_url,ILoader.Options.CropCircleOptions())
        }

    }

}
