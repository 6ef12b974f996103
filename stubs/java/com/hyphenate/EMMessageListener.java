/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.EMMessageListener: part of an
 * in-process replacement of the SDK. EMChatManager calls onMessageReceived when a message reaches
 * the logged-in user; the in-process replacement has no commands, acks or recalls to report.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
