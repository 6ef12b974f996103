/*
 * Produces a device identifier that stays fixed for the life of the process. The first call hashes
 * the Android ID together with a string of build properties into a name-based UUID, and stores it
 * in a volatile field that later calls return directly.
 */
package com.dordaza.library.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.UUID

object DeviceIdUtil {
    @Volatile
    private var sDeviceId: String? = null

    /**
     * Return pseudo unique id
     *
     * @return id
     */
    fun getDeviceId(context: Context): String {
        // Double-checked locking: the outer check avoids taking the lock once the id exists, and
        // the inner check stops two racing threads from both generating it.
        if (TextUtils.isEmpty(sDeviceId)) {
            synchronized(DeviceIdUtil::class.java) {
                if (TextUtils.isEmpty(sDeviceId)) {
                    sDeviceId = generateUniqueId(context)
                }
            }
        }
        return sDeviceId ?: ""
    }

    /**
     * generate unique Id
     */
    private fun generateUniqueId(context: Context): String? {
        val androidId: String =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // UUID.nameUUIDFromBytes derives a version 3 (MD5-based) UUID, so the same Android ID and
        // build string always map to the same id.
        val id = "$androidId#${makeDeviceInfo()}"
        try {
            return UUID.nameUUIDFromBytes(
                id.toByteArray(Charset.forName("utf8"))
            ).toString()
        } catch (ignored: UnsupportedEncodingException) {
            ignored.printStackTrace()
        }
        return androidId
    }

    /**
     * Make your own device information
     *
     * @return info
     */
    private fun makeDeviceInfo(): String? {
        // Joins fourteen Build fields with '#', so a change in any one of them changes the derived
        // id.
        var sb = StringBuilder()
        sb.append(Build.BOARD)
        sb.append("#")
        sb.append(Build.BRAND)
        sb.append("#")
        sb.append(Build.CPU_ABI)
        sb.append("#")
        sb.append(Build.DEVICE)
        sb.append("#")
        sb.append(Build.DISPLAY)
        sb.append("#")
        sb.append(Build.HOST)
        sb.append("#")
        sb.append(Build.ID)
        sb.append("#")
        sb.append(Build.MANUFACTURER)
        sb.append("#")
        sb.append(Build.MODEL)
        sb.append("#")
        sb.append(Build.PRODUCT)
        sb.append("#")
        sb.append(Build.TAGS)
        sb.append("#")
        sb.append(Build.TYPE)
        sb.append("#")
        sb.append(Build.USER)
        sb.append("#")
        sb.append(Build.SERIAL)
        return sb.toString()
    }

}
