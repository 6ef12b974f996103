/*
 * Lazily built singleton that owns the shared OkHttp client and Retrofit instance and exposes the
 * ApiServiceApi proxy. The constructor sets up timeouts, a header interceptor, full-body logging,
 * Gson conversion and RxJava 2 call adaptation, and then creates the API proxy once. Callers use
 * getInstance().getApi() for the built-in endpoints, or createService for other interface
 * declarations that pass a shape check.
 */
package com.dordaza.dilmil.ui.java_ui.network;

import android.util.Log;

import com.dordaza.lib.Utils;
import com.dordaza.library.net.NetHeaderInterceptor;
import com.dordaza.mvvm.net.converter.GsonConverterFactory;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitUtil {

    private final String TAG;
    public static volatile RetrofitUtil instance;
    /**
     * Both limits are in seconds (see the TimeUnit below) and apply to each connect and each read
     * separately.
     */
    private static final int READ_TIMEOUT = 185;
    private static final int CONN_TIMEOUT = 185;
    private final ApiServiceApi ApiService;

    private String baseUrl = "";

    private OkHttpClient.Builder mOkHttpClient;
    private final HashMap<String, List<Cookie>> cookieStore;
    private Retrofit mRetrofit;

    public RetrofitUtil() {
        TAG = "RetrofitUtil";
        cookieStore = new HashMap<>();

        //初始化日志拦截器
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        //设置日志打印级别
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Interceptors run in the order added, so the logger sees each request as the header
        // interceptor passes it on. The base URL comes from a system property, with a built-in
        // default when it is unset.
        mOkHttpClient =
                new OkHttpClient().newBuilder();

        //设置超时
        OkHttpClient build = mOkHttpClient
                .connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new NetHeaderInterceptor(Utils.getApp()))
                .addInterceptor(logInterceptor)
                .build();

        //初始化Retrofit
        mRetrofit = new Retrofit.Builder()
                //设置OKHttpClient;
                .client(build)
                //设置baseUrl
                .baseUrl(System.getProperty("torvozo.api", "https://www.app-server.example/"))
                //添加Gson转换器
                .addConverterFactory(GsonConverterFactory.create())
                //添加rxjava适配器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // Created once here, so each getApi call returns this same proxy.
        ApiService = mRetrofit.create(ApiServiceApi.class);


    }

    public ApiServiceApi getApi(){
        return ApiService;
    }

    /**
     * Double-checked locking over the volatile field: the unsynchronized read is the fast path,
     * and the second check inside the lock stops two threads from each building an instance.
     */
    public static RetrofitUtil getInstance() {
        if (instance == null) {
            synchronized (RetrofitUtil.class) {
                if (instance == null)
                    instance = new RetrofitUtil();
            }
        }
        return instance;
    }


    /**
     * Builds a proxy on the shared Retrofit instance, so it uses the same client, base URL and
     * converters as getApi.
     */
    public <T> T createService(Class<T> service) {
        validateServiceInterface(service);
        return mRetrofit.create(service);
    }

    private <T> void validateServiceInterface(Class<T> service) {
        if (service == null) {
            Log.i(TAG, "validateServiceInterface: 服务接口不能为空！");
        }
        // Retrofit can only proxy interfaces; a class is rejected here before create is called.
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }

        // Prevent API interfaces from extending other interfaces.
        if (service.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
    }


}
