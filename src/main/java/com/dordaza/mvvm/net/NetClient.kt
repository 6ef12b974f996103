/*
 * Builds Retrofit services on a fresh OkHttp client and holds the Gson instance shared with the
 * converter. Builder collects a debug switch and interceptors; build turns them into a client with
 * fixed timeouts and creates the service.
 */
package com.dordaza.mvvm.net

import com.google.gson.Gson
import com.dordaza.mvvm.net.converter.GsonConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object NetClient {

    /** The Gson every request body and response goes through. */
    val defaultGson: Gson = Gson()

    /**
     * Builds a Retrofit service on OkHttp with the given interceptors (in order) and the Gson
     * converter; debug adds body logging.
     */
    class Builder {
        private var debug = false
        // Interceptors run in the order they were added.
        private val interceptors = mutableListOf<Interceptor>()

        fun setDebug(debug: Boolean): Builder {
            this.debug = debug
            return this
        }

        fun addInterceptor(interceptor: Interceptor): Builder {
            interceptors.add(interceptor)
            return this
        }

        // Every build call makes a new OkHttpClient and a new Retrofit instance.
        fun <T> build(baseUrl: String, service: Class<T>): T {
            val client = OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .apply {
                    interceptors.forEach { addInterceptor(it) }
                    if (debug) {
                        // Logging is added after the caller's interceptors, so it logs requests as
                        // they modified them.
                        addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                    }
                }
                .build()
            // Retrofit rejects a baseUrl whose path does not end in "/".
            return Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service)
        }
    }

    /**
     * Seconds; used for both the connect and the read timeout.
     */
    private const val TIMEOUT = 30L
}
