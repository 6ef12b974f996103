package com.dordaza.lib.lang

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import com.dordaza.lib.Utils
import java.util.Locale

/**
 * Per-app language. Types: 0 follows the system, 1 English, 2 Chinese, 4 Japanese. The chosen type
 * is kept in SharedPreferences; wrap(context) gives a Context whose resources use it.
 */
class MultiLanguageUtil private constructor(private val ctx: Context) {

    /** The device's locale, whatever the app shows. */
    val sysLocale: Locale
        get() = Resources.getSystem().configuration.locales[0]

    val languageType: Int
        get() = prefs(ctx).getInt(KEY_LANGUAGE, LANGUAGE_SYSTEM)

    /**
     * Stores the type and applies it to the application's resources.
     */
    fun updateLanguage(type: Int) {
        prefs(ctx).edit().putInt(KEY_LANGUAGE, type).apply()
        val res = ctx.resources
        val config = Configuration(res.configuration)
        config.setLocales(LocaleList(localeOf(type)))
        @Suppress("DEPRECATION")
        res.updateConfiguration(config, res.displayMetrics)
    }

    private fun localeOf(type: Int): Locale = when (type) {
        LANGUAGE_ENGLISH -> Locale.ENGLISH
        LANGUAGE_CHINESE -> Locale.SIMPLIFIED_CHINESE
        LANGUAGE_JAPANESE -> Locale.JAPANESE
        else -> sysLocale
    }

    companion object {
        private const val LANGUAGE_SYSTEM = 0
        private const val LANGUAGE_ENGLISH = 1
        private const val LANGUAGE_CHINESE = 2
        private const val LANGUAGE_JAPANESE = 4
        private const val SP_NAME = "multi_language"
        private const val KEY_LANGUAGE = "language_type"

        private var instance: MultiLanguageUtil? = null

        private fun prefs(ctx: Context) = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

        @JvmStatic
        fun init(ctx: Context) {
            instance = MultiLanguageUtil(ctx.applicationContext ?: ctx)
        }

        @JvmStatic
        fun getInstance(): MultiLanguageUtil =
            instance ?: MultiLanguageUtil(Utils.getApp()).also { instance = it }

        /**
         * A Context showing the stored language; with the system type or before init it is base.
         */
        @JvmStatic
        fun wrap(base: Context): Context {
            val util = instance ?: return base
            val type = util.languageType
            if (type == LANGUAGE_SYSTEM) return base
            val config = Configuration(base.resources.configuration)
            config.setLocales(LocaleList(util.localeOf(type)))
            return base.createConfigurationContext(config)
        }
    }
}
