package calendarpage;

import app.dialog.AlertDialog;

import cool.welearn.xsz.page.calendar.CalendarActivity;

/**
 * Confirm button of a calendar-page dialog. kind 0: sync the course-table calendar; kind 1: close the reminder calendar.
 */
public class CtSynRemindCloseListener implements AlertDialog.ConfirmListener {

    public final CalendarActivity activity;
    public final int kind;

    public CtSynRemindCloseListener(CalendarActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        if (kind == 0) {
            activity.ctCalendarHelper.sync();
        } else {
            activity.remindCalendarHelper.close();
        }
    }
}
