/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.chat.EMCallManager. The in-process
 * replacement has no audio or video calls, so no call is ever active and there is nothing to end.
 */
package com.hyphenate.chat;

public class EMCallManager {
    public void endCall() {
    }
}
