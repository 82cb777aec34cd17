/*
 * Routes a repeat-remind list request's result to a ResultView. Errors go to onError, and a
 * success passes the remind list to showList.
 */
package remind;

import cool.welearn.xsz.model.remind.RemindInfoListResponse;

import app.net.callback.ResultView;

import net.ErrorObserver;

public class RemindListCallbackE extends ErrorObserver {

    public final ResultView view;

    public RemindListCallbackE(RepeatRemindService repeatRemindService, ResultView view) {
        this.view = view;
    }

    @Override
    public void showError(String message) {
        view.onError(message);
    }

    @Override
    public void handleSuccess(Object baseResponse) {
        // The response must be a RemindInfoListResponse; any other type throws ClassCastException
        // before showList is reached.
        view.showList(((RemindInfoListResponse)baseResponse).getRemindList());
    }
}
