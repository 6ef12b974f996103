/*
 * Sends one named event to AppsFlyer and Baidu: trackEvent wraps its key and value into a
 * one-entry map for AppsFlyer, while Baidu receives only the name. JvmName exposes these functions
 * to Java as TrackEventKt statics, and Java callers must pass every argument.
 */
@file:JvmName("TrackEventKt")

package com.dordaza.library.android

import com.appsflyer.AppsFlyerLib
import com.baidu.mobads.action.BaiduAction
import com.dordaza.lib.Utils

import org.json.JSONObject

fun trackEvent(event: String, key: String = TrackEvent.EVENT_CLICK, value: String = "1") {
    trackEvents(event, mapOf(key to value))
    trackBDEvents(event)
}

fun trackEvents(event: String, eventMap: Map<String, Any>) {
    AppsFlyerLib.getInstance().trackEvent(Utils.getApp(), event, eventMap)
}

fun trackBDEvents(event: String, key: String = "", params: Any? = null) {
    if (params != null) {
        val json = JSONObject()
        json.put(key, params)
        BaiduAction.logAction(event, json)
    } else {
        BaiduAction.logAction(event)
    }
}
