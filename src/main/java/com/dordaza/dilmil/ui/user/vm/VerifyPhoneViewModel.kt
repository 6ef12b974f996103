/*
 * Handles phone and email sign-up: the screen fills the input fields, calls netVerifyCode for an
 * SMS code, then netUserRegister or netUserRegisterWithEmail. Each call runs on ioScope, builds a
 * form map and goes through safeApiCall and handleNetResult. Both register paths end in
 * handleRegisterResponse, which stores the token and user id, logs in silently and reports the
 * sign-up. Results reach the UI only through LiveData: loadVerifyCode, loadRegister and
 * showLoading.
 */
package com.dordaza.dilmil.ui.user.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fm.openinstall.OpenInstall
import com.torvozo.R
import com.dordaza.dilmil.entity.Account
import com.dordaza.account.net.ResponseLogin
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.android.TrackEvent
import com.dordaza.library.android.trackBDEvents
import com.dordaza.library.android.trackEvent
import com.dordaza.library.config.FieldLib
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetResult
import com.dordaza.library.net.NetViewModel
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.utils.LangUtil
import com.dordaza.library.utils.MMKVUtil
import com.dordaza.mvvm.net.Result
import kotlinx.coroutines.launch

open class VerifyPhoneViewModel constructor(ctx: Context) : NetViewModel(ctx) {

    // 验证码
    val loadVerifyCode = MutableLiveData<Boolean>()

    /**
     * Posted true only after silent login succeeds, and false on a failed login or a register
     * error.
     */
    open val loadRegister: MutableLiveData<Boolean> = MutableLiveData()

    // 输入验证码
    var inputPhone: String = ""
    var inputVerifyCode: String = ""

    var inputEmail: String = ""
    var inputPassword: String = ""

    // 获取验证码
    fun netVerifyCode() {
        ioScope.launch {
            showLoading.postValue(true)
            val map = HashMap<String, String>()
            val lang = LangUtil.getLangShort()
            // The number sent depends on the app language: with "ja" and inputPhone "9012345678",
            // phone_num becomes "819012345678" and code_type is SMS_JP_REGISTER. Other languages
            // send inputPhone unchanged.
            when (lang) {
                "ja" -> {
                    map["phone_num"] = "81$inputPhone"
                    map["code_type"] = "SMS_JP_REGISTER"
                }
                "th" -> {
                    map["phone_num"] = "66$inputPhone"
                    map["code_type"] = "SMS_TH_REGISTER"
                }
                else -> {
                    map["phone_num"] = inputPhone
                    map["code_type"] = "SMS_PRXD_REGISTER"
                }
            }

            LogUtil.e(map.toString())
            // On failure, safeApiCall uses the given string resource as the error; handleNetResult
            // then calls one of the two listener methods.
            val result = safeApiCall({ NetConfig.netApi.loadVerifyCode(createRequestFormBody(map)) }, R.string.error_verify_code_get)
            result.handleNetResult(context, showLoading, object : INetResultListener<String> {
                override fun onResultSuccess(result: String?) {
                    showLoading.postValue(false)
                    loadVerifyCode.postValue(true)
                }

                override fun onResultError(code: Int, msg: String) {
                    showLoading.postValue(false)
                }
            })
        }
    }

    fun netUserRegister() {
        // Here showLoading is posted before the coroutine starts, while the other two requests
        // post it inside the coroutine.
        showLoading.postValue(true)
        ioScope.launch {
            val map = HashMap<String, String>()
            map["phone_num"] = inputPhone
            map["phone_code"] = inputVerifyCode
            map["user_language"] = LangUtil.getLangShort()

            val result = safeApiCall({ NetConfig.netApi.loadUserRegister(createRequestFormBody(map)) }, R.string.error_register)
            handleRegisterResponse(result)
        }
    }

    open fun netUserRegisterWithEmail() {
        ioScope.launch {
            showLoading.postValue(true)
            val map = HashMap<String, String>()
            map["regist_mail"] = inputEmail
            map["password"] = inputPassword
            // The same password fills both fields, so the confirmation check always matches.
            map["password_check"] = inputPassword
            map["user_language"] = LangUtil.getLangShort()
            val result = safeApiCall({ NetConfig.netApi.loadUserRegisterWithMail(createRequestFormBody(map)) }, R.string.error_register)
            handleRegisterResponse(result)
        }
    }

    /**
     * This is shared by the phone and email register paths, so a change here affects both flows.
     */
    suspend fun handleRegisterResponse(response: Result<NetResult<ResponseLogin>>) {
        response.handleNetResult(context, showLoading, object : INetResultListener<ResponseLogin> {
            override fun onResultSuccess(result: ResponseLogin?) {
                showLoading.postValue(true)
                result?.let {
                    // The token is written under two keys, and readers of either key need it.
                    MMKVUtil.put("user_storage_token", result.token)
                    MMKVUtil.put(FieldLib.SP_USER_TOKEN, result.token)
                    MMKVUtil.put("user_storage_user_id", result.user_id)
                    // Login runs in its own coroutine, so loadRegister is posted after the
                    // tracking calls and after showLoading is cleared.
                    ioScope.launch {
                        Account.aService.loginSilent(it.token) { isSuccess, msg ->
                            if (isSuccess) {
                                loadRegister.postValue(true)
                            } else {
                                loadRegister.postValue(false)
                            }
                        }
                    }
                    trackBDEvents("REGISTER")
                    trackEvent(TrackEvent.COMPLETE_REGISTRATION, TrackEvent.CUSTOMER_USER_ID, "${result.user_id}")

                    OpenInstall.reportRegister()

                    showLoading.postValue(false)
                }


            }

            // An error only posts false to loadRegister; it does not change showLoading.
            override fun onResultError(code: Int, msg: String) {
                loadRegister.postValue(false)
            }
        })
    }
}
