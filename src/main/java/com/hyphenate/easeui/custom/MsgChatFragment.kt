package com.hyphenate.easeui.custom

import com.hyphenate.EMConversationListener
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.ui.EaseConversationListFragment
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.library.config.Events
import com.dordaza.library.listener.OnListItemClickListener

/**
 * 消息的聊天界面
 */
class MsgChatFragment : EaseConversationListFragment(), OnListItemClickListener<Int> {

    override fun initView() {
        super.initView()
        // Status bar styling runs only when the fragment's view exists.
        view?.apply {
            StatusBarUtil.setLightMode(requireActivity())
            StatusBarUtil.hackStatusBar(this)
        }
        //item点击
        setConversationListItemClickListener {
            trackEvent("msg_info_chat_item")
            // Opens the chat with no preset content, passing the conversation id as the userId.
            ChatActivity.startChat(requireContext(), it.conversationId())
        }
        EMClient.getInstance().chatManager().addMessageListener(object : EMMessageListener {
            override fun onMessageReceived(list: MutableList<EMMessage>?) {
                this@MsgChatFragment.refresh()
                val emUnreadMessage = EMClient.getInstance().chatManager().unreadMessageCount
                // Event 8193 carries the total unread count; the read callback below posts the
                // same event.
                Events.post(8193, emUnreadMessage)
            }

            override fun onCmdMessageReceived(p0: MutableList<EMMessage>?) {

            }

            override fun onMessageRead(p0: MutableList<EMMessage>?) {
                // Reading messages changes the unread total, so it is republished without
                // refreshing the list.
                val emUnreadMessage = EMClient.getInstance().chatManager().unreadMessageCount
                Events.post(8193, emUnreadMessage)
            }

            override fun onMessageDelivered(p0: MutableList<EMMessage>?) {

            }

            override fun onMessageRecalled(p0: MutableList<EMMessage>?) {

            }

            override fun onMessageChanged(p0: EMMessage?, p1: Any?) {
            }

        })

        EMClient.getInstance().chatManager().addConversationListener(object : EMConversationListener{
            override fun onCoversationUpdate() {
                // Any conversation change reloads the list.
                this@MsgChatFragment.refresh()
            }
        })

    }

    override fun onItemClick(pos: Int, item: Int) {
        trackEvent("msg_info_leave")
    }
}
