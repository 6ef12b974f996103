/*
 * Fills an item_msg_leave row from a MsgLeaveItem. Name, send time, job and content go straight
 * into text views. The image loads through the LoaderManager loader with rounded options, and a
 * tap hands the position and item to the listener.
 */
package com.dordaza.dilmil.ui.msg.adapter

import com.torvozo.R
import com.dordaza.dilmil.android.databinding.ItemMsgLeaveBinding
import com.dordaza.dilmil.entity.MsgLeaveItem
import com.dordaza.library.config.FieldLib
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.listener.click
import com.dordaza.library.net.loader.ILoader
import com.dordaza.library.net.loader.LoaderManager
import com.dordaza.mvvm.vh.AbViewBinder
import com.dordaza.mvvm.vh.BindViewHolder

class MsgLeaveBinder(val listener: OnListItemClickListener<MsgLeaveItem>) :
    AbViewBinder<MsgLeaveItem, ItemMsgLeaveBinding>() {
    override fun getLayoutId(): Int = R.layout.item_msg_leave

    override fun onBindViewHolder(vh: BindViewHolder<ItemMsgLeaveBinding>, item: MsgLeaveItem) {

        vh.binding.run {
            msgName.text = item.true_name
            msgTime.text = item.send_time
            msgJob.text = item.job_occupation
            msgContent.text = item.leave_content
            (if (item.img_url.isNullOrBlank()) FieldLib.IL_ERROR_RES else item.img_url)?.apply {
                LoaderManager.getLoader().loadNet(
                    msgImage,
                    this,
                    ILoader.Options.RoundOptions()
                )
            }

            root.click {
                // vh.adapterPosition is read inside the click lambda, so it is the position at tap
                // time, not at bind time.
                listener.onItemClick(vh.adapterPosition, item)
            }


        }

    }
}
