/*
 * Collects a user's edits to their own profile or to their match preferences and submits them to
 * the account-info API. Each edit arrives through changeProfileInfo, which reads clickType to pick
 * the field and then writes the value into both the local account object and one of two
 * pending-change maps. netChangeProfileInfo later sends one of those maps, chosen by tab, as an
 * AES request body on ioScope. It reports the outcome through profileSubmitSuccess and empties the
 * map that was sent only when the request succeeds.
 */
package com.dordaza.torvozo.ui.account.vm

import android.content.Context
import com.torvozo.R
import com.dordaza.dilmil.entity.MatchProfileBean
import com.dordaza.dilmil.entity.SelfInfoEntity
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.library.config.Events
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.SingleEvent
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.toRequestAESJson
import com.dordaza.mvvm.vm.LViewModel
import kotlinx.coroutines.launch

class MyProfileViewModel(ctx: Context) : LViewModel(ctx) {
    /**
     * The local copy that edits are mirrored into straight away. When it is null, own-profile
     * edits still reach changeParams, but submission stops early because there is no user_id.
     */
    var account: SelfInfoEntity? = null
    /**
     * Only the value 1 sends changeParams1. Any other value sends changeParams.
     */
    var tab = 0
    /**
     * Set by every changeProfileInfo call, including one whose clickType matches no branch.
     */
    var profileChanged = SingleEvent<Boolean>()
    /**
     * Posts true when the server accepts the change and false on an error result.
     */
    var profileSubmitSuccess = SingleEvent<Boolean>()
    /**
     * Holds an R.id view id. The caller must set it before calling changeProfileInfo, because that
     * method reads it to decide which field receives the value.
     */
    var clickType = 0
    /**
     * Own-profile changes are keyed by the server's field names. Editing the same field again
     * overwrites its key, so only the last value is sent.
     */
    var changeParams = hashMapOf<String, Any>()
    /**
     * Match-preference changes use some of the same key names as changeParams, so they need a
     * separate map. They are sent together with type "selection".
     */
    var changeParams1 = hashMapOf<String, Any>()

    fun changeProfileInfo(value: String) {
        when (clickType) {
            R.id.edit_nick -> {
                changeParams["true_name"] = value
                account?.apply {
                    true_name = value
                }
            }
            R.id.edit_height -> {
                // The unit is stripped before the value goes into both places, so "170cm" becomes
                // "170".
                val newValue = value.replace("cm", "")
                account?.apply {
                    height = newValue
                }
                changeParams["height"] = newValue
            }
            R.id.edit_weight -> {
                // Unlike height, the map keeps the raw text. "60kg" is sent as "60kg" while
                // account.weight gets "60".
                changeParams["weight"] = value
                account?.apply {
                    weight = value.replace("kg", "")
                }
            }
            R.id.edit_educ -> {
                changeParams["education"] = value
                account?.apply {
                    education = value
                }
            }
            R.id.edit_income -> {
                changeParams["income"] = value
                account?.apply {
                    income = value
                }
            }
            R.id.edit_job -> {
                changeParams["job_occupation"] = value
                account?.apply {
                    job_occupation = value
                }
            }
            R.id.edit_work -> {
                changeParams["live_place"] = value
                account?.apply {
                    live_place = value
                }
            }
            R.id.edit_hometown -> {
                changeParams["hometown"] = value
                account?.apply {
                    hometown = value
                }
            }
            R.id.edit_birthday -> {
                changeParams["birthday"] = value
                account?.apply {
                    birthday = value
                }
            }
            R.id.edit_obj_age -> {
                // Created on demand so the first preference edit has an object to write into.
                if (account?.match_profile == null) {
                    account?.match_profile = MatchProfileBean()
                }
                account?.match_profile!!.age = value
                changeParams1["age"] = value
            }
            R.id.edit_obj_height -> {
                val height = value.replace("cm", "")
                if (account?.match_profile == null) {
                    account?.match_profile = MatchProfileBean()
                }
                account?.match_profile!!.height = height
                changeParams1["height"] = height
            }
            R.id.edit_obj_weight -> {
                if (account?.match_profile == null) {
                    account?.match_profile = MatchProfileBean()
                }
                // Same split as the own weight: account gets "60" while the map keeps "60kg".
                account?.match_profile!!.weight = value.replace("kg", "")
                changeParams1["weight"] = value
            }
            R.id.edit_obj_educ -> {
                if (account?.match_profile == null) {
                    account?.match_profile = MatchProfileBean()
                }
                account?.match_profile!!.education = value
                changeParams1["education"] = value
            }
            R.id.edit_obj_income -> {
                if (account?.match_profile == null) {
                    account?.match_profile = MatchProfileBean()
                }
                changeParams1["income"] = value
                account?.match_profile!!.income = value
            }
            R.id.edit_obj_job -> {
                if (account?.match_profile == null) {
                    account?.match_profile = MatchProfileBean()
                }
                account?.match_profile!!.job_occupation = value
                changeParams1["job_occupation"] = value
            }
            R.id.edit_obj_work -> {
                if (account?.match_profile == null) {
                    account?.match_profile = MatchProfileBean()
                }
                changeParams1["live_place"] = value
                account?.match_profile!!.live_place = value
            }
            R.id.edit_obj_hometown -> {
                if (account?.match_profile == null) {
                    account?.match_profile = MatchProfileBean()
                }
                changeParams1["hometown"] = value
                account?.match_profile!!.hometown = value
            }
            R.id.edit_gender -> {
                changeParams["gender"] = value
                account?.apply {
                    gender = value
                }
            }
        }
        // Signalled once per call, after the field has been written.
        profileChanged.setValue(true)
    }

    fun netChangeProfileInfo() {
        // The loading indicator is shown before the coroutine starts. The early-exit path below
        // hides it again because no request is made.
        showLoading.postValue(true)
        ioScope.launch {
            val userId = account?.user_id ?: run {
                showLoading.postValue(false)
                return@launch
            }
            // This is the same map object that params is built from, so clearing it later also
            // removes the user_id and type added below.
            val sentParams = if (tab == 1) changeParams1 else changeParams
            // tab 1 submits the match preferences instead of the own profile
            val params = if (tab == 1) {
                // user_id and type are written into the map itself, so they stay until a
                // successful submission empties it.
                changeParams1["user_id"] = userId
                changeParams1["type"] = "selection"
                changeParams1.toRequestAESJson()
            } else {
                changeParams["user_id"] = userId
                changeParams.toRequestAESJson()
            }

            // The listener below receives the outcome of this wrapped API call.
            val result = NetTool.request {
                NetConfig.netApi.accountInfoChange(
                    params
                )
            }
            result.handleNetResult(context, showLoading, object : INetResultListener<Any> {
                override fun onResultSuccess(bean: Any?) {
                    // Only the submitted map is emptied. The other map keeps its pending edits.
                    sentParams.clear()
                    // Posted only on success, before profileSubmitSuccess is set.
                    Events.post(4098)
                    profileSubmitSuccess.postValue(true)
                }

                override fun onResultError(errCode: Int, message: String) {
                    // The map is left as it is on error, so the pending edits and the added
                    // user_id remain for another attempt.
                    profileSubmitSuccess.postValue(false)
                }
            })
        }
    }
}
