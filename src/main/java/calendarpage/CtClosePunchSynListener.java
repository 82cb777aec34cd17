package calendarpage;

import app.dialog.AlertDialog;

import cool.welearn.xsz.page.calendar.CalendarActivity;

/**
 * Confirm button of a calendar-page dialog. kind 0: close the course-table calendar; kind 1: sync the punch calendar.
 */
public class CtClosePunchSynListener implements AlertDialog.ConfirmListener {

    public final CalendarActivity activity;
    public final int kind;

    public CtClosePunchSynListener(CalendarActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        if (kind == 0) {
            activity.ctCalendarHelper.close();
        } else {
            activity.punchCalendarHelper.sync();
        }
    }
}
