// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml.model.object.GetObjectResult), which the
// package registry does not serve.
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlResult;

/** A finished download; the object is in the request's download path. */
public class GetObjectResult extends CosXmlResult {

    public String eTag;
    public long contentLength;

    @Override
    public String printResult() {
        return super.printResult() + "|" + eTag + "|" + contentLength;
    }
}
