/*
 * Binds a MsgResult into an item_msg_like row. It copies place, name, job and age into text views
 * and loads img_url with the default loader options. Taps are forwarded with the row position to
 * the listener.
 */
package com.dordaza.dilmil.ui.msg.adapter

import com.torvozo.R
import com.dordaza.dilmil.android.databinding.ItemMsgLikeBinding
import com.dordaza.dilmil.entity.MsgResult
import com.dordaza.library.config.FieldLib
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.listener.click
import com.dordaza.library.net.loader.ILoader
import com.dordaza.library.net.loader.LoaderManager
import com.dordaza.mvvm.vh.AbViewBinder
import com.dordaza.mvvm.vh.BindViewHolder

class MsgLikeBinder(val listener: OnListItemClickListener<MsgResult>) :
    AbViewBinder<MsgResult, ItemMsgLikeBinding>() {

    override fun getLayoutId(): Int = R.layout.item_msg_like

    override fun onBindViewHolder(vh: BindViewHolder<ItemMsgLikeBinding>, item: MsgResult) {
        vh.binding.run {
            itemText.text = item.live_place
            itemName.text = item.true_name
            itemJob.text = item.job_occupation
            // age is turned into text with toString before it is shown.
            itemAge.text = item.age.toString()

            LoaderManager.getLoader()
                .loadNet(itemImage, item.img_url ?: FieldLib.IL_ERROR_RES, ILoader.Options.defaultOptions())


            root.click {
                listener.onItemClick(vh.adapterPosition, item)
            }
        }

    }

}
