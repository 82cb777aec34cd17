/*
 * Null-tolerant relay of a single course-table response. The table is prepared, offered to
 * CtManager's in-use cache and then passed to the listener, with failures logged under "CtMgr".
 */
package app.coursetable.ct;

import android.util.Log;

import cool.welearn.xsz.model.ct.base.CtInfoResponse;

import net.ErrorObserver;

public class CtLogCallback extends ErrorObserver {
    public final CtManager ctManager;
    public final CtListener listener;

    public CtLogCallback(CtManager ctManager, CtListener listener) {
        this.ctManager = ctManager;
        this.listener = listener;
    }

    @Override
    public void showError(String errorInfo) {
        Log.e("CtMgr", errorInfo);
        if (listener != null) {
            listener.onError(errorInfo);
        }
    }

    @Override
    public void handleSuccess(Object val) {
        CtInfoResponse ctInfoResponse = (CtInfoResponse) val;
        // buildTransientAttr runs first, so both the cached table and the listener see the derived
        // attributes.
        ctInfoResponse.getCtInfo().buildTransientAttr();
        ctManager.updateInUseCt(ctInfoResponse.getCtInfo());
        if (listener != null) {
            listener.onCtInfo(ctInfoResponse.getCtInfo());
        }
    }
}
