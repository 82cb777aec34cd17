package api;

import callback.BaseCallback;

import cool.welearn.xsz.model.ct.imports.ImportCtByServerResponse;

import manager.BaseManager;

import net.ErrorObserver;

/**
 * Observer for a course-table import (by client or by server): the result goes to
 * onImportCtSuccess, a failure to onFail, where the import page offers its ways out.
 */
public class ImportCtObserver extends ErrorObserver<ImportCtByServerResponse> {

    public final BaseManager client;
    public final BaseCallback callback;

    public ImportCtObserver(BaseManager client, BaseCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void handleSuccess(ImportCtByServerResponse response) {
        callback.onImportCtSuccess(response);
    }

    @Override
    public void showError(String msg) {
        callback.onFail(msg);
    }
}
