package app.cloud;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

/**
 * Tencent Cloud COS temporary credentials provider
 */
public class TmpCredentialProvider extends BasicLifecycleCredentialProvider {

    // temporary key pairs
    public String secretId;
    public String secretKey;
    public String sessionToken;
    public long expiredTime;
    public long startTime;

    /**
     * Constructor
     * @param tmpSecretId temporary secretId
     * @param tmpSecretKey temporary secretKey
     * @param sessionToken authorization tokens
     * @param expiredTime expiration time
     * @param startTime start time
     */
    public TmpCredentialProvider(String tmpSecretId, String tmpSecretKey, String sessionToken,
                                 long expiredTime, long startTime){

        this.secretId = tmpSecretId;
        this.secretKey = tmpSecretKey;
        this.sessionToken = sessionToken;
        this.expiredTime =  expiredTime;
        this.startTime = startTime;
    }


    /**
     * Each refresh returns the same fixed key pair. Once expiredTime has passed, a new provider
     * must be built from a fresh secret, as createCosService does on every call.
     */
    @Override
    public QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        // The SDK constructor takes start time before expiry, the reverse of this class's
        // constructor order.
        return new SessionQCloudCredentials(secretId, secretKey, sessionToken, startTime, expiredTime);
    }
}
