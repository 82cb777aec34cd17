package remind;

import cool.welearn.xsz.model.remind.RemindInfoResponse;

import app.coursetable.ct.CtListener;

import net.ErrorObserver;

public class RemindInfoCallbackB extends ErrorObserver {

    public final CtListener view;

    public RemindInfoCallbackB(RemindService remindService, CtListener view) {
        this.view = view;
    }

    @Override
    public void showError(String message) {
        view.onError(message);
    }

    @Override
    public void handleSuccess(Object baseResponse) {
        // The cast expects a RemindInfoResponse; any other response type throws ClassCastException
        // before the view is called.
        RemindInfoResponse response = (RemindInfoResponse)baseResponse;
        view.onRemindInfo(response.getRemindInfo());
    }
}
