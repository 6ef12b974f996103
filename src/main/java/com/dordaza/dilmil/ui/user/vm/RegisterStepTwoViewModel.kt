/*
 * Computes an age from a birth date and sends two registration steps to the server.
 * netRegisterSecond sends the profile fields held in userModel with status 1, and netRegisterFour
 * sends the fields in otherInfo with status 3. Both run on ioScope, set showLoading, call the same
 * API through safeApiCall, and post true to their own LiveData only on success. userModel is
 * lateinit, so it must be assigned before netRegisterSecond runs.
 */
package com.dordaza.dilmil.ui.user.vm

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.torvozo.R
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.dilmil.entity.UserModel
import com.dordaza.dilmil.entity.UserRequest
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetViewModel
import com.dordaza.library.net.handleNetResult

import java.util.Calendar
import java.util.HashMap

import kotlinx.coroutines.launch

class RegisterStepTwoViewModel(ctx: Context) : NetViewModel(ctx) {
    lateinit var userModel: UserModel
    val registerSecondResult = MutableLiveData<Boolean>()
    val registerFourResult = MutableLiveData<Boolean>()
    val otherInfo = UserRequest.UserOtherInfo()

    /**
     * Returns whole years elapsed, -1 when the birth year is in the future, and 0 for a birth year
     * equal to the current year. Example: with a year difference of 20, today in month 3 day 10
     * and birth in month 3 day 15, the result is 20 - 1 = 19.
     */
    fun getAge(birthYear: Int, birthMonth: Int, birthDay: Int): Int {
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so one is added to get 1 to 12, and birthMonth must use
        // the same range.
        val month = cal.get(Calendar.MONTH) + 1
        val day = cal.get(Calendar.DAY_OF_MONTH)

        when {
            year < birthYear -> return -1
            // one year less while this year's birthday is still ahead
            year > birthYear -> return year - birthYear +
                    if (if (month == birthMonth) day - birthDay < 0 else month - birthMonth < 0) {
                        -1
                    } else 0
            else -> return 0
        }
    }

    fun netRegisterSecond() {
        ioScope.launch {
            showLoading.postValue(true)
            val param = HashMap<String, Any?>()
            // First and last names are joined with no separator, and the same joined string is
            // later passed to changeInfo.
            param["true_name"] = userModel.firstName + userModel.lastName
            param["email"] = userModel.email ?: ""
            param["birthday"] = userModel.bitrhday ?: ""
            param["live_place"] = userModel.live_place ?: ""
            param["age"] = userModel.age
            param["gender"] = userModel?.gender ?: ""
            param["token"] = UserInfo.token
            param["status"] = 1
            // The parameter map is logged with the token entry removed.
            LogUtil.e((param - "token").toString())
            val result =
                safeApiCall({ NetConfig.netApi.loadUserRegisterSecond(createRequestFormBody(param)) }, R.string.error_net)
            // On success the loading flag is cleared and registerSecondResult is posted, for
            // observers to move to the next step.
            result.handleNetResult(context, showLoading, object : INetResultListener<String> {
                override fun onResultSuccess(data: String?) {
                    Account.aService.changeInfo(
                        "", "",
                        userModel.firstName + userModel.lastName, "", 0
                    )
                    showLoading.postValue(false)
                    registerSecondResult.postValue(true)

                }

                // Errors are not handled here, so registerSecondResult is never posted on failure.
                override fun onResultError(code: Int, msg: String) {
                }
            })

        }
    }

    fun netRegisterFour() {
        ioScope.launch {

            showLoading.postValue(true)
            val param = HashMap<String, Any?>()
            param["token"] = UserInfo.token
            // otherInfo values go into the map exactly as they are, with no default for missing
            // values, unlike the ?: "" fallbacks in step two.
            param["community"] = otherInfo.community
            param["education"] = otherInfo.education
            param["live_place"] = otherInfo.live_place
            param["hometown"] = otherInfo.hometown
            param["height"] = otherInfo.height
            param["job_occupation"] = otherInfo.job_occupation
            param["status"] = 3
            LogUtil.e((param - "token").toString())
            val result =
                safeApiCall({ NetConfig.netApi.loadUserRegisterSecond(createRequestFormBody(param)) }, R.string.error_net)
            result.handleNetResult(context, showLoading, object : INetResultListener<String> {
                override fun onResultSuccess(data: String?) {
                    showLoading.postValue(false)
                    registerFourResult.postValue(true)
                }

                // Failures post nothing to registerFourResult.
                override fun onResultError(code: Int, msg: String) {
                }
            })
        }
    }


}
