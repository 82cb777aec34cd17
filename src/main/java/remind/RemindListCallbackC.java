/*
 * Adapts a network observer to a CtListener for remind-list requests. A failure forwards its
 * message to onError. A success hands the remind list taken from the response to onList, so the
 * listener sees exactly one of the two calls.
 */
package remind;

import cool.welearn.xsz.model.remind.RemindInfoListResponse;

import app.coursetable.ct.CtListener;

import net.ErrorObserver;

public class RemindListCallbackC extends ErrorObserver {

    /**
     * Receives every error and list result this observer handles.
     */
    public final CtListener listener;

    public RemindListCallbackC(RemindService remindService, CtListener listener) {
        this.listener = listener;
    }

    @Override
    public void showError(String message) {
        listener.onError(message);
    }

    @Override
    public void handleSuccess(Object baseResponse) {
        // Expects a RemindInfoListResponse and passes its list to onList; other types throw
        // ClassCastException.
        listener.onList(((RemindInfoListResponse)baseResponse).getRemindList());
    }
}
