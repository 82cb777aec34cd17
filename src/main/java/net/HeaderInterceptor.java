package net;

import app.util.AppInfoUtils;

import app.account.AccountManager;

import java.io.IOException;
import java.util.Objects;

import rj.Interceptor;
import rj.Request;
import rj.Response;

/**
 * Adds the Biz-* headers to every request. The account values are read on each call, so they match
 * the login state at the moment the request is sent.
 */
public class HeaderInterceptor implements Interceptor {

    // 请求序号，从类加载时的时间戳开始递增
    public static Long lastSequence = System.currentTimeMillis();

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
        Request.Builder newBuild = new Request.Builder(request);

        // 添加通用请求头
        newBuild.c.a("Biz-Protocol", "CS");
        newBuild.c.a("Biz-ClientType", "AndroidPhone");
        newBuild.c.a("Biz-ClientEnv", "Env-Production");
        newBuild.c.a("Biz-ClientVersion", AppInfoUtils.getVersionName());
        newBuild.c.a("Biz-InstId", String.valueOf(AccountManager.getInstance().getInstId()));
        newBuild.c.a("Biz-UsrId", String.valueOf(AccountManager.getInstance().usrId));
        newBuild.c.a("Biz-SessionKey", AccountManager.getInstance().sessionKey);
        // Post-increment sends the current value, then advances it. If the class loaded at millis
        // 1000, requests carry 1000, 1001, 1002 and so on.
        newBuild.c.a("Biz-Sequence", String.valueOf(lastSequence++));
        // Both IP headers are always sent as empty strings.
        newBuild.c.a("Biz-ClientLocalIP", "");
        newBuild.c.a("Biz-ClientPublicIP", "");
        String channel = AppInfoUtils.getChannel();
        newBuild.c.a("Biz-ClientChannel", channel);
        // 请求处理
        return chain.proceed(newBuild.a());
    }
}
