package calendarpage;

import app.util.DialogUtils;

import cool.welearn.xsz.model.punch.PunchPlanSegmentListResponse;
import cool.welearn.xsz.page.calendar.CalendarActivity;

/**
 * The calendar page loads the user's punch plans on every resume; they are what a punch sync
 * writes into the calendar.
 */
public class PunchInfoCallback {

    public final CalendarActivity activity;

    public PunchInfoCallback(CalendarActivity activity) {
        this.activity = activity;
    }

    public void onPunchInfo(PunchPlanSegmentListResponse response) {
        activity.dismissLoading();
        activity.punchInfo = response;
    }

    public void onError(String errorInfo) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity, "提示", errorInfo);
    }
}
