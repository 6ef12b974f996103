/*
 * Stand-in for the EaseUI kit's com.hyphenate.easeui.utils.EaseCommonUtils (the kit is not served).
 * Called members only.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Locale;

public class EaseCommonUtils {

    /** A one-line summary of a message: its text, or the kind of message in brackets. */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case IMAGE:
                return "[Image]";
            case VOICE:
                return "[Voice]";
            case LOCATION:
                return "[Location]";
            default:
                EMMessageBody body = message.getBody();
                return body instanceof EMTextMessageBody ? ((EMTextMessageBody) body).getMessage() : "";
        }
    }

    /** Sets the user's initial letter: the first letter of the nickname, or "#" when it is no letter A-Z. */
    public static void setUserInitialLetter(EaseUser user) {
        String name = user.getNickname();
        String letter = "#";
        if (name != null && !name.isEmpty()) {
            String first = name.substring(0, 1).toUpperCase(Locale.ROOT);
            if (first.charAt(0) >= 'A' && first.charAt(0) <= 'Z') {
                letter = first;
            }
        }
        user.setInitialLetter(letter);
    }
}
