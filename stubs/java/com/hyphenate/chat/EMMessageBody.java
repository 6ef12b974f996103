/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.chat.EMMessageBody: part of an
 * in-process replacement of the SDK.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
