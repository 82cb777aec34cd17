package remind;

import cool.welearn.xsz.model.remind.RemindInfoResponse;

import app.coursetable.ct.CtListener;

import net.ErrorObserver;

public class RemindInfoCallbackC extends ErrorObserver {

    public final CtListener listener;

    public RemindInfoCallbackC(RemindService remindService, CtListener listener) {
        this.listener = listener;
    }

    @Override
    public void showError(String message) {
        listener.onError(message);
    }

    @Override
    public void handleSuccess(Object baseResponse) {
        // The cast expects a RemindInfoResponse; any other response type throws ClassCastException
        // before the listener is called.
        RemindInfoResponse response = (RemindInfoResponse)baseResponse;
        listener.onRemindInfo(response.getRemindInfo());
    }
}
