/*
 * Picks privacy-policy and VIP-price page URLs from fixed constants by combining the channel from
 * ChannelUtil with the language from LangUtil. On the google_th channel only English and Thai are
 * told apart, while on any other channel Japanese and Thai get their own pages and every other
 * language gets the default page.
 */
package com.dordaza.library.utils

import android.content.Context

object UriUtil {
    const val FIELD_URL_PRIVACY_JA = "http://www.docs-site.example/privacy_ja.html"
    const val FIELD_URL_VIP_PRICE_JA = "http://www.docs-site.example/terms_ja.html"

    const val FIELD_URL_PRIVACY_TH = "http://www.docs-site.example/privacy_th.html"
    const val FIELD_URL_VIP_PRICE_TH = "http://www.docs-site.example/app.html"

    const val FIELD_URL_PRIVACY_EN = "http://www.docs-site.example/app_en_privacy.html"
    const val FIELD_URL_VIP_PRICE_EN = "http://www.docs-site.example/app_en_terms.html"

    const val FIELD_URL_VIP_PRICE = "http://www.docs-site.example/main.html"
    const val FIELD_URL_SLA_C = "http://www.docs-site.example/privacy_main.html"
    const val FIELD_URL_PRIVACY = "http://www.docs-site.example/privacy_main.html"

    fun getUrlPrivacy(ctx: Context): String {
        // Example: on the google_th channel with system language "ja", the language is not
        // English, so the Thai privacy URL is returned; the same language on another channel gives
        // the Japanese URL.
        if (ChannelUtil.isThChannel(ctx)) {
            return if (LangUtil.isEnLang()) FIELD_URL_PRIVACY_EN else FIELD_URL_PRIVACY_TH
        } else {
            return when (LangUtil.getLangShort()) {
                "ja" -> {
                    FIELD_URL_PRIVACY_JA
                }
                "th" -> {
                    FIELD_URL_PRIVACY_TH
                }
                else -> {
                    FIELD_URL_PRIVACY
                }
            }
        }
    }

    fun getUrlVip(ctx: Context): String {
        if (ChannelUtil.isThChannel(ctx)) {
            // Follows the same branches as getUrlPrivacy, using the VIP-price constants.
            return if (LangUtil.isEnLang()) FIELD_URL_VIP_PRICE_EN else FIELD_URL_VIP_PRICE_TH
        } else {
            return when (LangUtil.getLangShort()) {
                "ja" -> {
                    FIELD_URL_VIP_PRICE_JA
                }
                "th" -> {
                    FIELD_URL_VIP_PRICE_TH
                }
                else -> {
                    FIELD_URL_VIP_PRICE
                }
            }
        }
    }

    fun getUrlSLA(ctx: Context): String {
        return FIELD_URL_PRIVACY
    }
}
