/*
 * Holds event-type names as string constants, each value spelled exactly like its constant name,
 * with a Chinese note above each saying which user action it stands for.
 */
package com.dordaza.library.android

object  BDEventType {
    /** 页面查看 */
    const val PAGE_VIEW = "PAGE_VIEW"
    /** 注册 */
    const val REGISTER = "REGISTER"
    /** 登录 */
    const val LOGIN = "LOGIN"
    /** 搜索 */
    const val SEARCH = "SEARCH"
    /** 浏览内容 */
    const val VIEW_CONTENT = "VIEW_CONTENT"
    /** 加入购物车 */
    const val ADD_TO_CART = "ADD_TO_CART"
    /** 加入愿望清单 */
    const val ADD_TO_WISHLIST = "ADD_TO_WISHLIST"
    /** 发起结账 */
    const val INITIATE_CHECKOUT = "INITIATE_CHECKOUT"
    /** 完成订单 */
    const val COMPLETE_ORDER = "COMPLETE_ORDER"
    /** 分享 */
    const val SHARE = "SHARE"
    /** 页面导航 */
    const val NAVIGATE = "NAVIGATE"
    /** 下载App */
    const val DOWNLOAD_APP = "DOWNLOAD_APP"

    /** 申请 */
    const val APPLY = "APPLY"
    /** 授信 */
    const val AUTHORIZATION_TRUST = "AUTHORIZATION_TRUST"
    /** 领取offer */
    const val CLAIM_OFFER = "CLAIM_OFFER"
    /** 完成开课任务 */
    const val COMPLETE_TEACHING_TASK = "COMPLETE_TEACHING_TASK"
    /** 创建角色 */
    const val CREATE_ROLE = "CREATE_ROLE"
    /** 升级 */
    const val UPGRADE = "UPGRADE"
    /** 绑定三方账号 */
    const val BIND_SOCIAL_ACCOUNT = "BIND_SOCIAL_ACCOUNT"
    /** 报名 */
    const val RESERVATION = "RESERVATION"
    /** 咨询 */
    const val CONSULT = "CONSULT"
    /** 评分 */
    const val RATE = "RATE"
    /** 获取商品推荐 */
    const val PRODUCT_RECOMMEND = "PRODUCT_RECOMMEND"
    /** 提现 */
    const val CASH_OUT = "CASH_OUT"
    /** 支付 */
    const val PURCHASE = "PURCHASE"
}
