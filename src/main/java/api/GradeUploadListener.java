package api;

import java.util.TreeMap;

import app.cloud.SecretCallback;

import callback.BaseCallback;

import cool.welearn.xsz.model.grade.cyvavex.GradeJwResponse;

import manager.BaseManager;

/**
 * Server import of grades, second step: once the grade page's HTML is stored under uploadKey,
 * the server is asked to parse it; the imported grades come back through onGradeList.
 */
public class GradeUploadListener extends SecretCallback {

    public final BaseManager client;
    public final BaseCallback callback;
    public final GradeJwResponse jwResponse;
    public final String uploadKey;

    public GradeUploadListener(BaseManager client, BaseCallback callback, GradeJwResponse jwResponse, String uploadKey) {
        this.client = client;
        this.callback = callback;
        this.jwResponse = jwResponse;
        this.uploadKey = uploadKey;
    }

    @Override
    public void onError(String msg) {
        callback.onError(msg);
    }

    @Override
    public void onSuccess() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cyvavexUrl", jwResponse.getChosenCyvavexUrl());
        map.put("cosHtmlPath", uploadKey);
        client.schedule(client.getApi().importGradeByServer(client.buildBody(map)))
                .subscribe(new ApiObserver(client, callback));
    }
}
