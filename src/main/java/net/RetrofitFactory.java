package net;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.util.JsonUtils;

import rj.HttpClient;

public class RetrofitFactory {

    public volatile static Retrofit retrofit;

    public static Retrofit createRetrofit(String baseUrl, boolean gzip) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        HttpClient.HttpClientBuilder builderOk = new HttpClient.HttpClientBuilder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builderOk.connectTimeout = Util.checkDuration("timeout", 60 * 1000L, unit);
        builderOk.readTimeout = Util.checkDuration("timeout", 60 * 1000L, unit);
        builderOk.writeTimeout = Util.checkDuration("timeout", 60 * 1000L, unit);
        builderOk.retryOnConnectionFailure = true;
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        builderOk.interceptors.add(headerInterceptor);
        HttpClient httpClient = new HttpClient(builderOk);
        return builder.client(httpClient).build();
    }
}
