/*
 * Implements an account service that keeps no state of its own: every property reads or writes the
 * shared FieldAccount object and its accountBean. Two suspend methods reach the network,
 * loginSilent and getHxAccount. Each builds a flow that runs its request on Dispatchers.IO and
 * emits one value, which the caller's callback receives on the collecting coroutine. A successful
 * login copies the response into FieldAccount, MMKV and the saved Wallet, and the other members
 * then read those fields. changeInfo patches the same fields directly without any request.
 */
package com.dordaza.account.info

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dordaza.account.config.FieldAccount
import com.dordaza.account.model.HxResult
import com.dordaza.account.net.AccountNet
import com.dordaza.account.net.ResponseLogin
import com.dordaza.lib.Utils
import com.dordaza.library.IAccountService
import com.dordaza.library.entity.Wallet
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetResult
import com.dordaza.library.net.toRequestAESJson
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.NetTool
import com.dordaza.library.utils.MMKVUtil
import com.dordaza.mvvm.net.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class IAccountServiceImpl : IAccountService {
    override fun init(context: Context) {

    }

    override fun login(act: Activity, requestCode: Int) {

    }

    /**
     * A non-empty token argument replaces the stored token first, so an empty argument falls back
     * to the token already held. If neither exists, the callback gets (false, "") and no request
     * is sent.
     */
    override suspend fun loginSilent(token: String, success: (Boolean, String) -> Unit) {
        if (token.isNotEmpty()){
            FieldAccount.token = token
        }
        val tokens = FieldAccount.token
        if (tokens.isNullOrEmpty()){
            success(false, "")
            return
        }
        flow {
            val collectorMap = HashMap<String, Any?>()
            collectorMap["token"] = FieldAccount.token
            // This stays a failure unless onResultSuccess gets a non-null response, so a null body
            // and an error both emit (false, ""). On success the second value is verse_str, or ""
            // when that is null.
            var login = Pair(false, "")
            val resultBase: Result<NetResult<ResponseLogin>> =
                NetTool.request { AccountNet.netApi.netAccountLogin(collectorMap.toRequestAESJson()) }
            // The emit below reads login only after this call returns.
            resultBase.handleNetResult(Utils.getApp(), MutableLiveData<Boolean>(),
                object : INetResultListener<ResponseLogin?> {
                    override fun onResultSuccess(output: ResponseLogin?) {
                        if (null != output) {
                            FieldAccount.tokenQiniu = output.qiniu_token
                            FieldAccount.token = output.token
                            // The new token is written to MMKV under "user_token" as well as to
                            // memory.
                            MMKVUtil.put("user_token", output.token)
                            login = Pair(true, output?.verse_str?:"")
                            FieldAccount.accountBean.userId = output.user_id
                            FieldAccount.accountBean.gender = output?.gender ?: ""
                            FieldAccount.accountBean.avatar = output?.avatar_img ?: ""
                            // The nickname falls back in order: true_name if non-empty, else
                            // nickname, else user_id as text. For example, both names empty and
                            // user_id 42 give "42".
                            if (!output?.true_name.isNullOrEmpty()){
                                FieldAccount.accountBean.nickName = output?.true_name ?: ""
                            }else if (!output?.nickname.isNullOrEmpty()){
                                FieldAccount.accountBean.nickName = output?.nickname ?: ""
                            }else{
                                FieldAccount.accountBean.nickName = output?.user_id.toString()
                            }
                            FieldAccount.accountBean.hxAccount = output?.hx_account
                            FieldAccount.accountBean.status = output.status
                            FieldAccount.accountBean.reviewStatus = output.review_status
                            FieldAccount.accountBean.vip = output.vip_status

                            MMKVUtil.put("last_page_home", output.last_watch_page)
                            val wallet = output?.wallet
                            // A rankNo of 0 in the response is replaced by the rank of the locally
                            // stored Wallet before saving, so the saved wallet keeps its earlier
                            // rank. A null wallet skips the save.
                            if (wallet?.rankNo == 0){
                                wallet?.rankNo = Wallet().read().rank
                            }

                            wallet?.save()
                        }
                    }

                    override fun onResultError(code: Int, msg: String) {
                        login = Pair(false, "")
                    }
                },
                false
            )
            // One emit per collection, so success runs exactly once for each loginSilent call that
            // reaches the request.
            emit(login)
        }.flowOn(Dispatchers.IO)
            .collect { v ->
                success(v.first, v.second)
            }
    }

    override fun logout(act: Activity, requestCode: Int) {
        // act and requestCode are not used here.
        FieldAccount.logout()
    }

    override val userId: Int get() {
        return FieldAccount.accountBean.userId
    }

    override fun isLogin(): Boolean {
        return FieldAccount.isLogin()
    }

    override val token: String get() {
        return FieldAccount.token
    }

    override val tokenQiNiu: String get() {
        return FieldAccount.tokenQiniu
    }

    override val auditStatus: Int get() {
        return FieldAccount.accountBean.reviewStatus
    }

    /**
     * status is the only property here that can be written, and it writes through to accountBean.
     */
    override var status: Int set(status) {
        FieldAccount.accountBean.status = status
    }

    get() {
        return FieldAccount.accountBean.status
    }

    override val isVip: Boolean get() {
        // Only a vip value of exactly 1 counts as VIP. A 0, 2 or any other value gives false.
        return FieldAccount.accountBean.vip == 1
    }

    /**
     * A cached hx account is passed straight to the callback without a request. Otherwise the
     * request sends user_id, the current nickName and ismyself=1.
     */
    override suspend fun getHxAccount(success: (value: String) -> Unit) {
        val hxAccount = FieldAccount.accountBean.hxAccount
        if (hxAccount.isNullOrEmpty()) {
            flow {
                val collectorMap = HashMap<String, Any?>()
                collectorMap["user_id"] = userId
                collectorMap["true_name"] = nickName
                collectorMap["ismyself"] = 1
                val resultBase = NetTool.request { AccountNet.netApi.loadHxAccount(collectorMap.toRequestAESJson()) }
                resultBase.handleNetResult(Utils.getApp(),MutableLiveData<Boolean>(),
                    object : INetResultListener<HxResult?> {
                        override fun onResultSuccess(output: HxResult?) {
                            if (null != output) {
                                FieldAccount.accountBean.hxAccount = output?.hx_account
                            }
                        }

                        // Errors are ignored, so the callback then gets the account unchanged,
                        // which is "" when it is still null.
                        override fun onResultError(code: Int, msg: String) {

                        }
                    }
                )
                emit(FieldAccount.accountBean.hxAccount.orEmpty())
            }.flowOn(Dispatchers.IO)
                .collect { value ->
                    success(value)
                }
        } else {
            success(hxAccount.orEmpty())
        }
    }

    override val avatar: String get() {
        // A null avatar is reported as "".
        return FieldAccount.accountBean.avatar ?: ""
    }

    override val nickName: String get() {
        return FieldAccount.accountBean.nickName
    }

    override val gender: String get() {
        return FieldAccount.accountBean.gender
    }

    /**
     * Empty strings and a negative vip leave the matching field unchanged.
     */
    override fun changeInfo(token: String,avatar: String, nickName: String, hxAccount: String, vip: Int) {
        if (token.isNotEmpty()){
            FieldAccount.token = token
        }
        if (avatar.isNotEmpty()) {
            FieldAccount.accountBean.avatar = avatar
        }
        if (nickName.isNotEmpty()) {
            FieldAccount.accountBean.nickName = nickName
        }
        if (hxAccount.isNotEmpty()) {
            FieldAccount.accountBean.hxAccount = hxAccount
        }
        // Zero is applied like any other non-negative value, so vip 0 clears VIP status and -1
        // leaves it unchanged.
        if (vip >= 0) {
            FieldAccount.accountBean.vip = vip
        }
    }

}
