/*
 * Sends one profile-field edit for the current account to the server and, on success, copies that
 * edit into the in-memory UserInfo.userInfo. netChangeUserInfo builds a form map keyed by infoType
 * inside ioScope and sends it through safeApiCall. It passes the result to handleNetResult, whose
 * success callback writes the same field locally, pushes the updated object to
 * MyHomeViewModel.loadSelfInfoResult and posts true to infoChangeResult. Both when blocks must
 * list the same infoType cases so the local copy matches what was sent.
 */
package com.dordaza.dilmil.ui.user.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.torvozo.R
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.torvozo.ui.account.vm.MyHomeViewModel
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetViewModel
import com.dordaza.library.net.handleNetResult
import kotlinx.coroutines.launch
import com.dordaza.dilmil.ui.user.UserInfoChangeFragment

class UserInfoChangeViewModel(ctx: Context) : NetViewModel(ctx) {

    //是否修改成功
    val infoChangeResult = MutableLiveData<Boolean>()

    fun netChangeUserInfo(infoType: Int, infoValue: String) {
        ioScope.launch {
            // Values are typed Any and turned into the request body by createRequestFormBody.
            val map = hashMapOf<String, Any>()
            map["user_id"] = Account.aService.userId
            // An infoType outside 1793–1798 sends a request with only user_id.
            when (infoType) {
                UserInfoChangeFragment.INFO_TYPE_HEIGHT -> {
                    // "170cm" is sent as "170", with the unit suffix stripped before upload.
                    map["height"] = infoValue.replace("cm", "")
                }
                UserInfoChangeFragment.INFO_TYPE_COMMUNITY -> {
                    map["community"] = infoValue
                }
                UserInfoChangeFragment.INFO_TYPE_EDUC -> {
                    map["education"] = infoValue
                }
                UserInfoChangeFragment.INFO_TYPE_JOB -> {
                    map["job_occupation"] = infoValue
                }
                UserInfoChangeFragment.INFO_TYPE_LIVE -> {
                    map["live_place"] = infoValue
                }
                UserInfoChangeFragment.INFO_TYPE_AGE -> {
                    map["age"] = infoValue
                }
            }

            val result = safeApiCall(
                {
                    NetConfig.netApi.loadChangeSelfInfo(createRequestFormBody(map))
                },
                R.string.error_user_info_change
            )
            handleNetResult(result, context,
                showLoading, object : INetResultListener<String> {
                    override fun onResultSuccess(data: String?) {
                        when (infoType) {
                            UserInfoChangeFragment.INFO_TYPE_HEIGHT -> {
                                // The same "cm" stripping as the request, so the local height
                                // equals the value the server received.
                                UserInfo.userInfo?.height = infoValue.replace("cm", "")
                            }
                            UserInfoChangeFragment.INFO_TYPE_COMMUNITY -> {
                                UserInfo.userInfo?.community = infoValue
                            }
                            UserInfoChangeFragment.INFO_TYPE_EDUC -> {
                                UserInfo.userInfo?.education = infoValue
                            }
                            UserInfoChangeFragment.INFO_TYPE_JOB -> {
                                UserInfo.userInfo?.job_occupation = infoValue
                            }
                            UserInfoChangeFragment.INFO_TYPE_LIVE -> {
                                UserInfo.userInfo?.live_place = infoValue
                            }
                            UserInfoChangeFragment.INFO_TYPE_AGE -> {
                                // Only age is parsed here, so a non-numeric infoValue throws
                                // NumberFormatException in the success callback, after the server
                                // has already accepted it.
                                UserInfo.userInfo?.age = infoValue.toInt()
                            }
                        }
                        //修改成功之后，手动进行了数据更新，所以把个人中心主页刷新一次
                        MyHomeViewModel.loadSelfInfoResult.postValue(UserInfo.userInfo)
                        // postValue can be called from any thread, including the IO coroutine this
                        // callback is reached from.
                        infoChangeResult.postValue(true)
                    }

                    // On failure neither UserInfo.userInfo nor infoChangeResult changes, so the
                    // local profile stays as it was.
                    override fun onResultError(code: Int, msg: String) {

                    }
                })
        }
    }

}
