/*
 * Handles a sync result holding one course table. Failure text goes straight to onError; success
 * prepares the table, updates CtManager's in-use cache and notifies onCtInfo.
 */
package app.coursetable.ct;

import cool.welearn.xsz.model.ct.base.CtInfoResponse;

import net.ErrorObserver;

public class CtSyncCallback extends ErrorObserver {

    public final CtManager ctManager;
    public final CtListener listener;

    public CtSyncCallback(CtManager ctManager, CtListener listener) {
        this.ctManager = ctManager;
        this.listener = listener;
    }

    @Override
    public void showError(String errorInfo) {
        listener.onError(errorInfo);
    }

    @Override
    public void handleSuccess(Object val) {
        CtInfoResponse ctInfoResponse = (CtInfoResponse)val;
        // getCtInfo must return non-null, because it is dereferenced here before updateInUseCt
        // reaches its own null guard.
        ctInfoResponse.getCtInfo().buildTransientAttr();
        ctManager.updateInUseCt(ctInfoResponse.getCtInfo());
        listener.onCtInfo(ctInfoResponse.getCtInfo());
    }
}
