/*
 * Loads the home screen's user list and sends super-like, like and leave-message requests,
 * publishing results through LiveData for the UI to observe. The user list comes either from a
 * bundled JSON asset picked by language, or from a paged server call whose query is built from the
 * shared filter in the companion object. pageIndex starts from a persisted value and advances
 * after each successful server page, so resetPage must run before reloading from the first page.
 * Every request runs on ioScope, wraps the API call in safeApiCall and passes the outcome to
 * handleNetResult with a listener.
 */
package com.dordaza.dilmil.ui.home.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.entity.HomeFilterModel
import com.dordaza.dilmil.entity.HomeUserEntity
import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.lib.utils.AssetsUtil
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetViewModel
import com.dordaza.library.net.SingleEvent
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.utils.ChannelUtil
import com.dordaza.library.utils.LangUtil
import com.dordaza.library.utils.MMKVUtil
import com.dordaza.mvvm.net.NetClient
import kotlinx.coroutines.launch

class HomeViewModel(ctx: Context) : NetViewModel(ctx) {

    var ctx = ctx
    val loadHomeUserResult = MutableLiveData<ArrayList<HomeUserEntity>>()
    val loadLeaveMsgResult = MutableLiveData<Boolean>()
    /**
     * Starts from the value stored under "last_page_home" rather than 1, so a new instance
     * continues paging from where that stored value points.
     */
    var pageIndex = MMKVUtil.getInt("last_page_home")

    companion object {
        // Lives in the companion object, so every HomeViewModel reads the same filter; it is read
        // when each request is built, and a null value sends no filter parameters at all.
        var filterType: SingleEvent<HomeFilterModel> = SingleEvent()
    }

    fun resetPage() {
        pageIndex = 1
    }

    fun netHomeUserList() {
        if (ChannelUtil.isThChannel(ctx)) {
            // This channel loads its user list from bundled assets instead of the server
            var fileName = "th_users.json"
            // Any language other than English falls back to the th_users.json asset.
            if (LangUtil.isEnLang()) {
                fileName = "en_users.json"
            }
            ioScope.launch {
                val jsonStr = AssetsUtil.getStringByAssets(context, fileName)
                // The anonymous TypeToken keeps the generic element type so Gson builds
                // HomeUserEntity objects instead of maps.
                val userList: List<HomeUserEntity> = NetClient.defaultGson.run {
                    fromJson(jsonStr, object : TypeToken<List<HomeUserEntity>>() {}.type)
                }
                // The cast depends on Gson creating an ArrayList for a List target type.
                loadHomeUserResult.postValue(userList as ArrayList<HomeUserEntity>)
            }
        } else {
            ioScope.launch {
                val params = HashMap<String, Any>()
                // With page_size fixed at 10, a pageIndex of 3 asks the server for the third block
                // of ten users.
                params["page"] = pageIndex
                params["page_size"] = 10
                params["token"] = UserInfo.token
                // Each filter field is sent only when non-empty, so an empty string means no
                // constraint on that field.
                filterType.value?.apply {
                    if (sex.isNotEmpty()) {
                        params["choose_gender"] = sex
                    }
                    if (age.isNotEmpty()) {
                        params["age"] = age
                    }
                    if (height.isNotEmpty()) {
                        params["height"] = height
                    }
                    if (educ.isNotEmpty()) {
                        params["education"] = educ
                    }
                    if (job.isNotEmpty()) {
                        params["job_occupation"] = job
                    }

                    if (live.isNotEmpty()) {
                        params["live_place"] = live
                    }
                }
                LogUtil.e(params.toString())
                val result = safeApiCall({ NetConfig.netApi.loadHomeUser(params) }, "加载失败")
                handleNetResult(result, context, showLoading = showLoading, object :
                    INetResultListener<List<HomeUserEntity>> {
                    override fun onResultSuccess(t: List<HomeUserEntity>?) {
                        loadHomeUserResult.postValue(t as ArrayList<HomeUserEntity>)
                        // Incremented only on success, after posting the list: page 1 loading
                        // successfully makes the next call request page 2, while a failed load
                        // requests the same page again.
                        pageIndex++
                    }

                    override fun onResultError(code: Int, msg: String) {

                    }
                })
            }
        }
    }

    fun netSuperLike(likeId: Int) {
        ioScope.launch {
            val params = HashMap<String, Any>()
            // The user_id field always carries the signed-in account's id, and the target id goes
            // in super_like_id; the request is sent as a form body.
            params["user_id"] = Account.aService.userId
            params["super_like_id"] = likeId
            val result = safeApiCall({
                NetConfig.netApi.loadSuperLike(createRequestFormBody(params))
            })
            handleNetResult(result, context, showLoading = showLoading, object :
                INetResultListener<String> {
                override fun onResultSuccess(t: String?) {

                }

                override fun onResultError(code: Int, msg: String) {

                }
            })
        }
    }

    fun netHeartBeat(likeId: Int) {
        ioScope.launch {
            val params = HashMap<String, Any>()
            params["user_id"] = Account.aService.userId
            // Same request shape as netSuperLike, but the target goes in i_like_id and hits the
            // heart-beat endpoint.
            params["i_like_id"] = likeId
            val result = safeApiCall({
                NetConfig.netApi.loadHeartBeat(createRequestFormBody(params))
            })
            handleNetResult(result, context, showLoading = showLoading, object :
                INetResultListener<String> {
                override fun onResultSuccess(t: String?) {

                }

                override fun onResultError(code: Int, msg: String) {

                }
            })
        }
    }

    fun netLeaveMessage(receiveId: Int, msg: String) {
        ioScope.launch {
            val params = HashMap<String, Any>()
            params["user_id"] = Account.aService.userId
            params["receive_id"] = receiveId
            params["leave_content"] = msg
            val result = safeApiCall({
                NetConfig.netApi.loadLeaveMessage(createRequestFormBody(params))
            })
            handleNetResult(result, context, showLoading = showLoading, object :
                INetResultListener<String> {
                override fun onResultSuccess(t: String?) {
                    // Only success posts a value; nothing is posted on error, so observers hear
                    // about completed messages only.
                    loadLeaveMsgResult.postValue(true)
                }

                override fun onResultError(code: Int, msg: String) {

                }
            })
        }
    }
}
