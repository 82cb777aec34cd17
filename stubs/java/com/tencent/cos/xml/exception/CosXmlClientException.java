// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml.exception.CosXmlClientException), which
// the package registry does not serve.
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

/** A transfer that failed before or outside the store: bad arguments, credentials, or local file access. */
public class CosXmlClientException extends QCloudClientException {

    public final int errorCode;

    public CosXmlClientException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public CosXmlClientException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
