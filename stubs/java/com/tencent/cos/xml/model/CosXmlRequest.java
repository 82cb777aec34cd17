// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml.model.CosXmlRequest), which the package
// registry does not serve.
package com.tencent.cos.xml.model;

/** A request on one object: a bucket and the object's key (its path in the bucket). */
public abstract class CosXmlRequest {

    protected String bucket;
    protected String cosPath;

    protected CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }
}
