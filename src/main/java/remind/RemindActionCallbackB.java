/*
 * Forwards the outcome of a repeat-remind action to a ResultView. Errors pass their message to
 * onError, and any success calls showSuccess without reading the response.
 */
package remind;

import app.net.callback.ResultView;

import net.ErrorObserver;

public class RemindActionCallbackB extends ErrorObserver {

    public final ResultView view;

    public RemindActionCallbackB(RepeatRemindService repeatRemindService, ResultView view) {
        this.view = view;
    }

    @Override
    public void showError(String message) {
        view.onError(message);
    }

    @Override
    public void handleSuccess(Object t) {
        view.showSuccess();
    }
}
