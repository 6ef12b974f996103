/*
 * Stand-in for the EaseUI kit's com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider (the
 * kit is not served). The code only names the type (its helper supplies none), so it has no members.
 */
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
