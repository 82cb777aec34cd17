/*
 * Holds string fields named bucket, region, sessionToken, tmpSecretId and tmpSecretKey, plus two
 * long times, startTime and expiredTime, inside a BaseResponse subclass. Every getter returns its
 * field as stored, so unset strings read null.
 */
package cool.welearn.xsz.engine.model;

public class ResSecretResponse extends BaseResponse {
    private String bucket;
    private long expiredTime;
    private String region;
    private String sessionToken;
    /**
     * startTime and expiredTime are primitive longs, so an unset value reads 0 and cannot be told
     * apart from a real 0. The class does not check that expiredTime comes after startTime.
     */
    private long startTime;
    private String tmpSecretId;
    private String tmpSecretKey;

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
