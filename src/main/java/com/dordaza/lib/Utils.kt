package com.dordaza.lib

import android.app.Application

/**
 * Holds the Application; hands on to Blankj's Utils, which also finds the Application when init
 * has not run yet.
 */
object Utils {

    @JvmStatic
    fun init(app: Application) {
        com.blankj.utilcode.util.Utils.init(app)
    }

    @JvmStatic
    fun getApp(): Application = com.blankj.utilcode.util.Utils.getApp()
}
