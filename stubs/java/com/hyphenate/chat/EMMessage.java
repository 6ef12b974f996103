/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.chat.EMMessage: part of an
 * in-process replacement of the SDK (no chat server). Called members only.
 */
package com.hyphenate.chat;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    /**
     * In this stub Type has only four kinds, while the Hyphenate SDK's enum also has others, such
     * as VIDEO, FILE and CMD.
     */
    public enum Type {
        TXT, IMAGE, LOCATION, VOICE
    }

    /**
     * In this stub ChatType has no ChatRoom, which the Hyphenate SDK's enum has.
     */
    public enum ChatType {
        Chat, GroupChat
    }

    public enum Direct {
        SEND, RECEIVE
    }

    /**
     * In this stub Status has only CREATE and SUCCESS, while the Hyphenate SDK's enum also has
     * INPROGRESS and FAIL.
     */
    public enum Status {
        CREATE, SUCCESS
    }

    private final Type type;
    private final Direct direct;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private String from;
    private String to;
    private EMMessageBody body;
    private volatile boolean unread;
    private long msgTime;
    private long localTime;
    // Shared with the copy handed to the receiver, so attributes set while sending reach it too.
    private final Map<String, Object> attributes;

    private EMMessage(Type type, Direct direct, Map<String, Object> attributes) {
        this.type = type;
        this.direct = direct;
        this.attributes = attributes;
        this.msgTime = System.currentTimeMillis();
        this.localTime = msgTime;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE, Collections.synchronizedMap(new HashMap<>()));
        message.unread = true;
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(Type.TXT, Direct.SEND, Collections.synchronizedMap(new HashMap<>()));
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        message.body = new EMTextMessageBody(content);
        return message;
    }

    /** The message as its receiver gets it: unread, with the same body and attributes. */
    EMMessage copyForReceiver() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE, attributes);
        copy.chatType = chatType;
        copy.status = Status.SUCCESS;
        copy.from = from;
        copy.to = to;
        copy.body = body;
        copy.unread = true;
        copy.msgTime = msgTime;
        return copy;
    }

    /** The peer's user name in a chat (the group id in a group chat). */
    public String conversationId() {
        return chatType == ChatType.GroupChat || direct == Direct.SEND ? to : from;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value == null ? defaultValue : value.toString();
    }
}
