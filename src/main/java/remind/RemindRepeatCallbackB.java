/*
 * Routes the result of a repeat-remind detail request to a ResultView. Errors go to onError, and a
 * success passes the response's remind info to showRemindRepeatInfo.
 */
package remind;

import cool.welearn.xsz.model.remind.RemindRepeatInfoResponse;

import app.net.callback.ResultView;

import net.ErrorObserver;

public class RemindRepeatCallbackB extends ErrorObserver {

    public final ResultView view;

    public RemindRepeatCallbackB(RepeatRemindService repeatRemindService, ResultView view) {
        this.view = view;
    }

    @Override
    public void showError(String message) {
        view.onError(message);
    }

    @Override
    public void handleSuccess(Object baseResponse) {
        // Any response that is not a RemindRepeatInfoResponse throws ClassCastException here.
        view.showRemindRepeatInfo(((RemindRepeatInfoResponse)baseResponse).getRemindInfo());
    }
}
