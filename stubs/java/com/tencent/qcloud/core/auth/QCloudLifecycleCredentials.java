// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.qcloud.core.auth.QCloudLifecycleCredentials),
// which the package registry does not serve.
package com.tencent.qcloud.core.auth;

/** Credentials that hold only between a start and an expiry time. */
public interface QCloudLifecycleCredentials {

    String getSecretId();

    /** True while the current time lies inside the credentials' lifetime. */
    boolean isValid();
}
