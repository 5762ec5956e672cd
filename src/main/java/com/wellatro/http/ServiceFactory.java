/*
 * Builds and caches Retrofit service proxies. Callers configure the one shared instance with init
 * and optional addInterceptor calls, then call createService with an interface; the first request
 * for a base URL builds a Retrofit with a new OkHttpClient and stores it in clientMap, and later
 * requests for that URL reuse it. Timeouts and interceptors are read only when a URL's client is
 * first built, so they must be set before that URL's first createService.
 */
package com.wellatro.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class ServiceFactory {

    /**
     * Keyed by base URL; one Retrofit per URL for the life of the process.
     */
    public HashMap<String, Retrofit> clientMap = new HashMap<String, Retrofit>(); // 哈希表

    /**
     * Static and true until init passes false; HttpLogger checks it on each line.
     */
    public static boolean LOG_SWITCH = true;   // 是否打印调试日志
    public int connectTimeout;  /* 连接超时的时间 */
    public int readTimeout;     /* 读取超时的时间 */
    public Retrofit mRetrofit;
    public OkHttpClient mOkhttpClient;
    public String baseUrl ;  // 域名地址
    public ArrayList<Interceptor> interceptorList ;  //拦截器

    public static ServiceFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created once, on the first getInstance call, by class
     * initialization.
     */
    public static class SingletonHolder {
        public static final ServiceFactory INSTANCE = new ServiceFactory();
    }

    private ServiceFactory() {

    }

    /**
     * Shared by every converter; parses and writes Date fields with this pattern.
     */
    public final Gson mGsonDateFormat = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create();

    private OkHttpClient getOkHttpClient(){
        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .addInterceptor(new HttpHeaderInterceptor());

        // Added after the header interceptor and before logging, and OkHttp runs application
        // interceptors in insertion order.
        if(interceptorList != null && !interceptorList.isEmpty()){
            for(Interceptor interceptor : interceptorList) {
                okhttpBuilder.addInterceptor(interceptor);
            }
        }

        HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor(new HttpLogger());
        // BODY level logs headers and full bodies; added last, it sees headers set by earlier
        // interceptors.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        mOkhttpClient = okhttpBuilder.addInterceptor(loggingInterceptor)
                .build();
        return mOkhttpClient;

    }

    /**
     * 添加拦截器
     * @param interceptor
     */
    public void addInterceptor(Interceptor interceptor){
        if(interceptorList == null)
            interceptorList =  new ArrayList<>();
        interceptorList.add(interceptor);
    }


    /**
     * 根据Api接口类型创建接口实例. 使用默认域名地址
     *
     * @param serviceClass
     * @param <S>
     * @return
     */
    public <S> S createService(Class<S> serviceClass) {

        // Needs init first: baseUrl is null until then.
        if(clientMap.containsKey(baseUrl)){
            mRetrofit =  clientMap.get(baseUrl);
        }else {

            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(mGsonDateFormat))
                    .client(getOkHttpClient())
                    .build();
            clientMap.put(baseUrl, mRetrofit);
        }

        return mRetrofit.create(serviceClass);
    }

    /**
     * 使用自定义域名地址的createService时 可以不用init()
     * @param baseUrl
     * @param connectTimeout
     * @param readTimeout
     */
    public void init(boolean isDebug, String  baseUrl, int connectTimeout, int readTimeout) {
        // Static, so this also affects logging for clients built earlier.
        LOG_SWITCH = isDebug;
        // The system property merchant.api.url, when set, replaces the given base URL (e.g. the
        // stand-in server of stubs/server on 127.0.0.1).
        this.baseUrl = System.getProperty("merchant.api.url", baseUrl);
        // Seconds; only clients built after this call use them. Without init both stay 0, which
        // OkHttp treats as no timeout.
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /**
     * 根据Api接口类型创建接口实例. 使用自定义域名地址
     * @param serviceClass
     * @param customBaseUrl
     * @param <S>
     * @return
     */
    public <S> S createService(Class<S> serviceClass, String customBaseUrl) {

        if(clientMap.containsKey(customBaseUrl)){
            mRetrofit = clientMap.get(customBaseUrl);
        }else {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(customBaseUrl)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(mGsonDateFormat))
                    .client(getOkHttpClient())
                    .build();
            clientMap.put(customBaseUrl, mRetrofit);
        }
        return mRetrofit.create(serviceClass);
    }

}
