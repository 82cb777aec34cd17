package net;

import app.util.AppInfoUtils;

import app.account.AccountManager;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the Biz-* headers to every request. The account values are read on each call, so they match
 * the login state at the moment the request is sent.
 */
public class HeaderInterceptor implements Interceptor {

    // 请求序号，从类加载时的时间戳开始递增
    public static Long lastSequence = System.currentTimeMillis();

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
        Request.Builder newBuild = request.newBuilder();

        // 添加通用请求头
        newBuild.addHeader("Biz-Protocol", "CS");
        newBuild.addHeader("Biz-ClientType", "AndroidPhone");
        newBuild.addHeader("Biz-ClientEnv", "Env-Production");
        newBuild.addHeader("Biz-ClientVersion", AppInfoUtils.getVersionName());
        newBuild.addHeader("Biz-InstId", String.valueOf(AccountManager.getInstance().getInstId()));
        newBuild.addHeader("Biz-UsrId", String.valueOf(AccountManager.getInstance().usrId));
        newBuild.addHeader("Biz-SessionKey", AccountManager.getInstance().sessionKey);
        // Post-increment sends the current value, then advances it. If the class loaded at millis
        // 1000, requests carry 1000, 1001, 1002 and so on.
        newBuild.addHeader("Biz-Sequence", String.valueOf(nextSequence()));
        // Both IP headers are always sent as empty strings.
        newBuild.addHeader("Biz-ClientLocalIP", "");
        newBuild.addHeader("Biz-ClientPublicIP", "");
        String channel = AppInfoUtils.getChannel();
        newBuild.addHeader("Biz-ClientChannel", channel);
        // 请求处理
        return chain.proceed(newBuild.build());
    }
}
