package net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.config.AppConfig;
import app.util.JsonUtils;

public class RetrofitFactory {

    public volatile static Retrofit retrofit;

    /**
     * The setting in application.properties (read by AppConfig) that names the server's base URL.
     */
    public static final String BASE_URL_KEY = "server.baseUrl";

    /**
     * Built once per base URL; a changed setting gives a new instance on the next call.
     */
    public static synchronized Retrofit getRetrofit() {
        String baseUrl = AppConfig.instance.properties.getProperty(BASE_URL_KEY);
        if (baseUrl == null || baseUrl.isEmpty()) {
            throw new IllegalStateException(BASE_URL_KEY + " is not set in application.properties");
        }
        // Paths in XszApi have no leading slash, so they resolve below a base URL that ends in '/'.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = createRetrofit(baseUrl, false);
        }
        return retrofit;
    }

    public static Retrofit createRetrofit(String baseUrl, boolean gzip) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        clientBuilder.connectTimeout(60 * 1000L, unit);
        clientBuilder.readTimeout(60 * 1000L, unit);
        clientBuilder.writeTimeout(60 * 1000L, unit);
        clientBuilder.retryOnConnectionFailure(true);
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        clientBuilder.addInterceptor(headerInterceptor);
        OkHttpClient httpClient = clientBuilder.build();
        return builder.client(httpClient).build();
    }
}
