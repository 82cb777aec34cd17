// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.qcloud.core.auth.SessionQCloudCredentials),
// which the package registry does not serve.
package com.tencent.qcloud.core.auth;

/** A temporary key pair with its session token. Times are in seconds since the epoch. */
public class SessionQCloudCredentials implements QCloudLifecycleCredentials {

    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    /** Not yet expired; an expiry of 0 or less means the server set none. */
    @Override
    public boolean isValid() {
        long now = System.currentTimeMillis() / 1000;
        return expiredTime <= 0 || now <= expiredTime;
    }
}
