/*
 * After a save, prepares the returned table and lets CtManager cache it if it is the current
 * user's in-use table. It then relays the table through onCtInfo.
 */
package app.coursetable.ct;

import cool.welearn.xsz.model.ct.base.CtInfoResponse;

import net.ErrorObserver;

public class CtSaveCallback extends ErrorObserver {

    public final CtManager ctManager;
    public final CtListener listener;

    public CtSaveCallback(CtManager ctManager, CtListener listener) {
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
        ctInfoResponse.getCtInfo().buildTransientAttr();
        // Caching comes before notification, so a listener reading the manager's ctInfo already
        // sees the saved version when it qualifies.
        ctManager.updateInUseCt(ctInfoResponse.getCtInfo());
        listener.onCtInfo(ctInfoResponse.getCtInfo());
    }
}
