/*
 * Delivers a loaded course table to a CtListener, after CtManager has had the chance to cache it
 * as the in-use table.
 */
package app.coursetable.ct;

import cool.welearn.xsz.model.ct.base.CtInfoResponse;

import net.ErrorObserver;

public class CtLoadCallback extends ErrorObserver {

    public final CtManager ctManager;
    public final CtListener listener;

    public CtLoadCallback(CtManager ctManager, CtListener listener) {
        this.ctManager = ctManager;
        this.listener = listener;
    }

    @Override
    public void showError(String errorInfo) {
        // Neither this method nor handleSuccess checks for null, so the listener passed in must be
        // non-null.
        listener.onError(errorInfo);
    }

    @Override
    public void handleSuccess(Object val) {
        CtInfoResponse ctInfoResponse = (CtInfoResponse)val;
        ctInfoResponse.getCtInfo().buildTransientAttr();
        ctManager.updateInUseCt(ctInfoResponse.getCtInfo());
        listener.onCtInfo(ctInfoResponse.getCtInfo());
    }
}
