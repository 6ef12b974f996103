/*
 * Welcome-screen view model that runs a silent login and a fixed three-second wait together, then
 * posts true to loginSuccess once both have finished. The login callback caches a non-empty verse
 * for the current language in MMKV and posts every verse to loginVerseStr. netSelfInfo loads the
 * current user's info and fills the wallet data before running its callback. requestPerimission
 * builds a storage-permission request from ctx, which must be an AppCompatActivity.
 */
package com.dordaza.dilmil.ui.common.vm

import android.Manifest
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.entity.ResponseWatch
import com.dordaza.dilmil.entity.SelfInfoEntity
import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.dilmil.ui.BaseDMApplication
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetViewModel
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.utils.LangUtil
import com.dordaza.library.utils.MMKVUtil
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.PermissionBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

open class WelcomeViewModel(ctx: Context) : NetViewModel(ctx) {

    /**
     * Spread into the PermissionX request built by requestPerimission.
     */
    private val commonPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    open var ctx: Context = ctx


    /**
     * Receives true only after both netLoginJob and waitJob have completed.
     */
    val loginSuccess = MutableLiveData<Boolean>()

    fun netUserLogin() {
        uiScope.launch {
            coroutineScope {
                LogUtil.e("login start" + System.currentTimeMillis())
                val job1 = waitJob()
                val job = netLoginJob()
                // Both jobs start before either join, so they run at the same time and the total
                // time is the longer of the two; a 1 s login still ends at 3 s.
                job.join()
                job1.join()
                LogUtil.e("login end" + System.currentTimeMillis())
                loginSuccess.postValue(true)
            }
        }
    }

    /**
     * Sets the minimum time the welcome screen stays up before loginSuccess fires.
     */
    internal fun waitJob(): Job {
        return ioScope.launch {
            delay(3000L)
        }
    }


    private fun netWatchCheck(): Job {
        return ioScope.launch {
            val result = safeApiCall {
                NetConfig.netApi.checkWatch()
            }

            handleNetResult(result, context, showLoading, object : INetResultListener<ResponseWatch?> {
                override fun onResultSuccess(it: ResponseWatch?) {
                    if (it != null)
                        // Only "1" gives true; a null response leaves isWatch as it was.
                        BaseDMApplication.isWatch = it.is_watching == "1"
                }

                override fun onResultError(code: Int, msg: String) {
                    // Any failed check clears the flag.
                    BaseDMApplication.isWatch = false
                }
            }, false)
        }
    }

    private fun netWatchCheck2() {
        viewModelScope.launch {
            val flow = flowOf(NetConfig.netApi.checkWatch2())
            flow.collect { }
        }
    }

    val loginVerseStr = MutableLiveData<String>()
    fun netLoginJob(): Job {
        return ioScope.launch {
            Account.aService.loginSilent { _, verse ->
                if (verse.isNotEmpty()) {
                    // The key carries the short language code, so each language keeps its own
                    // cached verse, and an empty verse never overwrites it.
                    MMKVUtil.put("welcome_wait_verse_${LangUtil.getLangShort()}", verse)
                }
                // Posted even when empty.
                loginVerseStr.postValue(verse)

            }
        }
    }

    fun netSelfInfo(result: () -> Unit) {
        ioScope.launch {
            val res = safeApiCall {
                NetConfig.netApi.loadSelfInfo(Account.aService.userId)
            }
            handleNetResult(res, context, showLoading, object : INetResultListener<SelfInfoEntity?> {
                override fun onResultSuccess(t: SelfInfoEntity?) {
                    if (t != null)
                        UserInfo.initWalletInfo(ctx, t)

                    // Called on success even when t is null; on error result is never invoked.
                    result()
                }

                override fun onResultError(code: Int, msg: String) {
                }

            })
        }

    }

    fun requestPerimission(): PermissionBuilder {
        // Only builds the request; the caller still has to run it.
        return PermissionX.init(ctx as AppCompatActivity)
            .permissions(*commonPermissions)
    }


}
