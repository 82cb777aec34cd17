/*
 * Runs once the picture upload has succeeded: it asks the server to read that stored picture and
 * hands the result to the callback. The upload failing and the recognition failing both end in
 * callback.onFail with the message.
 */
package api;

import java.util.TreeMap;

import app.cloud.SecretCallback;

import callback.BaseCallback;

import cool.welearn.xsz.model.ct.jsbridge.JsCtExtraInfoBean;
import cool.welearn.xsz.model.ct.ocr.OcrCtImgResponse;

import manager.BaseManager;

import net.ErrorObserver;

/**
 * Recognition of a course-table picture, second step: once the picture is stored under
 * fileName, the server reads the courses from it (OCR); the result goes to onOcrImgSuccess.
 */
public class ImageUploadCallback extends SecretCallback {

    public final BaseManager client;
    public final BaseCallback callback;
    public final String fileName;
    public final JsCtExtraInfoBean extraInfo;

    public ImageUploadCallback(BaseManager client, BaseCallback callback, String fileName, JsCtExtraInfoBean extraInfo) {
        this.client = client;
        this.callback = callback;
        this.fileName = fileName;
        this.extraInfo = extraInfo;
    }

    @Override
    public void onError(String msg) {
        callback.onFail(msg);
    }

    @Override
    public void onSuccess() {
        TreeMap<String, Object> map = new TreeMap<>();
        // The server finds the picture by this key, so fileName must be the key the picture was
        // stored under.
        map.put("cosImagePath", fileName);
        client.schedule(client.getApi().parseCtImgByOcr(client.buildBody(map)))
                .subscribe(new ErrorObserver<OcrCtImgResponse>() {
                    @Override
                    public void handleSuccess(OcrCtImgResponse response) {
                        // fileName goes along with the result, so the caller knows which stored
                        // picture the courses were read from.
                        callback.onOcrImgSuccess(fileName, response);
                    }

                    @Override
                    public void showError(String msg) {
                        callback.onFail(msg);
                    }
                });
    }
}
