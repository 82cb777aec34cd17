/*
 * Routes the reply of a punch request, once ErrorObserver has split success from failure, to a
 * PunchCallback. handleSuccess checks the reply's class and calls the matching callback method,
 * and showError passes the failure text on.
 */
package punch;

import api.PunchApi;
import cool.welearn.xsz.model.punch.PunchLogListResponse;
import cool.welearn.xsz.model.punch.PunchLogResponse;
import cool.welearn.xsz.model.punch.PunchPlanListResponse;
import cool.welearn.xsz.model.punch.PunchSegmentListResponse;
import net.ErrorObserver;
import punchwidget.PunchCallback;

/**
 * Hands a punch reply to the callback method of its kind (plans, segments, the day's logs, or a
 * stored punch), and errors to onFailure.
 */
public class PunchObserver extends ErrorObserver {
    public final PunchCallback callback;

    public PunchObserver(PunchApi api, PunchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleSuccess(Object response) {
        // A reply of none of the four classes is dropped without any callback call.
        if (response instanceof PunchPlanListResponse) {
            callback.onPlanListSuccess((PunchPlanListResponse) response);
        } else if (response instanceof PunchSegmentListResponse) {
            callback.onSegmentListSuccess((PunchSegmentListResponse) response);
        } else if (response instanceof PunchLogListResponse) {
            callback.onLogListSuccess((PunchLogListResponse) response);
        } else if (response instanceof PunchLogResponse) {
            // The callback gets the stored log taken from the reply, not the reply itself.
            callback.onPunchSuccess(((PunchLogResponse) response).getPunchLog());
        }
    }

    @Override
    public void showError(String msg) {
        callback.onFailure(msg);
    }
}
