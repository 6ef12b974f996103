/*
 * Saves and reads a user's chat avatar and nickname in SPUtils, under keys built by appending the
 * user id to a prefix, e.g. user u1's avatar key is msg_attr_avataru1.
 */
package com.dordaza.library.android

import com.dordaza.lib.utils.SPUtils

import kotlin.jvm.JvmStatic

object ChatConstant {
    const val MSG_ATTR_AVATAR = "msg_attr_avatar"
    const val MSG_ATTR_NICK = "msg_attr_nick"
    const val MSG_ATTR_USER_ID = "msg_attr_user_id"

    @JvmStatic
    fun saveUserAvatar(userId: String, avatarImage: String?) {
        SPUtils.getInstance().put(MSG_ATTR_AVATAR + userId, avatarImage)
    }

    @JvmStatic
    fun readUserAvatar(userId: String): String {
        return SPUtils.getInstance().getString(MSG_ATTR_AVATAR + userId, "")
    }

    @JvmStatic
    fun saveUserNick(userId: String, nickName: String?) {
        SPUtils.getInstance().put(MSG_ATTR_NICK + userId, nickName)
    }

    @JvmStatic
    fun readUserNick(userId: String): String? {
        // If no nickname was saved, the user id itself is returned.
        return SPUtils.getInstance().getString(MSG_ATTR_NICK + userId, userId)
    }

    /**
     * A null id makes this return without writing anything.
     */
    fun saveAvatarAndNick(userId: String?, avatarImage: String?, nick: String?) {
        if (userId == null) {
            return;
        }
        saveUserAvatar(userId, avatarImage);
        saveUserNick(userId, nick);
    }
}
