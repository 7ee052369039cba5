/*
 * Holds one lazily created Retrofit instance, configured over OkHttp with RxJava2 call adapters
 * and Gson conversion, and hands out service proxies built from it. Initialization assembles the
 * client's timeouts and interceptors. addParameter changes whether the parameter interceptor is
 * included and rebuilds everything, so proxies obtained earlier keep the old client.
 */
package com.galsavex.wkjc.android.net.Retrofit;

import android.content.pm.ApplicationInfo;

import com.galsavex.wkjc.android.App;
import com.galsavex.wkjc.android.net.ApiService.HomeService;
import com.galsavex.wkjc.android.net.ApiService.LoginService;
import com.galsavex.wkjc.android.net.ApiService.OrderService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Describe:retrofit管理器，
 * 1,初始化
 * 2,生成各个Service对象
 */

public class RetrofitManager {
    private Retrofit retrofit;
    private static OkHttpClient.Builder okhttpBuilder;
    /**
     * volatile makes the double-checked locking in getSingleton see a fully constructed instance.
     */
    private static volatile RetrofitManager retrofitManager;
    /**
     * Read only during initRetrofitManager; the constructor runs with true, so the first client
     * includes ParameterInterceptor.
     */
    private boolean isAddParameter = true;

    private RetrofitManager() {
        initRetrofitManager();
    }

    /**
     * 单例模式的RetrofitManager实例
     */
    public static RetrofitManager getSingleton() {
        //加入synchronized避免在多线程环境下，多次实例化问题
        if (retrofitManager == null) {
            synchronized (RetrofitManager.class) {
                if (retrofitManager == null) {
                    retrofitManager = new RetrofitManager();
                }
            }
        }
        return retrofitManager;
    }

    private void initRetrofitManager() {
        // A new builder is made on each call, so rebuilding via addParameter does not stack
        // duplicate interceptors.
        okhttpBuilder = new OkHttpClient.Builder();
        //添加请求超时时间
        okhttpBuilder.connectTimeout(120, TimeUnit.SECONDS);
        okhttpBuilder.readTimeout(120, TimeUnit.SECONDS);
        okhttpBuilder.writeTimeout(120, TimeUnit.SECONDS);
        //添加额外参数
        if (isAddParameter)
            okhttpBuilder.addInterceptor(new ParameterInterceptor());


        //调试版添加网络打印日志（含token、请求头和请求体），发布版不打印
        if ((App.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            okhttpBuilder.addInterceptor(new LogInterceptor());

        // The base URL comes from the shop.baseUrl system property, falling back to the built-in
        // default when the property is unset.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("shop.baseUrl", "http://shop.example/"))
                //添加rxjava2适配器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //添加Gson转换器
                .addConverterFactory(GsonConverterFactory.create())
                .client(okhttpBuilder.build())
                .build();
    }

    public RetrofitManager addParameter(boolean isAddParameter) {
        this.isAddParameter = isAddParameter;
        initRetrofitManager();
        return this;
    }


    public LoginService LoginService() {
        // Each call creates a new proxy from the current retrofit field.
        return retrofit.create(LoginService.class);
    }
    public HomeService HomeService() {
        return retrofit.create(HomeService.class);
    }
    public OrderService OrderService() {
        return retrofit.create(OrderService.class);
    }

}
