/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.EMConversationListener: part of an
 * in-process replacement of the SDK. Called when a conversation of the logged-in user is created.
 */
package com.hyphenate;

public interface EMConversationListener {
    void onCoversationUpdate();
}
