package punch;

import calendarpage.PunchInfoCallback;

import cool.welearn.xsz.model.punch.PunchPlanSegmentListResponse;

import manager.BaseManager;

import net.ErrorObserver;

/**
 * Hands the user's punch plans and segments to the calendar page's callback, or the failure text
 * to onError.
 */
public class PunchResponseObserver extends ErrorObserver<Object> {

    public final BaseManager manager;
    public final PunchInfoCallback callback;

    public PunchResponseObserver(BaseManager manager, PunchInfoCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void handleSuccess(Object response) {
        callback.onPunchInfo((PunchPlanSegmentListResponse) response);
    }

    @Override
    public void showError(String errorInfo) {
        callback.onError(errorInfo);
    }
}
