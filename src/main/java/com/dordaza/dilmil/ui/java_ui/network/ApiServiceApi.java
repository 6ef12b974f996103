/*
 * Retrofit declaration of the authentication, image and feedback endpoints, each returning an
 * RxJava Observable that runs the request when subscribed. Paths starting with "/" resolve from
 * the host root, while the image path has no leading slash and resolves against the base URL's
 * path.
 */
package com.dordaza.dilmil.ui.java_ui.network;

import com.google.gson.JsonObject;
import com.dordaza.dilmil.entity.UploadMatchProgressBean;
import com.dordaza.dilmil.ui.java_ui.bean.AuthBean;
import com.dordaza.dilmil.ui.java_ui.bean.BaseBean;
import com.dordaza.dilmil.ui.java_ui.bean.BaseBeanNew;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiServiceApi {

    //上传匹配进度
    @POST("/api/v3/percent")
    Observable<BaseBeanNew<UploadMatchProgressBean>> uploadPercent(@Body JsonObject jsonObject);

    //获取实名认证信息
    @GET("/api/v3/auth")
    Observable<AuthBean> getAuth(@QueryMap Map<String, String> params);

    //保存认证信息
    @POST("/api/v3/auth")
    Observable<BaseBean> saveAuth(@Body JsonObject jsonObject);

    //上传图片信息
    @POST("api/v1/addimage")
    Observable<BaseBean> addImg(@Body JsonObject jsonObject);

    //提交反馈
    @POST("/api/v3/service")
    Observable<BaseBean> feedBack(@Body JsonObject jsonObject);





}
