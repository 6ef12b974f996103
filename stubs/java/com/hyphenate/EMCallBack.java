/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.EMCallBack, which cannot be had
 * here: part of an in-process replacement of the SDK (no chat server). Called members only.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
