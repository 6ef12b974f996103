/*
 * Mutable user profile kept by FieldAccount, whose login routing reads userId, status and
 * reviewStatus, each starting at 0.
 */
package com.dordaza.account.model

/**
 * 用户信息 对象
 */
class AccountBean {

  var userId = 0
  var status = 0
  var vip = 0
  var reviewStatus = 0
  var gender: String = ""
  var hxAccount: String? = ""
  var avatar: String? = ""
  var nickName: String = ""
  val phone: String = ""
}
