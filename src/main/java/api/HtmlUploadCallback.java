package api;

import java.util.TreeMap;

import app.cloud.SecretCallback;

import callback.BaseCallback;

import cool.welearn.xsz.model.ct.cyvavex.CtJwResponse;
import cool.welearn.xsz.model.ct.ocr.OcrCtInfoBean;

import manager.BaseManager;

/**
 * Server import of a course table, second step: once the page's HTML is stored under fileName,
 * the server is asked to parse it into the table ctId.
 */
public class HtmlUploadCallback extends SecretCallback {

    public final BaseManager client;
    public final BaseCallback callback;
    public final long ctId;
    public final CtJwResponse jwResponse;
    public final String fileName;
    public final OcrCtInfoBean ocrCtInfo;

    public HtmlUploadCallback(BaseManager client, BaseCallback callback, long ctId, CtJwResponse jwResponse,
                              String fileName, OcrCtInfoBean ocrCtInfo) {
        this.client = client;
        this.callback = callback;
        this.ctId = ctId;
        this.jwResponse = jwResponse;
        this.fileName = fileName;
        this.ocrCtInfo = ocrCtInfo;
    }

    @Override
    public void onError(String msg) {
        callback.onFail(msg);
    }

    @Override
    public void onSuccess() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("ctId", ctId);
        map.put("cyvavexUrl", jwResponse.getChosenCyvavexUrl());
        map.put("cosHtmlPath", fileName);
        // A table checked after recognition travels along, so the server can use it as is.
        if (ocrCtInfo != null) {
            map.put("ocrCtInfo", ocrCtInfo);
        }
        client.schedule(client.getApi().importCtByServer(client.buildBody(map)))
                .subscribe(new ImportCtObserver(client, callback));
    }
}
