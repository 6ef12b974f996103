/*
 * Retrofit converter factory that sends request and response conversion to Retrofit's Gson
 * converter, built on NetClient.defaultGson.
 */
package com.dordaza.mvvm.net.converter

import com.dordaza.mvvm.net.NetClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Retrofit's Gson converter on NetClient.defaultGson.
 */
class GsonConverterFactory private constructor(
    private val delegate: Converter.Factory
) : Converter.Factory() {

    /**
     * Returns whatever the delegate returns, including null when it cannot handle the type.
     */
    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? = delegate.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    companion object {
        // The only way to build one, because the constructor is private; each call wraps a new
        // delegate around the same shared Gson.
        @JvmStatic
        fun create(): GsonConverterFactory =
            GsonConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(NetClient.defaultGson))
    }
}
