// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml.transfer.COSXMLUploadTask), which the
// package registry does not serve. Copies the file or bytes into the service's local object folder.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * One upload, run on a worker thread as soon as it is made. The listeners are set after the task
 * exists, so the last state and the result are kept and handed to a listener set after the upload ended.
 */
public class COSXMLUploadTask {

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }

    private final CosXmlSimpleService cosService;
    private final CosXmlRequest request;
    private final String srcPath;
    private final byte[] bytes;

    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private TransferStateListener stateListener;
    private TransferState state = TransferState.WAITING;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    COSXMLUploadTask(CosXmlSimpleService cosService, String bucket, String cosPath, String srcPath, byte[] bytes) {
        this.cosService = cosService;
        this.request = new CosXmlRequest(bucket, cosPath) {
        };
        this.srcPath = srcPath;
        this.bytes = bytes;
    }

    void start() {
        CosXmlSimpleService.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        });
    }

    private void upload() {
        changeState(TransferState.IN_PROGRESS);
        try {
            cosService.checkCredentials();
            // The object is written into a local file that the service picks for the bucket and
            // key, instead of being sent over the network to the COS storage service as the SDK's
            // upload does, so no request leaves the process.
            File target = cosService.objectFile(request.getBucket(), request.getCosPath());
            long total;
            InputStream in;
            if (bytes != null) {
                total = bytes.length;
                in = new ByteArrayInputStream(bytes);
            } else {
                File source = srcPath == null ? null : new File(srcPath);
                if (source == null || !source.isFile()) {
                    throw new CosXmlClientException(CosXmlSimpleService.INVALID_ARGUMENT, "upload file does not exist: " + srcPath);
                }
                total = source.length();
                in = new FileInputStream(source);
            }
            String md5;
            try {
                md5 = CosXmlSimpleService.writeAtomically(in, total, target, new CosXmlProgressListener() {
                    @Override
                    public void onProgress(long complete, long target) {
                        CosXmlProgressListener listener;
                        synchronized (COSXMLUploadTask.this) {
                            listener = progressListener;
                        }
                        if (listener != null) {
                            listener.onProgress(complete, target);
                        }
                    }
                });
            } finally {
                in.close();
            }
            COSXMLUploadTaskResult uploadResult = new COSXMLUploadTaskResult();
            // The status is fixed at 200 and OK here rather than read from a server's reply, and
            // the eTag is whatever writeAtomically returns for the bytes it copied.
            uploadResult.httpCode = 200;
            uploadResult.httpMessage = "OK";
            uploadResult.accessUrl = cosService.accessUrl(target);
            uploadResult.eTag = md5;
            finish(TransferState.COMPLETED, uploadResult, null, null);
        } catch (CosXmlClientException e) {
            finish(TransferState.FAILED, null, e, null);
        } catch (IOException e) {
            finish(TransferState.FAILED, null, new CosXmlClientException(CosXmlSimpleService.IO_ERROR, e), null);
        }
    }

    private void changeState(TransferState newState) {
        TransferStateListener listener;
        synchronized (this) {
            state = newState;
            listener = stateListener;
        }
        if (listener != null) {
            listener.onStateChanged(newState);
        }
    }

    /** Keeps the outcome and the final state in one step, so a result listener set meanwhile gets it exactly once. */
    private void finish(TransferState finalState, CosXmlResult okResult, CosXmlClientException clientError,
                        CosXmlServiceException serviceError) {
        CosXmlResultListener listener;
        TransferStateListener stateListenerNow;
        synchronized (this) {
            result = okResult;
            clientException = clientError;
            serviceException = serviceError;
            state = finalState;
            listener = resultListener;
            stateListenerNow = stateListener;
        }
        if (stateListenerNow != null) {
            stateListenerNow.onStateChanged(finalState);
        }
        if (listener != null) {
            deliver(listener);
        }
    }

    private void deliver(CosXmlResultListener listener) {
        if (result != null) {
            listener.onSuccess(request, result);
        } else {
            listener.onFail(request, clientException, serviceException);
        }
    }

    private synchronized boolean isDone() {
        return state == TransferState.COMPLETED || state == TransferState.FAILED;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener progressListener) {
        synchronized (this) {
            this.progressListener = progressListener;
        }
    }

    public void setCosXmlResultListener(CosXmlResultListener resultListener) {
        boolean done;
        synchronized (this) {
            this.resultListener = resultListener;
            done = isDone();
        }
        if (resultListener != null && done) {
            deliver(resultListener);
        }
    }

    public void setTransferStateListener(TransferStateListener stateListener) {
        TransferState current;
        synchronized (this) {
            this.stateListener = stateListener;
            current = state;
        }
        if (stateListener != null && current != TransferState.WAITING) {
            stateListener.onStateChanged(current);
        }
    }

    public synchronized TransferState getTaskState() {
        return state;
    }
}
