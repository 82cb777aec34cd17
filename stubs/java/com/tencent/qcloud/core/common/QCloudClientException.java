// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.qcloud.core.common.QCloudClientException), which
// the package registry does not serve.
package com.tencent.qcloud.core.common;

/** A failure on the client side: bad credentials, a local file that cannot be read or written. */
public class QCloudClientException extends Exception {

    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(Throwable cause) {
        super(cause);
    }

    public QCloudClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
