/*
 * Stores and reads string, boolean and int settings through Blankj's default SPUtils instance. The
 * wrapper holds no state of its own, and getInstance builds a new one on each call.
 */
package com.dordaza.lib.utils

/**
 * SharedPreferences store; hands on to Blankj's SPUtils.
 */
class SPUtils private constructor(private val sp: com.blankj.utilcode.util.SPUtils) {

    fun put(key: String, value: String?) = sp.put(key, value)

    fun put(key: String, value: Boolean) = sp.put(key, value)

    fun put(key: String, value: Int) = sp.put(key, value)

    /**
     * defaultValue is returned when the key is absent.
     */
    fun getString(key: String, defaultValue: String): String = sp.getString(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = sp.getInt(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = sp.getBoolean(key, defaultValue)

    companion object {
        @JvmStatic
        fun getInstance(): SPUtils = SPUtils(com.blankj.utilcode.util.SPUtils.getInstance())
    }
}
