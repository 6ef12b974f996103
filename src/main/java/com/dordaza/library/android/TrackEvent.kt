/*
 * Holds the string names of the user actions and purchases that the app reports to its analytics
 * services, grouped by screen: registration, login, chat, home feed, messages, settings, user
 * center, reports, user detail and membership, then af_ names. Callers pass one of these strings
 * as the event argument of trackEvent in TrackEventKt.kt, which sends it to both AppsFlyer and
 * Baidu. Each value is therefore the exact name a dashboard shows. Several Kotlin names differ
 * from the strings they hold, as noted below, so reports must be searched by string and not by
 * constant name.
 */
package com.dordaza.library.android

/**
 * The class has no instance members and everything lives in the companion object, so code reads
 * values as TrackEvent.NAME and never creates an instance.
 */
class TrackEvent {

    /**
     * The const val entries are compile-time constants that Kotlin inlines into each caller, so a
     * changed string reaches other modules only after they are rebuilt. The var entries further
     * down are not inlined and are read through the companion at runtime.
     */
    companion object {

        /**
         * Default key of trackEvent, so an event sent without an explicit key carries the single
         * attribute custom_event_click = "1" to AppsFlyer; for example,
         * trackEvent(TrackEvent.HOME_MENU_FILTER) sends home_menu_filter with that one-entry map.
         */
        const val EVENT_CLICK = "custom_event_click"

        /**
         * Once shipped, each string names its own series in the analytics backend, so editing a
         * value starts a new series rather than renaming the old one.
         */
        const val REGISTER_SCAN_RULES = "register_scan_rules"               // 扫描 点击注册时弹出的扫描权限提示

        /**
         * The _no and _ok suffixes pair the decline and accept outcomes of the same step, so a
         * report can compare the two counts.
         */
        const val REGISTER_UPLOAD_NO = "register_upload_no"
        const val REGISTER_UPLOAD_OK = "register_upload_ok"

        const val REGISTER_SUBMIT_SEX = "register_submit_sex"               // 上传头像 性别选择
        const val REGISTER_SUBMIT_NAME = "register_submit_name"             // 上传头像 昵称修改
        const val REGISTER_SUBMIT_BIRTH = "register_submit_birth"           // 上传头像 生日修改
        const val REGISTER_SUBMIT_EMAIL = "register_submit_email"           // 上传头像 邮箱修改
        /**
         * The value keeps an uppercase UPLOAD suffix, and event names are compared as exact
         * strings, so report filters must use register_submit_UPLOAD with that casing.
         */
        const val REGISTER_SUBMIT_UPLOAD = "register_submit_UPLOAD"         // 上传头像 点击上传头像

        const val REGISTER_UPLOAD_AVATAR = "register_upload_avatar"         // 上传完成 点击查看头像

        /**
         * The string sent is register_location_no even though the constant name ends in OPEN, so
         * this event appears in reports under the _no name.
         */
        const val REGISTER_LOCATION_OPEN = "register_location_no"           // 前往设置开启定位 取消
        const val REGISTER_NOTICE_OPEN = "register_notice_open"             // 前往设置开启通知 跳转
        const val REGISTER_NOTICE_NO = "register_notice_no"                 // 前往设置开启通知 取消



        /**
         * The LOGIN_THIRD_* group below records which option or dismissal was chosen in the
         * third-party login prompt.
         */
        const val LOGIN_PHONE = "login_with_phone"                                  // 使用手机号码登录
        const val LOGIN_THIRD = "login_with_third"                                  // 第三方登录提示
        const val LOGIN_AGREEMENT = "login_agreement"                                   // 查看协议点击
        const val LOGIN_THIRD_CANCEL = "login_with_third_cancel"                        // cancel
        const val LOGIN_THIRD_PRXD = "login_with_third_prxd"                            // 查看协议点击
        const val LOGIN_THIRD_WX = "login_with_third_wx"                                // 微信登录
        const val LOGIN_THIRD_ZFB = "login_with_third_zfb"                              // 支付宝登录
        const val LOGIN_THIRD_QQ = "login_with_third_qq"                                // qq登录
        /**
         * The sent string ends in _close, not _cancel.
         */
        const val LOGIN_PHONE_NUM_CANCEL = "login_phone_num_close"                      // 手机登录提示 取消
        /**
         * The sent string is login_phone_continue, without the num segment its neighbours use.
         */
        const val LOGIN_PHONE_NUM_CONTINUE = "login_phone_continue"                     // 手机登录提示 一键登录
        const val LOGIN_PHONE_NUM_CODE_RETRY = "login_phone_num_code_retry"             // 手机登录提示 重获登录码
        const val LOGIN_PHONE_NUM = "login_phone_num"                                   // 手机登录提示




        /**
         * Each message kind has its own event name, so per-type counts come from separate events
         * rather than from an attribute.
         */
        const val CHAT_MSG_SEND_TXT = "chat_msg_send_txt"                   // 发送文本信息
        const val CHAT_MSG_SEND_POSITION = "chat_msg_send_position"         // 发送当前位置
        const val CHAT_MSG_SEND_IMG = "chat_msg_send_img"                   // 发送图片信息
        const val CHAT_AVATAR = "chat_avatar"
        const val CHAT_MSG_SEND_VOICE = "chat_msg_send_voice"               // 发送语音信息

        // home index
        const val HOME_FILTER_SEARCH = "home_filter_search"                 // 筛选筛选条件 搜索
        /**
         * There is one event per filter field, so a report can count which criteria users touch;
         * HOME_FILTER_INCOMD below sends home_filter_income.
         */
        const val HOME_FILTER_CLOSE = "home_filter_close"                   // 筛选筛选条件 close
        const val HOME_FILTER_SEX = "home_filter_sex"                       // 筛选筛选条件 sex
        const val HOME_FILTER_AGE = "home_filter_age"                       // 筛选筛选条件 age
        const val HOME_FILTER_HEIGHT = "home_filter_height"                 // 筛选筛选条件 height
        const val HOME_FILTER_WORK = "home_filter_work"                     // 筛选筛选条件 work
        const val HOME_FILTER_LIVE = "home_filter_live"                     // 筛选筛选条件 live
        const val HOME_FILTER_INCOMD = "home_filter_income"                 // 筛选筛选条件 income
        const val HOME_FILTER_EDUC = "home_filter_educ"                     // 筛选筛选条件 educ
        const val HOME_FILTER_BIND = "home_filter_bind"                     // 筛选筛选条件 bind

        /**
         * The four HOME_CARD_SWIPE_* names record swipe direction, and HOME_CARD_SUPPER_LIKE sends
         * the string home_card_super_like.
         */
        const val HOME_CARD_CLICK = "home_card_click"                       // 点击item
        const val HOME_CARD_SUPPER_LIKE = "home_card_super_like"            // overlay drag up
        const val HOME_CARD_MSG_LEAVE = "home_card_msg_leave"
        const val HOME_GUIDE_1 = "home_guide_1"                             // card drag first
        const val HOME_CARD_SWIPE_UP = "home_card_swipe_up"
        const val HOME_CARD_SWIPE_DOWN = "home_card_swipe_down"
        const val HOME_CARD_SWIPE_RIGHT = "home_card_swipe_right"
        const val HOME_CARD_SWIPE_LEFT = "home_card_swipe_left"

        /**
         * One event per navigation menu entry, all sharing the home_menu_nav_ prefix, so a prefix
         * search gathers them.
         */
        const val HOME_MENU_NAV_MAIN = "home_menu_nav_main"               // menu
        const val HOME_MENU_NAV_VIDEO = "home_menu_nav_video"
        const val HOME_MENU_NAV_ADD = "home_menu_nav_add"
        const val HOME_MENU_NAV_MSG = "home_menu_nav_msg"
        const val HOME_MENU_NAV_USER = "home_menu_nav_user"

        const val HOME_MENU_FILTER = "home_menu_filter"                     // menu filter

        /**
         * Dialog outcomes use _OK for confirm and _NO for decline, the same suffix scheme as the
         * registration pairs.
         */
        const val HOME_DIALOG_PRXD_OK = "home_dialog_prxd_ok"
        const val HOME_DIALOG_PRXD_NO = "home_dialog_prxd_no"
        const val HOME_DIALOG_LIKE_OK = "home_dialog_like_ok"
        const val HOME_DIALOG_LIKE_NO = "home_dialog_like_no"


        // user audit
        const val USER_AUDIT_CONTINUE = "user_audit_continue"   // 封禁审核


        // msg
        const val MSG_INFO_LEAVE = "msg_info_leave"         // 区分留言
        /**
         * Each nested name extends msg_info_leave with a deeper action, so a prefix search on
         * msg_info_leave_item gathers every step after an item click.
         */
        const val MSG_INFO_LEAVE_ITEM = "msg_info_leave_item"   // 区分留言 点击
        const val MSG_INFO_LEAVE_ITEM_CHAT = "msg_info_leave_item_chat"   // 区分留言 点击开始聊天
        const val MSG_INFO_LEAVE_ITEM_LEAVE = "msg_info_leave_item_leave"   // 区分留言 点击立即留言
        const val MSG_INFO_LEAVE_ITEM_LEAVE_CLOSE = "msg_info_leave_item_leave_close"   // 区分留言 立即留言 取消
        const val MSG_INFO_LEAVE_ITEM_LEAVE_SEND = "msg_info_leave_item_leave_send"   // 区分留言 立即留言 发送

        const val MSG_INFO_CHAT_ITEM = "msg_info_chat_item"         // 聊天

        const val MSG_LIKE_ITEM = "msg_like_item"                   // 喜欢
        const val MSG_LIKE_SUPER_ITEM = "msg_like_super_item"       // 超级喜欢

        /**
         * LEFT and RIGHT identify tabs by position, not by content.
         */
        const val MSG_LIKE_TAB_LEFT = "msg_like_tab_left"           // 喜欢 个人喜欢"
        const val MSG_LIKE_TAB_RIGHT = "msg_like_tab_right"         // 喜欢 谁喜欢我"

        const val MSG_LIKE_SUPER_TAB_LEFT = "msg_like_super_tab_left"       // 超级喜欢 好友
        const val MSG_LIKE_SUPER_TAB_RIGHT = "msg_like_super_tab_right"     // 超级喜欢 谁喜欢我"

        /**
         * Each menu event matches one of the MSG_INFO, MSG_LIKE and MSG_LIKE_SUPER groups above.
         */
        const val MSG_MENU_INFO = "msg_menu_info"                   // 点击消息 item
        const val MSG_MENU_LIKE = "msg_menu_like"                   // 点击喜欢 item
        const val MSG_MENU_LIKE_SUPER = "msg_menu_like_super"       // 点击超级喜欢 item



        // set
        const val USER_BLACK_DIALOG_OK = "user_black_dialog_ok"     // black
        /**
         * Pairs with USER_BLACK_DIALOG_OK just above, using the same _OK/_NO scheme.
         */
        const val USER_BLACK_DIALOG_NO = "user_black_dialog_no"

        /**
         * The string keeps the uppercase VIP of set_VIP, so filters must match that casing
         * exactly.
         */
        const val SET_VIP = "set_VIP"
        const val SET_BIND = "set_bind"
        const val SET_BIND_QQ = "set_bind_qq"
        const val SET_BIND_WX = "set_bind_wx"
        const val SET_BIND_ZFB = "set_bind_zfb"
        const val SET_UPDATE = "set_update"
        const val SET_LANGUAGE = "set_language"
        const val SET_GOV = "set_gov"
        const val SET_AGREEMENT = "set_agreement"
        const val SET_FEED_BACK = "set_feed_back"
        const val SET_ABOUT = "set_about"
        const val SET_EVALUATION = "set_evaluation"


        // user center
        const val USER_CENTER_EDIT_CANT = "user_center_edit_cant"   // 不能编辑其他用户的地方

        /**
         * The plain field events below pair with _SELECTED variants, so a report can compare
         * opening a field with picking a value.
         */
        const val USER_CENTER_HEAD = "user_center_head"
        const val USER_CENTER_WALLET = "user_center_wallet"
        const val USER_CENTER_STAR = "user_center_star"
        const val USER_CENTER_COMMUNITY = "user_center_community"
        const val USER_CENTER_SET = "user_center_set"

        const val USER_CENTER_AGE = "user_center_age"
        const val USER_CENTER_WORK = "user_center_work"
        const val USER_CENTER_COMMUNITY_SELECTED = "user_center_community_selected"
        const val USER_CENTER_HEIGHT = "user_center_height"
        const val USER_CENTER_EDUC = "user_center_educ"
        const val USER_CENTER_LIVE = "user_center_live"

        const val USER_CENTER_EDUC_SELECTED = "user_center_educ_selected" // 选择教育 点击
        const val USER_CENTER_HEIGHT_SELECTED = "user_center_height_selected" // 选择身高 点击
        const val USER_CENTER_AGE_SELECTED = "user_center_age_selected" // 选择年龄 点击
        const val USER_CENTER_WORK_SELECTED = "user_center_work_selected" // 选择职业 点击
        const val USER_CENTER_LIVE_SELECTED = "user_center_live_selected" // 选择家乡 点击

        /**
         * The three UPLOAD_* variants record the image-source choice (cancel, gallery, camera)
         * separately from USER_REPORT_UPLOAD.
         */
        const val USER_REPORT_TYPE = "user_report_type"                         // report type click
        const val USER_REPORT_UPLOAD_CANCEL = "user_report_upload_cancel"           // report upload cancel
        const val USER_REPORT_UPLOAD_GALLERY = "user_report_upload_gallery"             // report upload gallery
        const val USER_REPORT_UPLOAD_CAMERA = "user_report_upload_camera"               // report upload camera
        const val USER_REPORT_SUBMIT = "user_report_submit"             // report submit
        const val USER_REPORT_UPLOAD = "user_report_upload"             // report upload
        const val USER_REPORT_BACK = "user_report_back"                 // report back


        /**
         * The two MENU_ variants record which menu action followed USER_DETAIL_MENU.
         */
        const val USER_DETAIL_MENU = "user_detail_menu"                         // 查看用户详情 menu 点击
        const val USER_DETAIL_MENU_BLACK = "user_detail_menu_black"                           // 查看用户详情 menu 点击黑名单
        const val USER_DETAIL_MENU_REPORT = "user_detail_menu_report"                         // 查看用户详情 menu 点击举报
        const val USER_DETAIL_IMAGES_SCAN = "user_detail_images_scan"                          // 查看用户详情 点击封面
        const val USER_DETAIL_BACK = "user_detail_back"                        // 查看用户详情 点击返回




        const val VIP_CLOSE = "vip_close"                       // 开通会员 close
        const val VIP_BUY = "vip_buy"                           // 开通会员 buy

        /**
         * Numbered 1 to 3, one per membership option; the suffix carries no other meaning in this
         * code.
         */
        const val VIP_BUY_TYPE1 = "vip_buy_type1"               // vip 类型 1
        const val VIP_BUY_TYPE2 = "vip_buy_type2"               // vip 类型 2
        const val VIP_BUY_TYPE3 = "vip_buy_type3"               // vip 类型 3

        const val VIP_BUY_CANCEL = "vip_buy_cancel"             // vip 支付弹框点击取消

        /**
         * One event per payment method chosen in the payment dialog.
         */
        const val VIP_BUY_WITH_ZFB = "vip_buy_with_zfb"         // vip 支付弹框点击支付宝
        const val VIP_BUY_WITH_WX = "vip_buy_with_wx"            // vip 支付弹框点击微信
        const val VIP_BUY_WITH_GOOGLE = "vip_buy_with_google"   // vip 支付弹框点击谷歌



        // pay
        var ADD_PAYMENT_INFO = "af_add_payment_info"
        var ADD_TO_CART = "af_add_to_cart"
        var ADD_TO_WISH_LIST = "af_add_to_wishlist"
        var PURCHASE = "af_purchase"
        var INITIATED_CHECKOUT = "af_initiated_checkout"
        /**
         * The af_ prefix follows AppsFlyer's predefined names; entries such as af_currency and
         * af_revenue are attribute keys for the eventMap of trackEvents, not event names.
         */
        var CURRENCY = "af_currency"
        var REVENUE = "af_revenue"
        var COMPLETE_REGISTRATION = "af_complete_registration"
        var LEVEL_ACHIEVED = "af_level_achieved"
        var ACHIEVEMENT_UNLOCKED = "af_achievement_unlocked"
        var CONTENT_VIEW = "af_content_view"
        var SEARCH = "af_search"
        var SPENT_CREDIT = "af_spent_credits"
        var TRAVEL_BOOKING = "af_travel_booking"
        var SHARE = "af_share"
        var INVITE = "af_invite"
        var LOGIN = "af_login"
        var RE_ENGAGE = "af_re_engage"
        var UPDATE = "af_update"
        var OPENED_FROM_PUSH_NOTIFICATION = "af_opened_from_push_notification"
        var LOCATION_CHANGED = "af_location_changed"
        var LOCATION_COORDINATES = "af_location_coordinates"

        /**
         * ORDER_ID, RATE and the CUSTOMER_* entries are also attribute keys, meant for use inside
         * an event map.
         */
        var ORDER_ID = "af_order_id"
        var RATE = "af_rate"
        var CUSTOMER_USER_ID = "af_customer_user_id"
        var CUSTOMER_SEGMENT = "af_customer_segment"
        /**
         * From here to the end of the block, the values are event names again and can be passed as
         * the event argument.
         */
        var LIST_VIEW = "af_list_view"
        var TUTORIAL_COMPLETION = "af_tutorial_completion"
        var SUBSCRIBE = "af_subscribe"
        var START_TRIAL = "af_start_trial"
        var AD_CLICK = "af_ad_click"
        var AD_VIEW = "af_ad_view"



    }

}
