/*
 * Part of the stand-in for the EaseUI kit (not served): what the kit's screens show for a chat user
 * or message. A message carries its sender's nickname and avatar in the attributes
 * "msg_attr_nick" and "msg_attr_avatar"; without them the app's user-profile provider answers.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Date;
import java.util.List;

final class EaseUserViews {
    private static final String ATTR_AVATAR = "msg_attr_avatar";
    private static final String ATTR_NICK = "msg_attr_nick";

    private EaseUserViews() {
    }

    private static EaseUser user(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        EaseUser user = provider == null ? null : provider.getUser(username);
        return user == null ? new EaseUser(username) : user;
    }

    static String nick(EMMessage message) {
        String nick = message.getStringAttribute(ATTR_NICK, "");
        return nick.isEmpty() ? user(message.getFrom()).getNickname() : nick;
    }

    static String avatar(EMMessage message) {
        String avatar = message.getStringAttribute(ATTR_AVATAR, "");
        return avatar.isEmpty() ? user(message.getFrom()).getAvatar() : avatar;
    }

    /** The latest received message in the conversation that carries the attribute, or null. */
    private static EMMessage latestReceivedWith(EMConversation conversation, String attribute) {
        List<EMMessage> messages = conversation.getAllMessages();
        for (int i = messages.size() - 1; i >= 0; i--) {
            EMMessage message = messages.get(i);
            if (message.direct() == EMMessage.Direct.RECEIVE && !message.getStringAttribute(attribute, "").isEmpty()) {
                return message;
            }
        }
        return null;
    }

    static String peerNick(EMConversation conversation) {
        EMMessage message = latestReceivedWith(conversation, ATTR_NICK);
        return message != null ? nick(message) : user(conversation.conversationId()).getNickname();
    }

    static String peerAvatar(EMConversation conversation) {
        EMMessage message = latestReceivedWith(conversation, ATTR_AVATAR);
        return message != null ? avatar(message) : user(conversation.conversationId()).getAvatar();
    }

    /** Loads a web avatar; anything else (none, or a resource number) shows the app's icon. */
    static void showAvatar(ImageView view, String avatar) {
        Context context = view.getContext();
        Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        if (avatar != null && (avatar.startsWith("http://") || avatar.startsWith("https://"))) {
            Glide.with(view).load(avatar).placeholder(icon).error(icon).into(view);
        } else {
            view.setImageDrawable(icon);
        }
    }

    static String time(Context context, long time) {
        Date date = new Date(time);
        return DateUtils.isToday(time) ? DateFormat.getTimeFormat(context).format(date) : DateFormat.getDateFormat(context).format(date);
    }

    static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }
}
