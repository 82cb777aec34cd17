// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml.model.CosXmlResult), which the package
// registry does not serve.
package com.tencent.cos.xml.model;

/** The answer to a request that succeeded. accessUrl locates the object. */
public class CosXmlResult {

    public int httpCode;
    public String httpMessage;
    public String accessUrl;

    public String printResult() {
        return httpCode + "|" + httpMessage + "|" + accessUrl;
    }
}
