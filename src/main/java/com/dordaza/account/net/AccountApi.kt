/*
 * Declares the account HTTP endpoints as Retrofit suspend functions: login, user deletion,
 * verification code sending, hx account lookup and two-step registration. Every call sends a
 * JsonObject body and returns the raw Retrofit Response wrapping a NetResult, so both HTTP status
 * and result payload are visible. Login and the first registration step share ResponseLogin as
 * their payload.
 */
package com.dordaza.account.net

import com.google.gson.JsonObject
import com.dordaza.account.model.AccountBean
import com.dordaza.account.model.HxResult
import com.dordaza.library.net.IBaseNetApi
import com.dordaza.library.net.NetResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

interface AccountApi : IBaseNetApi {

    /**
     * 账号登陆
     */
    @POST("api/v3/loginpr")
    suspend fun netAccountLogin(
        @Body params: JsonObject?
    ): Response<NetResult<ResponseLogin>>

    /**
     * 注销
     */
    @Headers("Content-type:application/json")
    @HTTP(method = "DELETE", path = "api/v3/user", hasBody = true)
    suspend fun netDeleteUser(@Body params: JsonObject?): Response<NetResult<AccountBean>>

    /**
     * 发送验证码
     */
    @POST("api/v1/sendcode")
    suspend fun loadVerifyCode(@Body params: JsonObject?): Response<NetResult<String>>

    /**
     * 环信token
     */
    @POST("api/v1/hxmanager")
    suspend fun loadHxAccount(
        @Body params: JsonObject?
    ): Response<NetResult<HxResult>>

    /**
     * 邀约者注册
     */
    @POST("api/v2/Registered")
    suspend fun loadUserRegister(@Body params: JsonObject?): Response<NetResult<ResponseLogin>>

    /**
     * 邀约者注册 补充信息
     */
    @PUT("api/v1/registeredsecond")
    suspend fun loadUserRegisterSecond(@Body params: JsonObject?): Response<NetResult<String>>
}
