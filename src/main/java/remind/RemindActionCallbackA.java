package remind;

import app.coursetable.ct.CtListener;

import net.ErrorObserver;

public class RemindActionCallbackA extends ErrorObserver {

    public final CtListener listener;

    public RemindActionCallbackA(RemindService remindService, CtListener listener) {
        this.listener = listener;
    }

    @Override
    public void showError(String message) {
        listener.onError(message);
    }

    @Override
    public void handleSuccess(Object t) {
        // The response object is never read; the listener is only told the action completed.
        listener.onSuccess();
    }
}
