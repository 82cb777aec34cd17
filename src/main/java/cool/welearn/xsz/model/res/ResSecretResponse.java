/*
 * Carries a temporary COS credential returned by the server. Bucket and region identify the
 * target, the secret id, key and session token authenticate, and startTime with expiredTime bound
 * its validity. Fields hold whatever deserialization or the setters put in, with no checks, so any
 * of them can be null or zero.
 */
package cool.welearn.xsz.model.res;

import cool.welearn.xsz.model.net.BaseResponse;

public class ResSecretResponse extends BaseResponse {
    private String bucket; // COS分桶名
    /**
     * Kept as the raw number sent; this class neither converts it nor compares it with startTime.
     */
    private long expiredTime; // 有效期
    private String region; // COS服务器地域
    private String sessionToken; // 临时密钥令牌
    private long startTime; // 有效起始时间
    private String tmpSecretId; // 临时密钥ID
    private String tmpSecretKey; // 临时密钥Key

    public String getBucket() {
        return bucket;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public String getRegion() {
        return region;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTmpSecretId(String tmpSecretId) {
        this.tmpSecretId = tmpSecretId;
    }

    public void setTmpSecretKey(String tmpSecretKey) {
        this.tmpSecretKey = tmpSecretKey;
    }


}
