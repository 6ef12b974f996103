/*
 * Classifies the build channel by comparing the app's BUGLY_APP_CHANNEL metadata with two fixed
 * channel strings, rereading the metadata on each call and matching exactly and case-sensitively.
 */
package com.dordaza.library.utils

import android.content.Context
import com.dordaza.lib.utils.MetaDataUtil

object ChannelUtil {

    const val CHANNEL_TH = "google_th"
    const val CHANNEL_EN = "google_en"
    fun isThChannel(ctx: Context): Boolean {
        val channel = MetaDataUtil.getMetaDataFromApp(ctx, "BUGLY_APP_CHANNEL")
        return channel == CHANNEL_TH
    }

    fun isEnChannel(ctx: Context): Boolean {
        val channel = MetaDataUtil.getMetaDataFromApp(ctx, "BUGLY_APP_CHANNEL")
        return channel == CHANNEL_EN
    }
}
