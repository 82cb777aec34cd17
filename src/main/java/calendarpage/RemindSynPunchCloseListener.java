package calendarpage;

import app.dialog.AlertDialog;

import cool.welearn.xsz.page.calendar.CalendarActivity;

/**
 * Confirm button of a calendar-page dialog. kind 0: sync the reminder calendar; kind 1: close the punch calendar.
 */
public class RemindSynPunchCloseListener implements AlertDialog.ConfirmListener {

    public final CalendarActivity activity;
    public final int kind;

    public RemindSynPunchCloseListener(CalendarActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        if (kind == 0) {
            activity.remindCalendarHelper.sync();
        } else {
            activity.punchCalendarHelper.close();
        }
    }
}
