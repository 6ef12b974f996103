/*
 * Maps the system locale's language, read through MultiLanguageUtil, onto the supported codes;
 * getLangShort turns any unsupported code, such as "fr", into "zh".
 */
package com.dordaza.library.utils

import com.dordaza.lib.lang.MultiLanguageUtil

object LangUtil {
    private val supportLang = hashSetOf("zh", "en", "ja", "th")
    fun getLangShort(): String {
        val lang = MultiLanguageUtil.getInstance().sysLocale.language
        return if (lang in supportLang) {
            lang
        } else {
            "zh"
        }
    }
    fun getLangThShort(): String {
        // Only "en" stays English here; every other language, including "zh" and "ja", becomes
        // "th".
        return when(MultiLanguageUtil.getInstance().sysLocale.language) {
            "th" -> "th"
            "en"-> "en"
            else-> "th"
        }
    }

    fun isThLang(): Boolean {
        return getLangShort() == "th"
    }

    fun isEnLang(): Boolean {
        return getLangShort() == "en"
    }

    fun isZhLang(): Boolean {
        return getLangShort() == "zh"
    }
}
