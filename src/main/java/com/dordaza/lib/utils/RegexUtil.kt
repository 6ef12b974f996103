/*
 * Email format check, handed on to Blankj's RegexUtils.
 */
package com.dordaza.lib.utils

import com.blankj.utilcode.util.RegexUtils

object RegexUtil {

    @JvmStatic
    fun isEmail(input: CharSequence?): Boolean = RegexUtils.isEmail(input)
}
