/*
 * Binds an Int item into an item_msg_chat_head row, showing it through a formatted string resource
 * and passing row taps to the listener.
 */
package com.dordaza.dilmil.ui.msg.adapter

import com.torvozo.R
import com.dordaza.dilmil.android.databinding.ItemMsgChatHeadBinding
import com.dordaza.library.listener.OnListItemClickListener
import com.dordaza.library.listener.click
import com.dordaza.mvvm.vh.AbViewBinder
import com.dordaza.mvvm.vh.BindViewHolder

class ChatMsgBinder(val listener: OnListItemClickListener<Int>) :
    AbViewBinder<Int, ItemMsgChatHeadBinding>() {
    override fun getLayoutId(): Int = R.layout.item_msg_chat_head
    override fun onBindViewHolder(vh: BindViewHolder<ItemMsgChatHeadBinding>, item: Int) {
        vh.binding.run {
            // The Int is the format argument of msg_reciver_num, so an item of 3 fills that
            // string's placeholder with 3.
            msgItemTitle.text = root.context.getString(R.string.msg_reciver_num,item)
            root.click {
                listener.onItemClick(vh.adapterPosition, item)
            }
        }
    }
}
