/*
 * Reads device facts from the platform: locale language, OS release, model, brand and a phone
 * identifier.
 */
package com.dordaza.library.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.util.Locale

object SystemUtil {

    fun getSystemLanguage(): String {
        return Locale.getDefault().language
    }

    fun getSystemLanguageList(): Array<Locale> = Locale.getAvailableLocales()

    @JvmStatic
    val systemVersion: String
        get() = Build.VERSION.RELEASE

    @JvmStatic
    val systemModel: String
        get() = Build.MODEL

    fun getDeviceBrand(): String {
        return Build.BRAND
    }
    @JvmStatic
    fun getIMEI(ctx: Context): String? {
        // Queries telephony only when READ_PHONE_STATE is granted; without it, on a
        // SecurityException, or when no branch returns, the ten-zero string is the result.
        if (ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
            val telephonyManager = ctx
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val deviceId = telephonyManager.deviceId
            // Tries deviceId first; if it is null or empty, API 26 and above use imei and API 23
            // to 25 use getDeviceId(0), either of which may return null, while below API 23 the
            // default string is returned.
            if (deviceId != null && deviceId != "") {
                return deviceId
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return telephonyManager.imei
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return telephonyManager.getDeviceId(0)
            }
            } catch (e: SecurityException) {
            }
        }
        return "0000000000"
    }
}
