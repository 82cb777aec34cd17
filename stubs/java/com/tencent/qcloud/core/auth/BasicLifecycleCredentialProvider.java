// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider),
// which the package registry does not serve.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

/** Keeps the last fetched credentials and fetches new ones once they are no longer valid. */
public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {

    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    @Override
    public synchronized QCloudLifecycleCredentials getCredentials() throws QCloudClientException {
        if (credentials == null || !credentials.isValid()) {
            refresh();
        }
        return credentials;
    }

    @Override
    public synchronized void refresh() throws QCloudClientException {
        QCloudLifecycleCredentials fetched = fetchNewCredentials();
        if (fetched == null) {
            throw new QCloudClientException("fetchNewCredentials returned null");
        }
        credentials = fetched;
    }
}
