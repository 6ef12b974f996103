/*
 * Writes Android log lines, under the fixed tag "LogUtil" unless the caller gives a tag.
 */
package com.dordaza.lib.utils

import android.util.Log

object LogUtil {
    private const val TAG = "LogUtil"

    @JvmStatic
    fun e(msg: String?) {
        // toString on a null message gives the text "null", so a null is logged as that word.
        Log.e(TAG, msg.toString())
    }

    @JvmStatic
    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }

    @JvmStatic
    fun w(msg: String?) {
        Log.w(TAG, msg.toString())
    }

    @JvmStatic
    fun v(msg: String?) {
        Log.v(TAG, msg.toString())
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }
}
