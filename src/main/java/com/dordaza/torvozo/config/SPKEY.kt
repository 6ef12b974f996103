/*
 * Holds the keys for stored preference settings as compile-time constants, so every reader and
 * writer of a setting uses the same spelling.
 */
package com.dordaza.torvozo.config

object SPKEY {
    const val SP_USER_MATCH_PROGRESS = "user_match_progress"
    const val SP_MATCH_HISTORY_TIMES = "match_history_times"
    /**
     * This key and SP_USER_VIP_CHAT_SET end in an underscore, unlike the other keys here.
     */
    const val SP_WELCOME_WAIT_VERSE = "welcome_wait_verse_"

    const val SP_USER_VIP_CHAT_SET = "user_vip_chat_set_"


    const val SP_GAME_JACKPOT_SHOW_MORE = "game_jackpot_show_more"


    //用户进度条百分比
    const val SP_USER_PERCENT = "sp_user_percent"
    const val SP_ACCOUNT_DETAIL_LIKE_TIP = "account_detail_like_tip"
    const val SP_ACCOUNT_DETAIL_CHAT_TIP = "account_detail_chat_tip"
    const val SP_ACCOUNT_DETAIL_MSG_TIP = "account_detail_msg_tip"
}
