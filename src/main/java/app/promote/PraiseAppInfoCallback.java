/*
 * Passes the result of the praise-app info request to a BaseCallback view. Errors go to
 * view.onError, and a success is cast to PraiseAppInfoResponse and passed to
 * view.showPraiseAppInfo.
 */
package app.promote;

import callback.BaseCallback;
import cool.welearn.xsz.model.help.PraiseAppInfoResponse;
import net.ErrorObserver;

public class PraiseAppInfoCallback extends ErrorObserver {
    public final BaseCallback view;

    public PraiseAppInfoCallback(PromoteManager promoteManager, BaseCallback view) {
        this.view = view;
    }

    @Override
    public void showError(String msg) {
        view.onError(msg);
    }

    @Override
    public void handleSuccess(Object o) {
        // The cast throws ClassCastException if the observed call emits any other response type.
        PraiseAppInfoResponse res = (PraiseAppInfoResponse) o;
        view.showPraiseAppInfo(res);
    }
}
