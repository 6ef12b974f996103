/*
 * Runs phone sign-up in two calls. netVerifyCode asks the server for an SMS code, and
 * netUserRegister sends the phone number, the code and the language. handleRegisterResponse turns
 * a successful reply into an AccountBean, saves the token values and signals the UI. The UI fills
 * the input fields before each call. Both calls run in ioScope, turn showLoading on, and report
 * back through postValue, which LiveData accepts from any thread.
 */
package com.dordaza.account.ui.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fm.openinstall.OpenInstall
import com.dordaza.account.R
import com.dordaza.account.config.FieldAccount
import com.dordaza.account.config.SPAccount
import com.dordaza.account.model.AccountBean
import com.dordaza.account.net.AccountNet
import com.dordaza.account.net.ResponseLogin
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetResult
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.toRequestAESJson
import com.dordaza.library.utils.LangUtil
import com.dordaza.library.utils.MMKVUtil
import com.dordaza.mvvm.net.Result
import com.dordaza.mvvm.vm.LViewModel
import kotlinx.coroutines.launch
import java.util.HashMap

open class LoginViewModel(ctx: Context) : LViewModel(ctx) {

    /**
     * Posts true only when the code request succeeds. Nothing in this class posts false to it.
     */
    val loadVerifyCode: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Gets true once registration data is stored and false on a register error.
     */
    open val loadRegister: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * The UI writes these fields, and they are read when each request runs, not when it is
     * launched.
     */
    var inputPhone: String = ""
    var inputVerifyCode: String = ""
    var inputEmail: String = ""
    var inputPassword: String = ""

    /**
     * 获取验证码
     */
    fun netVerifyCode() {
        ioScope.launch {
            showLoading.postValue(true)
            val params: HashMap<String, String> = HashMap()
            // Picks the country prefix and code type from the app language. For example, "ja" with
            // input "9012345678" sends "819012345678" and SMS_JP_REGISTER. Other languages send
            // the number as typed.
            when (LangUtil.getLangShort()) {
                "ja" -> {
                    params.put("phone_num", "81$inputPhone")
                    params.put("code_type", "SMS_JP_REGISTER")
                }

                "th" -> {
                    params.put("phone_num", "66$inputPhone")
                    params.put("code_type", "SMS_TH_REGISTER")
                }

                else -> {
                    params.put("phone_num", inputPhone)
                    params.put("code_type", "SMS_PRXD_REGISTER")
                }
            }
            LogUtil.e(params.toString())
            val result = NetTool.request({
                AccountNet.netApi
                    .loadVerifyCode(params.toRequestAESJson())
            }, R.string.error_verify_code_get)
            result.handleNetResult(context, showLoading, object : INetResultListener<String> {
                override fun onResultSuccess(data: String?) {
                    // Saves the number as typed, without the prefix that was added to the request.
                    MMKVUtil.put(SPAccount.SP_USER_MOBILE, inputPhone)
                    showLoading.postValue(false)
                    loadVerifyCode.postValue(true)
                }

                override fun onResultError(code: Int, msg: String) {
                    // Hides loading only. loadVerifyCode is left unchanged, so observers get no
                    // signal.
                    showLoading.postValue(false)
                }

            })
        }
    }

    /**
     * 注册
     */
    fun netUserRegister() {
        ioScope.launch {
            showLoading.postValue(true)
            val params = HashMap<String, String?>()
            params.put("phone_num", inputPhone)
            params.put("phone_code", inputVerifyCode)
            params.put("user_language", LangUtil.getLangShort())

            var result = NetTool.request(
                { AccountNet.netApi.loadUserRegister(params.toRequestAESJson()) },
                R.string.error_register
            )
            handleRegisterResponse(result)
        }
    }

    /**
     * This is a public suspend function, so any caller holding a result of this type can pass it
     * in, not just netUserRegister.
     */
    suspend fun handleRegisterResponse(result: Result<NetResult<ResponseLogin>>) {
        result.handleNetResult(context, showLoading, object :
            INetResultListener<ResponseLogin> {
            override fun onResultSuccess(data: ResponseLogin?) {
                // When data is null, this step does nothing: loading is not hidden and
                // loadRegister is not posted.
                data?.let {
                    val bean = AccountBean()
                    bean.avatar = data.avatar_img
                    bean.userId = data.user_id
                    bean.reviewStatus = data.review_status
                    bean.status = data.status
                    bean.hxAccount = data.hx_account
                    // Nickname order is true_name, then the typed phone, then nickname, then
                    // user_id as text. For example, an empty true_name with input "0812" gives
                    // "0812".
                    if (!data.true_name.isNullOrEmpty()) {
                        bean.nickName = data.true_name
                    } else if (!inputPhone.isNullOrEmpty()) {
                        bean.nickName = inputPhone
                    } else if (!data.nickname.isNullOrEmpty()) {
                        bean.nickName = data.nickname
                    } else {
                        bean.nickName = data.user_id.toString()
                    }
                    bean.vip = data.vip_status
                    FieldAccount.accountBean = bean
                    showLoading.postValue(false)
                    // A null review_note is saved as an empty string.
                    MMKVUtil.put("sp_login_welcome_note", data.review_note ?: "")
                    // 记录最后一次进入首页的页面
                    MMKVUtil.put("last_page_home", data.last_watch_page)
                    FieldAccount.token = data.token
                    FieldAccount.tokenQiniu = data.qiniu_token
                    // This is posted after FieldAccount holds the new bean and tokens, so
                    // observers read the new account.
                    loadRegister.postValue(true)
                    trackEvent("af_complete_registration", "af_customer_user_id", data.user_id.toString())
                    OpenInstall.reportRegister()
                }

            }

            override fun onResultError(code: Int, msg: String) {
                // Only loadRegister is set here. showLoading is not reset by this listener.
                loadRegister.postValue(false)
            }

        })
    }

}
