/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.chat.EMChatManager: an in-process
 * replacement of the SDK and its chat server. Every user's conversations are kept in memory; a sent
 * message is stored in its sender's conversation with the receiver and handed, unread, to the
 * receiver's conversation with the sender. When the receiver is the logged-in user, the message
 * listeners get onMessageReceived. Listeners are called on the caller's thread.
 */
package com.hyphenate.chat;

import com.hyphenate.EMConversationListener;
import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    /** Owner user name -> (conversation id -> conversation). */
    private final Map<String, Map<String, EMConversation>> boxes = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<EMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addConversationListener(EMConversationListener listener) {
        conversationListeners.add(listener);
    }

    /** The logged-in user's conversation with username, created when there is none. */
    public EMConversation getConversation(String username) {
        return conversation(EMClient.getInstance().getCurrentUser(), username);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> box = boxes.get(EMClient.getInstance().getCurrentUser());
        return box == null ? new HashMap<>() : new HashMap<>(box);
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** Stores a message in the logged-in user's conversations, sending nothing. */
    public void saveMessage(EMMessage message) {
        conversation(EMClient.getInstance().getCurrentUser(), message.conversationId()).appendMessage(message);
    }

    public void sendMessage(EMMessage message) {
        message.setStatus(EMMessage.Status.SUCCESS);
        conversation(message.getFrom(), message.conversationId()).appendMessage(message);
        String receiver = message.getTo();
        if (receiver == null || receiver.equals(message.getFrom())) {
            return;
        }
        EMMessage received = message.copyForReceiver();
        conversation(receiver, received.conversationId()).appendMessage(received);
        if (receiver.equals(EMClient.getInstance().getCurrentUser())) {
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageReceived(Collections.singletonList(received));
            }
        }
    }

    private EMConversation conversation(String owner, String id) {
        EMConversation conversation;
        synchronized (this) {
            Map<String, EMConversation> box = boxes.get(owner);
            if (box == null) {
                box = new LinkedHashMap<>();
                boxes.put(owner, box);
            }
            conversation = box.get(id);
            if (conversation != null) {
                return conversation;
            }
            conversation = new EMConversation(id);
            box.put(id, conversation);
        }
        String current = EMClient.getInstance().getCurrentUser();
        if (current == null ? owner == null : current.equals(owner)) {
            for (EMConversationListener listener : conversationListeners) {
                listener.onCoversationUpdate();
            }
        }
        return conversation;
    }
}
