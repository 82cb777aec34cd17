package remind;

import app.coursetable.ct.CtListener;

import net.ErrorObserver;

public class RemindActionCallbackA extends ErrorObserver {

    public final CtListener view;

    public RemindActionCallbackA(RemindService remindService, CtListener view) {
        this.view = view;
    }

    @Override
    public void showError(String message) {
        view.onError(message);
    }

    @Override
    public void handleSuccess(Object t) {
        // The response object is never read; the view is only told the action completed.
        view.onSuccess();
    }
}
