package com.dordaza.lib.utils

import android.content.Context
import android.content.pm.PackageManager

object MetaDataUtil {

    /**
     * The application's <meta-data> value for key, or "" when it is absent.
     */
    @JvmStatic
    fun getMetaDataFromApp(ctx: Context, key: String): String {
        return try {
            val info = ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get(key)?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
