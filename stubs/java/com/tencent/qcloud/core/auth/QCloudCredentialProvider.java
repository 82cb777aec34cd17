// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.qcloud.core.auth.QCloudCredentialProvider),
// which the package registry does not serve.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

/** Gives the credentials a COS request is made with. */
public interface QCloudCredentialProvider {

    QCloudLifecycleCredentials getCredentials() throws QCloudClientException;

    void refresh() throws QCloudClientException;
}
