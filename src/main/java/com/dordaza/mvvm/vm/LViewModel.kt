package com.dordaza.mvvm.vm

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetResult
import com.dordaza.library.net.handleNetResult
import com.dordaza.mvvm.net.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The view-model base: the context it was created with (an Activity when made through create),
 * a background and a main-thread scope that end with it, and the loading flag the screen shows.
 */
open class LViewModel(ctx: Context) : ViewModel() {

    val context: Context? = ctx

    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val showLoading = MutableLiveData<Boolean>()

    suspend fun <T> handleNetResult(
        result: Result<out NetResult<out T?>?>,
        ctx: Context?,
        showLoading: MutableLiveData<Boolean>,
        listener: INetResultListener<in T>?,
        toast: Boolean = true
    ) {
        result.handleNetResult(ctx, showLoading, listener, toast)
    }

    override fun onCleared() {
        super.onCleared()
        ioScope.cancel()
        uiScope.cancel()
    }

    companion object {
        /**
         * The owner's view model of class cls; it is built with the owner's Activity (a
         * Fragment's host) as its context.
         */
        @JvmStatic
        fun <T : LViewModel> create(owner: ViewModelStoreOwner, cls: Class<T>): T {
            val activity: Activity = when (owner) {
                is Fragment -> owner.requireActivity()
                is Activity -> owner
                else -> throw IllegalArgumentException("$owner is neither a Fragment nor an Activity")
            }
            return ViewModelProvider(owner, LViewModelFactory(activity)).get(cls)
        }
    }
}
