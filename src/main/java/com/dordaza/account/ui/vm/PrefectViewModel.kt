/*
 * Sends the signed-in user's completion request and then refreshes the session with a silent
 * login. netPrefectInfo fills the shared params map from FieldAccount, posts it AES-encoded on
 * ioScope through NetTool, and lets handleNetResult route the reply. The caller gets true only
 * from the silent-login callback, and false when the request reports an error.
 */
package com.dordaza.account.ui.vm

import android.content.Context
import com.dordaza.account.config.FieldAccount
import com.dordaza.account.info.IAccountServiceImpl
import com.dordaza.account.net.AccountNet
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.toRequestAESJson
import com.dordaza.mvvm.vm.LViewModel
import kotlinx.coroutines.launch

class PrefectViewModel(ctx:Context):LViewModel(ctx){

     var ctx=ctx
     val AService=IAccountServiceImpl()

     /**
      * Reused across calls and cleared only after the silent login returns, so each call simply
      * overwrites the same three keys.
      */
     val params= HashMap<String,Any>()

     fun netPrefectInfo(result:(Boolean)->Unit){
          showLoading.postValue(true)
          params["user_id"] =FieldAccount.accountBean.userId
          params["token"] =FieldAccount.token
          // Same status value that status = 1 stores once the silent login callback runs.
          params["status"] =1
          ioScope.launch {
               val response=NetTool
                   .request{AccountNet.netApi.loadUserRegisterSecond(params.toRequestAESJson())}
               response.handleNetResult(ctx,showLoading,object : INetResultListener<String>{
                    override fun onResultSuccess(data: String?) {
                         ioScope.launch {
                              showLoading.postValue(true)
                              // suc and note are ignored, so result(true) is passed whatever the
                              // silent login reports.
                              AService.loginSilent(success = {
                                   suc,note->
                                   AService.status = 1
                                   params.clear()
                                   showLoading.postValue(false)
                                   result(true)
                              })
                         }
                    }

                    override fun onResultError(code: Int, msg: String) {
                         result(false)
                    }
               })
          }
     }


}
