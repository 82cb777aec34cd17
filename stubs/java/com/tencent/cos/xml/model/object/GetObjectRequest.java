// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml.model.object.GetObjectRequest), which the
// package registry does not serve.
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlRequest;

import java.io.File;

/** Downloads the object at cosPath into the folder savePath, as the file saveFileName. */
public class GetObjectRequest extends CosXmlRequest {

    private final String savePath;
    private final String saveFileName;

    public GetObjectRequest(String bucket, String cosPath, String savePath, String saveFileName) {
        super(bucket, cosPath);
        this.savePath = savePath;
        this.saveFileName = saveFileName;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getSaveFileName() {
        return saveFileName;
    }

    /** The local file the object is written to. Without a file name, the last part of the key is used. */
    public String getDownloadPath() {
        String name = saveFileName;
        if (name == null || name.isEmpty()) {
            name = cosPath.substring(cosPath.lastIndexOf('/') + 1);
        }
        return new File(savePath, name).getPath();
    }
}
