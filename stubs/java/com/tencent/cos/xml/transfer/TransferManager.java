// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml.transfer.TransferManager), which the
// package registry does not serve. Uploads go into the service's local object folder (see CosXmlSimpleService).
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;

public class TransferManager {

    private final CosXmlSimpleService cosService;
    private final TransferConfig transferConfig;

    public TransferManager(CosXmlSimpleService cosService, TransferConfig transferConfig) {
        this.cosService = cosService;
        this.transferConfig = transferConfig;
    }

    /** Uploads a local file to cosPath. uploadId resumes an earlier upload in the SDK; whole copies need none. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(cosService, bucket, cosPath, srcPath, null);
        task.start();
        return task;
    }

    /** Uploads bytes held in memory to cosPath. */
    public COSXMLUploadTask upload(String bucket, String cosPath, byte[] bytes) {
        COSXMLUploadTask task = new COSXMLUploadTask(cosService, bucket, cosPath, null, bytes);
        task.start();
        return task;
    }
}
