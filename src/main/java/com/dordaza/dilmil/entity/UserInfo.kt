/*
 * Keeps process-wide session state in a companion object and decides which screen a user sees on
 * start-up. token and the login and VIP checks defer to Account.aService, while userInfo and
 * walletInfo are plain cached values that callers set. startHomeActivity maps the account status,
 * and for status 1 the audit status too, to the next screen.
 */
package com.dordaza.dilmil.entity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.dordaza.dilmil.ui.user.RegPrefectFragment
import com.dordaza.dilmil.ui.user.RegisterStepThreeFragment
import com.dordaza.dilmil.ui.user.RegisterVerifyPhoneFragment
import com.dordaza.dilmil.ui.vip.VipActivity
import com.dordaza.torvozo.ui.account.MyAuditFragment
import com.dordaza.torvozo.ui.home.MainActivity
import com.dordaza.library.config.Cons
import com.dordaza.library.entity.Wallet
import com.dordaza.mvvm.act.Common

class UserInfo {
    companion object {
        /**
         * Every read asks Account.aService.token, so the value follows the account service.
         */
        var token: String = ""
            get() {
                return Account.aService.token;
            }
            set;

        /**
         * Cached profile that stays null until a caller assigns it; nothing in this class fills
         * it.
         */
        var userInfo: SelfInfoEntity? = null
            get
            set;

        /**
         * 缓存的钱包或积分信息
         */
        var walletInfo: Wallet = Wallet()
            get
            set;
        /**
         * Caches the result of read() on info's wallet, or on a new Wallet when info has none.
         */
        fun initWalletInfo(ctx: Context, info: SelfInfoEntity) {
            val wallet = (info.wallet)?.read() ?: Wallet().read()
            walletInfo = wallet
        }

        /**
         * Returns true for VIP accounts. Otherwise it opens the VIP payment screen and returns
         * false, so callers should stop the guarded action on false.
         */
        fun checkVip(ctx: Activity): Boolean {
            if (!Account.aService.isVip) {
                VipActivity.startVipPay(ctx)
                return false
            }
            return true;
        }
        /**
         * Only the main-screen branch finishes mCtx; every other branch opens a screen and leaves
         * the caller on the back stack. A user who is not logged in, or who has an unknown status,
         * falls back to phone verification.
         */
        fun startHomeActivity(mCtx: AppCompatActivity){
            if (Account.aService.isLogin()) {
                when (Account.aService.status) {
                    0 -> {  //注册流程还没走完
                        Common.start(mCtx, RegisterVerifyPhoneFragment.RegisterVerifyPhoneType())
                    }
                    1 -> {
                        // Example: status 1 with auditStatus 2 opens the audit screen through
                        // Cons.startRouter instead of MainActivity, and mCtx stays open.
                        if(Account.aService.auditStatus==2){
                            Cons.startRouter(mCtx,MyAuditFragment.MyAuditType())
                        }else{
                            mCtx.startActivity(Intent(mCtx, MainActivity::class.java))
                            mCtx.finish()
                        }
                    }
                    2 -> { //完善资料
                        Common.start(mCtx, RegPrefectFragment.RegPrefectType())
                    }
                    3 -> {
                        Common.start(mCtx, RegisterStepThreeFragment.RegisterStepThreeType())
                    }
                    else -> {
                        Common.start(mCtx, RegisterVerifyPhoneFragment.RegisterVerifyPhoneType())
                    }
                }
            } else {
                Common.start(mCtx, RegisterVerifyPhoneFragment.RegisterVerifyPhoneType())
            }
        }
    }

}
