/*
 * Holds the in-memory login state (the user profile and two tokens) and routes the user according
 * to that state. Each token property reads its value from MMKV when the cached copy is empty, and
 * every set writes through to MMKV under the keys in SPAccount. start checks isLogin, then
 * branches on accountBean.status and reviewStatus to open the profile-completion fragment, the
 * login fragment, or the match or home route. logout wipes storage first and then resets both
 * tokens and the profile.
 */
package com.dordaza.account.config

import androidx.appcompat.app.AppCompatActivity

import com.dordaza.account.model.AccountBean
import com.dordaza.account.ui.AccountLoginFragment
import com.dordaza.account.ui.AccountPrefectFragment
import com.dordaza.library.config.Cons
import com.dordaza.library.utils.MMKVUtil

object FieldAccount {

  /**
   * --------------------------------- 用户基础信息 ----------------------------------------------
   */
  var accountBean: AccountBean = AccountBean()

  /**
   * --------------------------------- 获取 七牛 token --------------------------------------------
   */
  var tokenQiniu: String = ""
    get() {
      // An empty cache leads to a storage read, so a token stored as empty is read again on every
      // get.
      if (field.isEmpty()) {
        field = MMKVUtil.getString(SPAccount.SP_USER_QINIU_TOKEN)
      }

      return field
    }
    set(value) {
      field = value
      MMKVUtil.put(SPAccount.SP_USER_QINIU_TOKEN, value)
    }

  /**
   * ---------------------------------- 获取 用户 token -------------------------------------------
   */
  var token: String = ""
    get() {
      if (field.isEmpty()) {
        field = MMKVUtil.getString(SPAccount.SP_USER_TOKEN)
      }

      return field
    }
    set(value) {
      field = value
      MMKVUtil.put(SPAccount.SP_USER_TOKEN, value)
    }

  /**
   * ---------------------------------- 检查是否登录 判断  -------------------------------------------
   */
  fun isLogin(): Boolean {
    // Both checks are required: a userId of 0 with a non-empty token still counts as logged out.
    return accountBean.userId > 0 && token.isNotEmpty()
  }

  /**
   * ---------------------------------- 登录状态监测 跳转 -------------------------------------------
   */
  fun start(mCtx: AppCompatActivity) {
    if (isLogin()) {
      when (accountBean.status) {
        1 -> {
          if (accountBean.reviewStatus == 2) {
            Cons.startRouter(mCtx, AccountPrefectFragment.PrefectFrag())
          } else {
            // A missing progress value defaults to 0, which sends the user to /app/match.
            if (MMKVUtil.getInt("user_match_progress", 0) <= 0) {
              Cons.start("/app/match")
            } else {
              Cons.start("/app/home")
            }
            // Only this branch finishes the current activity; the fragment branches leave it open.
            mCtx.finish()
          }
        }
        2 -> Cons.startRouter(mCtx, AccountPrefectFragment.PrefectFrag())
        else -> {
          Cons.startRouter(mCtx, AccountLoginFragment.LoginFrag(), false)
        }
      }
    } else {
      Cons.startRouter(mCtx, AccountLoginFragment.LoginFrag(), false)
    }
  }

  /**
   * ---------------------------------- 退出登录 -------------------------------------------
   */
  fun logout() {
    // Clearing runs before the resets, so the setters then write empty tokens back into the
    // cleared store.
    MMKVUtil.clearAll()

    token = ""
    tokenQiniu = ""
    accountBean = AccountBean()
  }



}
