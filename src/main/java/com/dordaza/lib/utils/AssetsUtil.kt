package com.dordaza.lib.utils

import android.content.Context
import com.dordaza.lib.Utils

object AssetsUtil {

    /**
     * The text of an asset file, read as UTF-8.
     */
    @JvmStatic
    fun getStringByAssets(ctx: Context?, fileName: String): String {
        val assets = (ctx ?: Utils.getApp()).assets
        return assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
    }
}
