/*
 * Declares the app's HTTP endpoints as Retrofit suspend functions, and NetConfig builds the
 * implementation and exposes it as NetConfig.netApi. Requests carry a JsonObject body, a query map
 * or single query values. Most responses arrive as Response<NetResult<T>>, so callers can check
 * the HTTP status before unwrapping the server envelope. Paths without a leading slash resolve
 * under the base URL's own path, while paths starting with "/" resolve from the host root.
 */
package com.dordaza.dilmil.net

import com.google.gson.JsonObject
import com.dordaza.dilmil.entity.ConfigBean
import com.dordaza.dilmil.entity.GameJackPotResult
import com.dordaza.dilmil.entity.HomeUserEntity
import com.dordaza.account.model.HxResult
import com.dordaza.dilmil.entity.ImageEntity
import com.dordaza.dilmil.entity.MsgLeaveResult
import com.dordaza.dilmil.entity.MsgResult
import com.dordaza.dilmil.entity.PRXDEntity
import com.dordaza.account.net.ResponseLogin
import com.dordaza.dilmil.entity.ResponsePrxdLogin
import com.dordaza.dilmil.entity.ResponseWatch
import com.dordaza.dilmil.entity.SelfInfoEntity
import com.dordaza.dilmil.ui.home.entity.ResHxStatus
import com.dordaza.torvozo.entity.GiftBean
import com.dordaza.torvozo.entity.RespGiftBean
import com.dordaza.torvozo.entity.RespTigerPrize
import com.dordaza.torvozo.entity.RespWallet
import com.dordaza.torvozo.entity.TigerHistory
import com.dordaza.torvozo.ui.match.entity.MatchConfig
import com.dordaza.torvozo.ui.rank.entity.ResponseRank
import com.dordaza.library.net.NetResult
import com.dordaza.library.pay.mo.PayConfig
import com.dordaza.library.pay.mo.PayInfoResult

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 接口入口类
 */
interface NetApi {

    /**
     * Updates the profile from the JSON body. The GET in loadUserInfo uses the same v1
     * personalcenter path, so the HTTP verb alone selects the action.
     */
    @PUT("api/v1/personalcenter")
    suspend fun loadChangeSelfInfo(@Body params: JsonObject): Response<NetResult<String>>

    /**
     * Differs from loadUserInfo in API version, letter case and result type, and Retrofit sends
     * the path exactly as written.
     */
    @GET("api/v3/Personalcenter")
    suspend fun loadSelfInfo(@Query("user_id") user_id: Int): Response<NetResult<SelfInfoEntity>>

    /**
     * Each map entry becomes one query parameter using the value's toString(), and an empty map
     * sends the bare path.
     */
    @GET("api/v1/home")
    suspend fun loadHomeUser(@QueryMap params: HashMap<String, Any>): Response<NetResult<List<HomeUserEntity>>>

    /**
     * Uses the same request shape and the same HomeUserEntity list as loadHomeUser, sent to the
     * search endpoint instead.
     */
    @GET("api/v1/search")
    suspend fun loadHomeFilterUser(@QueryMap params: HashMap<String, Any>): Response<NetResult<List<HomeUserEntity>>>

    /**
     * Returns a single HomeUserEntity, the same type the home and search lists hold, keyed by the
     * user_id query value.
     */
    @GET("api/v1/personalcenter")
    suspend fun loadUserInfo(@Query("user_id") user_id: Int): Response<NetResult<HomeUserEntity>>

    @GET("api/v1/imglibrary")
    suspend fun loadUserImages(@QueryMap params: HashMap<String, Any>): Response<NetResult<List<ImageEntity>>>

    @POST("api/v1/addimage")
    suspend fun loadAddImage(@Body params: JsonObject): Response<NetResult<String>>

    @HTTP(path = "api/v1/image", method = "DELETE", hasBody = true)
    @Headers("Content-type:application/json")
    suspend fun loadDeleteImage(@Body params: JsonObject): Response<NetResult<String>>

    @POST("api/v1/reportinfo")
    suspend fun loadReportUser(@Body params: JsonObject): Response<NetResult<String>>

    /**
     * NetResult<Any> leaves the payload untyped, so callers get whatever object the converter
     * built.
     */
    @PUT("api/v1/locationstatus")
    suspend fun loadUserLocation(@Body params: JsonObject): Response<NetResult<Any>>

    @PUT("api/v1/superlike")
    suspend fun loadSuperLike(@Body params: JsonObject): Response<NetResult<String>>

    @PUT("api/v1/heartbeat")
    suspend fun loadHeartBeat(@Body params: JsonObject): Response<NetResult<String>>

    @PUT("api/v1/notistatus")
    suspend fun loadNoticeAccept(@Body params: JsonObject): Response<NetResult<String>>

    /**
     * These four list calls share the query-map request and the List<MsgResult> result, and they
     * differ only by path.
     */
    @GET("api/v1/mylovelist")
    suspend fun loadMsgLike(@QueryMap params: HashMap<String, Any>): Response<NetResult<List<MsgResult>>>

    @GET("api/v1/lovemelist")
    suspend fun loadMsgLikeMe(@QueryMap params: HashMap<String, Any>): Response<NetResult<List<MsgResult>>>

    @GET("api/v1/supermylovelist")
    suspend fun loadMsgSuperLike(@QueryMap params: HashMap<String, Any>): Response<NetResult<List<MsgResult>>>

    @GET("api/v1/superlovemelist")
    suspend fun loadMsgSuperLikeMe(@QueryMap params: HashMap<String, Any>): Response<NetResult<List<MsgResult>>>

    /**
     * Shares its path with loadLeaveMessageList. The server tells them apart by verb: PUT with a
     * JSON body here, GET with query parameters there.
     */
    @PUT("api/v1/leavemessage")
    suspend fun loadLeaveMessage(@Body params: JsonObject): Response<NetResult<String>>

    @GET("api/v1/leavemessage")
    suspend fun loadLeaveMessageList(@QueryMap params: HashMap<String, Any>): Response<NetResult<MsgLeaveResult>>

    // 注册
    @POST("api/v2/Registered")
    suspend fun loadUserRegister(@Body params: JsonObject): Response<NetResult<ResponseLogin>>

    /**
     * Unlike loadUserRegister, this PUT returns only a String payload rather than a ResponseLogin.
     */
    @PUT("api/v1/registeredsecond")
    suspend fun loadUserRegisterSecond(@Body params: JsonObject): Response<NetResult<String>>

    @POST("api/v1/sendcode")
    suspend fun loadVerifyCode(@Body params: JsonObject): Response<NetResult<String>>

    /**
     * This call returns ResponseLogin, as do the register, third-party, mail, v3 and Registpd
     * calls. Only loadPrxdUserLogin uses a separate type, ResponsePrxdLogin.
     */
    @POST("api/v1/login")
    suspend fun loadUserLogin(@Body params: JsonObject): Response<NetResult<ResponseLogin>>

    // 支付配置
    @GET("api/v1/payconfig")
    suspend fun loadPayConfig(@Query("user_id") user_id: Int): Response<NetResult<PayConfig>>

    @POST("api/v1/updatevip")
    suspend fun loadSubmitPayVipResult(@Body params: JsonObject): Response<NetResult<String>>

    /**
     * Returns the same PayInfoResult type as loadWalletRechargeInfo.
     */
    @POST("api/v2/payforvipnew")
    suspend fun loadPayVipInfo(@Body params: JsonObject): Response<NetResult<PayInfoResult>>

    /**
     * Unlike loadPayConfig, this is keyed by a language string rather than a user id, and it
     * returns a list of PayConfig instead of one.
     */
    @GET("api/v2/payconfignew")
    suspend fun loadPayConfigNew(@Query("user_language") user_language: String): Response<NetResult<List<PayConfig>>>

    @POST("api/v2/appsflyerdata")
    suspend fun loadAppsflyerData(@Body params: JsonObject): Response<NetResult<Any>>

    //环信
    @POST("api/v1/hxmanager")
    suspend fun loadHxAccount(@Body params: JsonObject): Response<NetResult<HxResult>>

    @POST("api/v2/hxmsgstatus")
    suspend fun loadHxMsgStatus(@Body params: JsonObject): Response<NetResult<ResHxStatus>>

    @POST("api/v1/loginthrid")
    suspend fun loadUserLoginThird(@Body params: JsonObject): Response<NetResult<ResponseLogin>>

    @POST("api/v1/bindthrid")
    suspend fun loadUserBindThird(@Body params: JsonObject): Response<NetResult<ResponseLogin>>

    // 推广应用
    @GET("api/v2/watchprxd")
    suspend fun loadRecommendApp(@Query("user_id") user_id: String): Response<NetResult<PRXDEntity>>

    @POST("api/v2/cancelvip")
    suspend fun loadCancelVip(@Body params: JsonObject): Response<NetResult<String>>

    @POST("api/v2/Registmail")
    suspend fun loadUserRegisterWithMail(@Body params: JsonObject): Response<NetResult<ResponseLogin>>

    @POST("api/v3/loginpr")
    suspend fun loadUserLoginV3(@Body params: JsonObject): Response<NetResult<ResponseLogin>>

    @POST("api/v2/Registpd")
    suspend fun loadUserRegisterWithPrxd(@Body params: JsonObject): Response<NetResult<ResponseLogin>>

    /**
     * A full URL replaces the base URL set in NetConfig, so by default this request goes to a
     * different host from every other call here.
     */
    @POST
    suspend fun loadPrxdUserLogin(@Body params: JsonObject, @Url url: String = System.getProperty("torvozo.api")?.plus("prxd/api/v1/login") ?: "https://www.prxd-login.example/api/v1/login"): Response<NetResult<ResponsePrxdLogin>>

    //推荐喜欢数据
    @POST("api/v2/superlikedme")
    suspend fun loadRecommendLike(@Body params: JsonObject): Response<NetResult<List<MsgResult>>>

    //提交账号信息数据
    @POST("/api/v3/user")
    suspend fun accountInfoChange(@Body params: JsonObject): Response<NetResult<Any?>>

    /**
     * The return type is the body itself, so Retrofit throws HttpException on a non-2xx status
     * instead of returning. checkWatch below calls the same path but hands back the whole
     * Response.
     */
    @GET("api/v2/aoscheck")
    suspend fun checkWatch2(): NetResult<ResponseWatch?>

    @GET("api/v2/aoscheck")
    suspend fun checkWatch(): Response<NetResult<ResponseWatch?>>

    //获取配置列表
    @GET("api/v3/configure")
    suspend fun getConfigList(@QueryMap params: HashMap<String, Any>): Response<NetResult<List<List<ConfigBean.DataBean>>>>

    //删除配置列表
    @DELETE("api/v3/configure")
    suspend fun delConfigList(@QueryMap params: HashMap<String, Any>): Response<NetResult<String?>>

    //礼物列表
    @GET("/api/v3/gift")
    suspend fun giftList(@Query("user_id") user_id: Int, @Query("view_type") view_type: String): Response<NetResult<List<RespGiftBean?>?>>

    //赠送礼物
    @POST("/api/v3/gift")
    suspend fun giftSend(@Body params: JsonObject): Response<NetResult<GiftBean>>

    //钱包充值
    @POST("api/v3/recharge")
    suspend fun loadWalletRechargeInfo(@Body params: JsonObject): Response<NetResult<PayInfoResult>>

    //增加账户余额
    @POST("api/v3/Addbalance")
    suspend fun loadWalletAddBalance(@Body params: JsonObject): Response<NetResult<RespWallet>>

    //请求更改账户余额
    @POST("/api/v3/cutbalance")
    suspend fun loadV3ChangeBalance(@Body params: JsonObject): Response<NetResult<RespWallet>>

    //请求老虎机的历史开奖记录
    @GET("/api/v3/prize")
    suspend fun loadGameTigerHistory(): Response<NetResult<MutableList<TigerHistory>>>

    //老虎机请求开奖
    @POST("/api/v3/prize")
    suspend fun loadGameTigerPrize(@Body params: JsonObject): Response<NetResult<RespTigerPrize>>

    /**
     * This is the only call here that takes a token query parameter.
     */
    @GET("/api/v3/matchlove")
    suspend fun loadV3Match(@Query("token") token: String): Response<NetResult<List<MatchConfig>>>

    /**
     * Ranking data is fetched with POST, so its parameters travel in the JSON body rather than in
     * the query string.
     */
    @POST("/api/v3/coinlist")
    suspend fun loadV3RankList(@Body params: JsonObject): Response<NetResult<ResponseRank>>

    /**
     * Every level of the return type is nullable, so callers must safe-call through both Response
     * and NetResult. The same pool path is read here by GET and written by POST in
     * loadGameJackPotPrize.
     */
    @GET("/api/v3/pool")
    suspend fun loadGameJackPotData(): Response<NetResult<GameJackPotResult?>?>?

    @POST("/api/v3/pool")
    suspend fun loadGameJackPotPrize(@Body params: JsonObject): Response<NetResult<String?>>

}
