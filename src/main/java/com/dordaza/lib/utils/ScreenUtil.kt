/*
 * Screen width and height in pixels, from Blankj's ScreenUtils.
 */
package com.dordaza.lib.utils

import com.blankj.utilcode.util.ScreenUtils

object ScreenUtil {

    @JvmStatic
    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = ScreenUtils.getScreenHeight()
}
