package com.dordaza.torvozo.ui.home.vm

import android.content.Context

import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

import com.amap.api.location.AMapLocation
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.entity.HomeUserEntity
import com.dordaza.dilmil.entity.MsgResult
import com.dordaza.dilmil.entity.PRXDEntity
import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.dilmil.ui.BaseDMApplication
import com.dordaza.dilmil.ui.home.entity.ResHxStatus
import com.dordaza.lib.utils.LogUtil
import com.dordaza.lib.utils.SPUtils
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.SingleEvent
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.toRequestAESJson
import com.dordaza.library.utils.ChannelUtil
import com.dordaza.library.utils.LangUtil
import com.dordaza.mvvm.vm.LViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainViewModel(var ctx: Context) : LViewModel(ctx) {

    companion object {
        /**
         * Shared by every MainViewModel instance through the companion object; netUserLocation
         * reads only its current value, so coordinates are sent only if a location was posted here
         * before that call.
         */
        var locationLiveData = MutableLiveData<AMapLocation>()
        val unReadTip = ObservableInt(0)
    }


    //recommend user
    var loadRecommendUserSuccess = SingleEvent<MsgResult>()
    /**
     * Posted by netRecommendApp with the whole response, just as loadRecommendUserSuccess above is
     * posted by netRecommendUser with the first list item.
     */
    var loadRecommendAppSuccess = SingleEvent<PRXDEntity>()


    /**
     * Runs on ioScope and does nothing unless the account is logged in; the account delivered by
     * getHxAccount's callback is passed to loginChat together with the current avatar and
     * nickname.
     */
    fun loginHx() {
        ioScope.launch {
            if (Account.aService.isLogin()) {
                Account.aService.getHxAccount {
                    Account.chatService.loginChat(it, Account.aService.avatar, Account.aService.nickName)
                }
            }
        }
    }

    /**
     * Keeps a repeating status upload going: each successful call schedules the next one after
     * heart_time seconds, and each error response schedules it after 60 seconds. The loop never
     * starts when BaseDMApplication.isWatch is true. An exception thrown by the request or its
     * handling is only printed and schedules nothing, so the loop stops there.
     */
    fun startUploadHxMsgStatus() {
        if (!BaseDMApplication.isWatch) {
            ioScope.launch {
                val map = HashMap<String, Any>()
                map["user_id"] = Account.aService.userId
                map["true_name"] = Account.aService.nickName
                // Thai-channel builds send the Thai short language code; all others send the
                // general short code.
                map["user_language"] = if (ChannelUtil.isThChannel(ctx)) LangUtil.getLangThShort() else LangUtil.getLangShort()
                map["gender"] = Account.aService.gender

                try {
                    val result = NetTool.request {
                        NetConfig.netApi.loadHxMsgStatus(map.toRequestAESJson())
                    }
                    val listener = object : INetResultListener<ResHxStatus> {
                        override fun onResultSuccess(t: ResHxStatus?) {

                            t?.apply {
                                // A returned hx_account overwrites the stored one, so a later
                                // loginHx uses the newest account.
                                hx_account?.let {
                                    Account.aService.changeInfo(hxAccount = it)
                                }
                            }


                            ioScope.launch {
                                // Falls back to 30 when the response or its heart_time is null.
                                // For example, heart_time 45 gives a 45000 ms wait and null gives
                                // 30000 ms.
                                val intValue = t?.heart_time ?: 30
                                delay(1000L * intValue)
                                startUploadHxMsgStatus()
                            }
                        }

                        override fun onResultError(code: Int, msg: String) {
                            ioScope.launch {
                                delay(60000)
                                startUploadHxMsgStatus()
                            }
                        }
                    }

                    result.handleNetResult(context, showLoading, listener, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Logged after every attempt, whether it succeeded, failed or threw.
                LogUtil.e("startUploadHxMsgStatus")

            }
        }
    }


    /**
     * Returns the launched Job. allow_location is 1 only when the "user_location_allow" preference
     * is true, which defaults to false. Longitude, latitude, address and city are added only if
     * locationLiveData also holds a value.
     */
    fun netUserLocation() = ioScope.launch {
        val map = HashMap<String, Any>()
        map["token"] = UserInfo.token
        val locationBoo = SPUtils.getInstance().getBoolean("user_location_allow", false)
        if (locationBoo) {
            map["allow_location"] = 1
            locationLiveData.value?.apply {
                map["longitude"] = longitude
                map["latitude"] = latitude
                map["now_place"] = address
                map["regist_city"] = city
            }
        } else {
            map["allow_location"] = 0
        }
        // map - "token" builds a new map without the token, so the token is never written to the
        // log while the sent map keeps it.
        LogUtil.e("location -> " + (map - "token"))
        // The response is not read, so a failure here has no visible effect.
        NetTool.request {
            NetConfig.netApi.loadUserLocation(map.toRequestAESJson())
        }
    }


    fun netRecommendUser() {
        ioScope.launch {
            // Waits 10 seconds after the call before sending the request.
            delay(10 * 1000)

            val params = HashMap<String, Any?>()
            params["user_id"] = Account.aService.userId
            val result = NetTool.request {
                NetConfig.netApi.loadRecommendLike(params.toRequestAESJson())
            }

            val data = MutableLiveData<List<MsgResult>>()
            val listener = object : INetResultListener<List<MsgResult>> {
                override fun onResultSuccess(t: List<MsgResult>?) {
                    t?.apply {
                        // Only the first recommendation is posted; a null or empty list posts
                        // nothing.
                        if (this.isNotEmpty()) {
                            loadRecommendUserSuccess.postValue(this[0])
                        }
                    }
                }

                // Errors are ignored and nothing is retried.
                override fun onResultError(code: Int, msg: String) {}
            }

            // A new MutableLiveData stands in for showLoading. Nothing else holds it, so this
            // request never changes the view model's own showLoading.
            result.handleNetResult(context, MutableLiveData(), listener)
        }
    }

    fun netRecommendApp() {
        ioScope.launch {
            // Waits 25 seconds, which is longer than the 10-second wait in netRecommendUser.
            delay(25 * 1000)
            val result = NetTool.request {
                NetConfig.netApi.loadRecommendApp("${Account.aService.userId}")
            }

            val data = MutableLiveData<PRXDEntity>()
            val listener = object : INetResultListener<PRXDEntity> {
                override fun onResultSuccess(t: PRXDEntity?) {
                    t?.apply {
                        loadRecommendAppSuccess.postValue(t)
                    }
                }

                override fun onResultError(code: Int, msg: String) {}
            }

            result.handleNetResult(context, MutableLiveData(), listener)
        }
    }

    /**
     * 获取单个用户信息
     */
    fun netUserDetailInfo(userId: Int, listener: INetResultListener<HomeUserEntity>) {
        // The caller's listener receives the result, and showLoading is passed to the handler as
        // in startUploadHxMsgStatus.
        ioScope.launch {
            val result = NetTool.request {
                NetConfig.netApi.loadUserInfo(userId)
            }
            result.handleNetResult(context, showLoading, listener)
        }
    }

    /**
     * 请求会员过期
     */
    fun netCancelUserVip() {
        ioScope.launch {
            val map = HashMap<String, Any>()
            map["user_id"] = Account.aService.userId
            // The response is discarded, so the caller cannot learn whether the cancellation
            // succeeded.
            NetTool.request {
                NetConfig.netApi.loadCancelVip(map.toRequestAESJson())
            }
        }
    }

}
