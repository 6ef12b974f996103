/*
 * Stand-in for the EaseUI kit's com.hyphenate.easeui.model.EaseAtMessageHelper (the kit is not
 * served): tells whether a group message mentions the logged-in user (the message attribute
 * "em_at_list" holds the mentioned user names, or "ALL"). The screens of this stand-in mark no
 * group as mentioned, so there is no mark to remove.
 */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.Arrays;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper instance = new EaseAtMessageHelper();

    public static EaseAtMessageHelper get() {
        return instance;
    }

    public boolean isAtMeMsg(EMMessage message) {
        if (message.getChatType() != EMMessage.ChatType.GroupChat) {
            return false;
        }
        String atList = message.getStringAttribute("em_at_list", "");
        String me = EMClient.getInstance().getCurrentUser();
        return atList.equals("ALL") || (me != null && Arrays.asList(atList.split(",")).contains(me));
    }

    public void removeAtMeGroup(String groupId) {
    }
}
