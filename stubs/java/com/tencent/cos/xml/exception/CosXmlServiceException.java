// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml.exception.CosXmlServiceException), which
// the package registry does not serve.
package com.tencent.cos.xml.exception;

/** A transfer the store refused, e.g. a download of a key it does not hold. */
public class CosXmlServiceException extends Exception {

    private final int statusCode;
    private final String errorCode;
    private final String errorMessage;

    public CosXmlServiceException(int statusCode, String errorCode, String errorMessage) {
        super(errorCode + ": " + errorMessage);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
