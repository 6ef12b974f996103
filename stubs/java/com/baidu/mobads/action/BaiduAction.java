/*
 * Stand-in for the Baidu OCPC conversion SDK (com.baidu.mobads.action.BaiduAction; vendor AAR, not
 * served). Plain: it keeps nothing and sends no action anywhere.
 */
package com.baidu.mobads.action;

import android.content.Context;

import org.json.JSONObject;

public class BaiduAction {

    public static void init(Context context, long userActionSetId, String appSecretKey) {
    }

    public static void setActivateInterval(Context context, int days) {
    }

    public static void setPrivacyStatus(int status) {
    }

    public static void logAction(String actionType) {
    }

    public static void logAction(String actionType, JSONObject actionParam) {
    }
}
