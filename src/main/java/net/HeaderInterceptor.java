/*
 * OkHttp interceptor that rebuilds each outgoing request with a fixed set of Biz-* headers before
 * passing it on. Protocol, client type and environment are constants, and version and channel come
 * from AppInfoUtils. Institution, user and session key are read from AccountManager at the moment
 * of each request, and each request takes the next value of a shared counter.
 */
package net;

import app.util.AppInfoUtils;

import app.account.AccountManager;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    // 请求序号，从类加载时的时间戳开始递增
    public static Long lastSequence = System.currentTimeMillis();

    /**
     * Synchronized so concurrent requests never get the same number. Post-increment returns the
     * old value: if lastSequence holds 1000, the first call returns 1000 and the next returns
     * 1001.
     */
    private static synchronized long nextSequence() {
        return lastSequence++;
    }

    /**
     * 拦截请求，添加业务请求头
     *
     * @param chain 拦截链
     * @return 请求响应
     * @throws IOException IO异常
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // 获取请求
        Request request = chain.request();
        // 构建请求
        Objects.requireNonNull(request);
        Request.Builder builder = request.newBuilder();

        // 添加通用请求头
        builder.addHeader("Biz-Protocol", "CS");
        builder.addHeader("Biz-ClientType", "AndroidPhone");
        builder.addHeader("Biz-ClientEnv", "Env-Production");
        builder.addHeader("Biz-ClientVersion", AppInfoUtils.getVersionName());
        builder.addHeader("Biz-InstId", String.valueOf(AccountManager.getInstance().getInstId()));
        builder.addHeader("Biz-UsrId", String.valueOf(AccountManager.getInstance().usrId));
        builder.addHeader("Biz-SessionKey", AccountManager.getInstance().sessionKey);
        builder.addHeader("Biz-Sequence", String.valueOf(nextSequence()));
        builder.addHeader("Biz-ClientLocalIP", "");
        builder.addHeader("Biz-ClientPublicIP", "");
        String channel = AppInfoUtils.getChannel();
        builder.addHeader("Biz-ClientChannel", channel);
        // 请求处理
        return chain.proceed(builder.build());
    }
}
