/*
 * Storage keys for the account: FieldAccount persists the user and Qiniu tokens under the first
 * two, and the mobile number has its own key.
 */
package com.dordaza.account.config

object SPAccount {
  /**
   * ---------------------------------- 对象保存 / key -------------------------------------------
   */
  val SP_USER_TOKEN = "user_token"

  /**
   * --------------------------------- user qiniu token key ---------------------------------------------
   */
  val SP_USER_QINIU_TOKEN = "user_qiniu_token"
  val SP_USER_MOBILE = "sp_user_mobile"
}
