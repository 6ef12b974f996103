/*
 * Customizes EaseChatFragment by registering itself as its helper in initView, so the base
 * fragment calls the hooks here. For each message passed to onSetMessageAttributes, it stamps
 * avatar, nickname and user id attributes taken from the account service. It falls back to the
 * current chat user's avatar and nickname when getHxAccount yields an empty account, and it
 * records one analytics event per message type. The click, menu and custom-row hooks do nothing
 * beyond returning false or null.
 */
package com.hyphenate.easeui.custom

import android.view.View
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.EaseService
import com.hyphenate.easeui.ui.EaseChatFragment
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider
import com.dordaza.library.android.ChatConstant
import com.dordaza.library.android.trackEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * 聊天界面包含
 */
class ChatFragment : EaseChatFragment(), EaseChatFragment.EaseChatFragmentHelper {
    /**
     * 初始化页面
     */
    override fun initView() {
        super.initView()
        // Without this registration, none of the helper hooks in this class would be reached.
        setChatFragmentHelper(this)
    }

    /**
     * intent 到聊天详情
     */
    override fun onEnterToChatDetails() {


    }

    /**
     * 页面点击事件
     */
    override fun onAvatarClick(message: EMMessage?) {
        trackEvent("chat_avatar");
    }

    override fun onAvatarLongClick(username: EMMessage?) {

    }

    override fun onMessageBubbleClick(message: EMMessage?): Boolean {
        // Returning false reports that the click was not handled here.
        return false
    }

    override fun onMessageBubbleLongClick(message: EMMessage?) {

    }

    override fun onSetCustomChatRowProvider(): EaseCustomChatRowProvider? {
        return null
    }

    /**
     * put方案  putuserId nich  avater
     */
    override fun onSetMessageAttributes(message: EMMessage?) {
        // The calling thread waits until the attributes are set, so the message goes out with them.
        runBlocking(Dispatchers.IO) {
            //自定义一些属性要自己加属性
            EaseService.AService.getHxAccount {
                // The account string from getHxAccount picks whose avatar and nickname are read.
                // If it is empty, EMClient's current user is used instead.
                if (it.isNotEmpty()) {
                    //为了兼容头像和昵称不为空
                    message?.setAttribute("msg_attr_avatar", ChatConstant.readUserAvatar(it));
                    message?.setAttribute("msg_attr_nick", ChatConstant.readUserNick(it));
                } else {
                    //为了兼容头像和昵称不为空
                    message?.setAttribute(
                        "msg_attr_avatar",
                        ChatConstant.readUserAvatar(EMClient.getInstance().currentUser)
                    );
                    message?.setAttribute(
                        "msg_attr_nick",
                        ChatConstant.readUserNick(EMClient.getInstance().currentUser)
                    );
                }
                // The user id is set in both branches, always from the account service.
                message?.setAttribute(
                    "msg_attr_user_id",
                    EaseService.AService.userId
                );

                // A null message gives a null type, so nothing is tracked. Video, file and any
                // other type also track nothing.
                when (message?.type) {
                    EMMessage.Type.TXT -> trackEvent("chat_msg_send_txt");
                    EMMessage.Type.LOCATION -> trackEvent("chat_msg_send_position");
                    EMMessage.Type.VOICE -> trackEvent("chat_msg_send_voice");
                    EMMessage.Type.IMAGE -> trackEvent("chat_msg_send_img");
                    else -> {}
                }

            }
        }
    }

    override fun onExtendMenuItemClick(itemId: Int, view: View?): Boolean {
        return false
    }
}
