/*
 * Static dp and sp to pixel conversions for Java callers, handed on to Blankj's ConvertUtils.
 */
package com.dordaza.lib.utils

import com.blankj.utilcode.util.ConvertUtils

object ConvertUtil {

    @JvmStatic
    fun dp2px(dp: Float): Int = ConvertUtils.dp2px(dp)

    @JvmStatic
    fun dp2px(dp: Int): Int = ConvertUtils.dp2px(dp.toFloat())

    @JvmStatic
    fun sp2px(sp: Float): Int = ConvertUtils.sp2px(sp)
}
