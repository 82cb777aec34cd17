/*
 * Runs the course-table widget end to end against the test server. Each test signs in and creates
 * a table that begins this week, with one course on today's weekday in week index 0 and a reminder
 * due a minute from now. It loads that table as the one in use, then places the widget and waits
 * for its first draw. The tests check the drawn texts and the list factory's rows, send tap, day
 * and refresh actions, and read back the server's reminder table or the stored widget ids.
 * remindId carries the created reminder from setup to the tests that tick or delete it.
 */
package cool.welearn.xsz.widget.ct;

import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.work.WorkInfo;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.account.AccountManager;
import app.coursetable.ct.CtManager;
import app.storage.LocalPreferences;
import cool.welearn.xsz.R;
import cool.welearn.xsz.widget.WidgetTestBase;
import picker.PickerDialogs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The course-table widget shows one day's courses and the reminders due, and takes taps. */
public class CtWidgetTest extends WidgetTestBase {

    /**
     * Set by userWithCourseAndReminderToday; it stays 0 until then.
     */
    long remindId;

    /** A signed-in user whose table in use has a course today (week 1), and a reminder due today. */
    void userWithCourseAndReminderToday() throws Exception {
        signIn("13800003333", 1);
        String key = AccountManager.getInstance().sessionKey;
        long now = PickerDialogs.nowSeconds();
        // beginTs is the start of the current week, so now falls in week index 0, which the widget
        // shows as 第1周.
        long ctId = post("courseTable/createCt", "{\"ctName\":\"本学期\",\"beginTs\":" + PickerDialogs.weekStartOf(now)
                + ",\"weekCount\":20,\"sectionCount\":12}", key).getAsJsonObject("ctInfo").get("ctId").getAsLong();
        // weekIndexList [0] together with today's weekday puts the course on today in the first
        // week only, covering sections 0 to 1.
        post("courseTable/addCiToCt", "{\"ctId\":" + ctId + ",\"courseName\":\"高等数学\",\"scheduleList\":[{\"weekdayIndex\":"
                + PickerDialogs.getWeekday(now) + ",\"beginSectionIndex\":0,\"endSectionIndex\":1,\"classRoomName\":\"A101\","
                + "\"teacherName\":\"王老师\",\"weekIndexList\":[0]}]}", key);
        // Due 60 seconds from now. rmHomePreShow 1 gives the one-day home-screen preview that the
        // refresh test relies on.
        remindId = post("remind/createRemind", "{\"remindType\":\"NORMAL\",\"remindName\":\"交作业\",\"occurTs\":" + (now + 60)
                + ",\"rmHomePreShow\":1}", key).getAsJsonObject("remindInfo").get("remindId").getAsLong();
        // The load runs without a callback, so the wait below blocks until ctInfo holds the new
        // table's id; only then can the widget draw from this table.
        CtManager.getInstance().loadInUseCt(null);
        waitFor(() -> CtManager.getInstance().ctInfo.getCtId() == ctId);
    }

    int placeAndWaitForDrawing() throws Exception {
        int id = place(CtWidget.class, 7);
        // brief is empty until the first draw, so non-empty text means the placing draw has
        // finished.
        waitFor(() -> text(id, R.id.brief).length() > 0);
        return id;
    }

    @Test
    public void placedWidgetShowsTodaysCourseAndReminder() throws Exception {
        userWithCourseAndReminderToday();
        int id = placeAndWaitForDrawing();

        // The placing draw runs as the one-time work named "Ct-OneTime", and its first entry must
        // have succeeded.
        assertEquals(WorkInfo.State.SUCCEEDED, queued("Ct-OneTime").get(0).getState());
        // The placed id is recorded under WidgetId_Ct; the deletion test expects it to be gone
        // afterwards.
        assertArrayEquals(new int[]{id}, LocalPreferences.getInstance().getIntArray("WidgetId_Ct"));
        // One course and one due reminder on the shown day give "1课程 1提醒".
        assertEquals("1课程 1提醒", text(id, R.id.brief));
        assertEquals("第1周", text(id, R.id.weekHint));
        long now = PickerDialogs.nowSeconds();
        assertEquals(new java.text.SimpleDateFormat("M/d").format(PickerDialogs.toDate(now))
                + common.DateUtils.weekdayNames.get(PickerDialogs.getWeekday(now)), text(id, R.id.dateWeekdayHint));
        // The placeholder is hidden while the day has entries; the previous-day test expects it
        // visible when both counts are 0.
        assertEquals(View.INVISIBLE, visibility(id, R.id.placeHolder));

        // the list the launcher fills from the widget's RemoteViewsService: courses first, then reminders
        Intent adapter = new Intent().putExtra("appWidgetId", id);
        // The factory is taken straight from the service, with the same appWidgetId extra a
        // launcher would pass.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(CtRemoteService.class).onGetViewFactory(adapter);
        rows.onCreate();
        // onCreate and then onDataSetChanged are called before any rows are read, in the order a
        // launcher calls them.
        rows.onDataSetChanged();
        // 2 rows, one course and one reminder, with courses listed first: index 0 is the course
        // and index 1 the reminder.
        assertEquals(2, rows.getCount());
        assertEquals("1. 高等数学", rowText(rows.getViewAt(0), R.id.courseName));
        assertEquals("交作业", rowText(rows.getViewAt(1), R.id.remindName));
    }

    @Test
    public void tickingTheReminderMarksItDoneAndRedraws() throws Exception {
        userWithCourseAndReminderToday();
        int id = placeAndWaitForDrawing();

        // the row's fill-in (ViewType, remindIndex) merged into the list's template, as the launcher sends it
        send(CtWidget.class, "WidgetAction_Ct_TapCourseRemind", new Intent()
                .putExtra("appWidgetId", id).putExtra("ViewType", "Remind").putExtra("remindIndex", 0));
        // Once ticked, the reminder no longer counts as due: the brief drops from 1提醒 to 0提醒, and
        // the server row's status becomes DONE.
        waitFor(() -> text(id, R.id.brief).equals("1课程 0提醒"));
        JsonObject remind = server.table("remind").get(remindId);
        assertEquals("DONE", remind.get("status").getAsString());
    }

    @Test
    public void dayButtonsStepTheShownDay() throws Exception {
        userWithCourseAndReminderToday();
        int id = placeAndWaitForDrawing();
        long now = PickerDialogs.nowSeconds();

        // Stepping back one day and then forward one brings the widget back to today, with the
        // original counts.
        tap(id, R.id.preDayButton);
        waitFor(() -> text(id, R.id.dateWeekdayHint).startsWith(
                new java.text.SimpleDateFormat("M/d").format(PickerDialogs.toDate(now - 86400))));
        // yesterday has no course, and today's reminder is not yet due
        assertEquals("0课程 0提醒", text(id, R.id.brief));
        assertEquals(View.VISIBLE, visibility(id, R.id.placeHolder));

        tap(id, R.id.nextDayButton);
        waitFor(() -> text(id, R.id.brief).equals("1课程 1提醒"));
    }

    @Test
    public void refreshShowsAReminderWhoseShowingBeganAfterTheWidgetWasPlaced() throws Exception {
        userWithCourseAndReminderToday();
        int id = placeAndWaitForDrawing();

        // shown on the home screen from one day before it occurs, which is two seconds from now
        long now = PickerDialogs.nowSeconds();
        // occurTs is now + 86400 + 2, and with a one-day preview its showing begins at now + 2,
        // after the widget's first draw.
        post("remind/createRemind", "{\"remindType\":\"NORMAL\",\"remindName\":\"开班会\",\"occurTs\":" + (now + 86400 + 2)
                + ",\"rmHomePreShow\":1}", AccountManager.getInstance().sessionKey);
        // Waits until the clock passes now + 2 so the new reminder is inside its window when the
        // refresh draws; the brief then counts 2.
        waitFor(() -> PickerDialogs.nowSeconds() > now + 2);
        tap(id, R.id.refreshButton);
        waitFor(() -> text(id, R.id.brief).equals("1课程 2提醒"));
    }

    @Test
    public void refreshingOfflineStillHidesTheSpinner() throws Exception {
        userWithCourseAndReminderToday();
        int id = placeAndWaitForDrawing();

        // With the server stopped the refresh request fails, yet the spinner must hide and the
        // earlier counts stay drawn.
        server.stop();
        tap(id, R.id.refreshButton);
        waitFor(() -> visibility(id, R.id.progressBar) == View.INVISIBLE);
        assertEquals("1课程 1提醒", text(id, R.id.brief));
    }

    @Test
    public void tickingAReminderDeletedElsewhereStillHidesTheSpinner() throws Exception {
        userWithCourseAndReminderToday();
        int id = placeAndWaitForDrawing();

        // the user deleted the reminder in the app after the widget last drew it
        post("remind/deleteRemind", "{\"remindId\":" + remindId + "}", AccountManager.getInstance().sessionKey);
        // Index 0 of the last drawn list names a reminder the server no longer has; only the
        // spinner hiding is asserted.
        send(CtWidget.class, "WidgetAction_Ct_TapCourseRemind", new Intent()
                .putExtra("appWidgetId", id).putExtra("ViewType", "Remind").putExtra("remindIndex", 0));
        waitFor(() -> visibility(id, R.id.progressBar) == View.INVISIBLE);
    }

    @Test
    public void removedWidgetLeavesTheStoredIds() throws Exception {
        userWithCourseAndReminderToday();
        int id = placeAndWaitForDrawing();

        // The same deleted broadcast the system sends for this id.
        send(CtWidget.class, android.appwidget.AppWidgetManager.ACTION_APPWIDGET_DELETED,
                new Intent().putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        assertEquals(0, LocalPreferences.getInstance().getIntArray("WidgetId_Ct").length);
    }

    /**
     * Inflates the row against the application with no parent view, then reads the text of one
     * TextView.
     */
    static String rowText(RemoteViews row, int viewId) {
        View view = row.apply(org.robolectric.RuntimeEnvironment.getApplication(), null);
        return ((TextView) view.findViewById(viewId)).getText().toString();
    }
}
