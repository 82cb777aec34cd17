/*
 * Exercises the calendar sync page by seeding the test server, tapping a sync or close button,
 * confirming the dialog and then reading what the app wrote. The writes land in FakeCalendar, an
 * in-memory content provider registered under the calendar authority. Its inserted rows sit in one
 * static list, which both the provider and the test's own reads use and which the @Before method
 * empties. The page's hint text switching to the last-sync label is the signal that the background
 * write has finished.
 */
package cool.welearn.xsz.page.calendar;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import app.coursetable.ct.CtManager;
import app.dialog.AlertDialog;
import app.storage.LocalPreferences;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Copying the course table and the open reminders into the phone's calendar, and closing them again. */
public class CalendarActivityTest extends AppTestBase {

    /**
     * Runs before each test, so every test starts with an empty calendar and with calendar read
     * and write permissions granted to the application.
     */
    @Before
    public void calendarProvider() {
        // Only the rows are cleared and the id counter keeps rising across tests, so no assertion
        // depends on exact ids.
        FakeCalendar.rows.clear();
        Robolectric.setupContentProvider(FakeCalendar.class, "com.android.calendar");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    @Test
    public void everyClassMeetingOfTheTermBecomesAnEventWithAnAlert() throws Exception {
        signIn("13800003301", 1);
        String key = AccountManager.getInstance().sessionKey;
        long monday = 1788451200L; // 2026-09-07 00:00 +08:00
        // Creates a table of two weeks with two sections a day, and takes ctInfo.ctId from the
        // server reply to add the course to it.
        long ctId = post("courseTable/createCt", "{\"ctName\":\"大二上\",\"beginTs\":" + monday + ",\"weekCount\":2,"
                + "\"sectionCount\":2,\"sectionJson\":{\"sectionTimeList\":[{\"sectionIndex\":0,\"beginTime\":\"08:00\","
                + "\"endTime\":\"08:45\"},{\"sectionIndex\":1,\"beginTime\":\"08:55\",\"endTime\":\"09:40\"}]}}", key)
                .getAsJsonObject("ctInfo").get("ctId").getAsLong();
        // Adds one course on weekday index 2, spanning sections 0 to 1, in weeks 0 and 1, which
        // should give two events.
        post("courseTable/addCiToCt", "{\"ctId\":" + ctId + ",\"courseName\":\"高等数学\",\"scheduleList\":[{\"weekdayIndex\":2,"
                + "\"beginSectionIndex\":0,\"endSectionIndex\":1,\"classRoomName\":\"A101\",\"teacherName\":\"王老师\","
                + "\"weekIndexList\":[0,1]}]}", key);
        // Loads the in-use table into CtManager so the sync page has it; the wait ends once the
        // loaded id matches the new table.
        CtManager.getInstance().loadInUseCt(null);
        waitFor(() -> CtManager.getInstance().ctInfo.getCtId() == ctId);

        CalendarActivity page = start(CalendarActivity.class, new Intent());
        assertEquals("大二上", page.mTvCtName.getText().toString());
        assertEquals("尚未同步过", page.mTvCtHint.getText().toString());
        click(page, R.id.ctSynToCalendar);
        confirm();
        waitFor(() -> page.mTvCtHint.getText().toString().startsWith("上次同步时间："));

        List<ContentValues> events = FakeCalendar.table("events");
        // Two events are expected, one for each listed week.
        assertEquals(2, events.size());
        assertEquals("高等数学", events.get(0).getAsString(CalendarContract.Events.TITLE));
        long wednesday = monday + 2 * 86400;
        // Section 0 begins at 08:00, so the start is Wednesday plus 8 hours, in milliseconds. The
        // end uses section 1's 09:40 because the course spans both sections.
        assertEquals((wednesday + 8 * 3600) * 1000, (long) events.get(0).getAsLong(CalendarContract.Events.DTSTART));
        assertEquals((wednesday + 9 * 3600 + 40 * 60) * 1000, (long) events.get(0).getAsLong(CalendarContract.Events.DTEND));
        // The second event is the same slot one week later, with 7 × 86400 seconds added.
        assertEquals((wednesday + 7 * 86400 + 8 * 3600) * 1000,
                (long) events.get(1).getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(10, (int) FakeCalendar.table("reminders").get(0).getAsInteger(CalendarContract.Reminders.MINUTES));
        assertEquals("Ct", FakeCalendar.table("calendars").get(0).getAsString(CalendarContract.Calendars.NAME));
        // The stored sync record must name this table id.
        assertTrue(LocalPreferences.getInstance().prefs.getString("Calendar_SynRecord", "").contains("\"ctId\":" + ctId));
    }

    @Test
    public void openRemindersAreWrittenAgainOnEachSyncAndClosingRemovesTheirCalendar() throws Exception {
        signIn("13800003302", 1);
        // The reminder falls due a day ahead, so it is still open when synced.
        long ts = System.currentTimeMillis() / 1000 + 86400;
        post("remind/createRemind", "{\"remindType\":\"BIZ\",\"remindName\":\"交论文\",\"remark\":\"打印两份\",\"occurTs\":"
                + ts + "}", AccountManager.getInstance().sessionKey);
        CalendarActivity page = start(CalendarActivity.class, new Intent());
        click(page, R.id.remindSynToCalendar);
        confirm();
        waitFor(() -> page.mTvRemindHint.getText().toString().startsWith("上次同步时间："));
        // A second sync must replace rather than add, so the wait requires exactly one event and
        // one calendar afterwards.
        click(page, R.id.remindSynToCalendar);
        confirm();
        waitFor(() -> FakeCalendar.table("events").size() == 1 && FakeCalendar.table("calendars").size() == 1);

        ContentValues event = FakeCalendar.table("events").get(0);
        assertEquals("交论文", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals("打印两份", event.getAsString(CalendarContract.Events.DESCRIPTION));
        assertEquals(ts * 1000, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        // Syncing reminders leaves the course-table section unsynced.
        assertEquals("尚未同步过", page.mTvCtHint.getText().toString());

        // Closing deletes the reminder calendar, and FakeCalendar.delete cascades to its events,
        // so both tables end empty.
        click(page, R.id.remindCloseCalendar);
        confirm();
        waitFor(() -> page.mTvRemindHint.getText().toString().equals("尚未同步过"));
        assertTrue(FakeCalendar.table("calendars").isEmpty());
        assertTrue(FakeCalendar.table("events").isEmpty());
    }

    @Test
    public void aTeamPunchSegmentBecomesOneEventOnEachOfItsWeekdaysOfThePlan() throws Exception {
        signIn("13800003303", 1);
        // Puts this user into team 77 directly in the server's tables, so the team's plan belongs
        // to the user.
        server.table("member").put(9001L, json("{\"teamId\":77,\"memberId\":" + usrId + "}"));
        server.table("punchPlan").put(9002L, json("{\"planId\":9002,\"teamId\":77,\"planName\":\"晨读打卡\","
                + "\"punchDateBegin\":\"2026-09-07\",\"punchDateEnd\":\"2026-09-13\"}"));
        // The weekday string is five 1s followed by two 0s, so Monday to Friday of the one-week
        // plan each get an event, five in all.
        server.table("punchSegment").put(9003L, json("{\"segmentId\":9003,\"planId\":9002,\"teamId\":77,"
                + "\"segmentName\":\"早读\",\"punchTimeBegin\":\"07:00\",\"punchTimeEnd\":\"07:30\","
                + "\"punchWeekdayIndexList\":\"1111100\"}"));
        CalendarActivity page = start(CalendarActivity.class, new Intent());
        // punchInfo loads asynchronously, so the button is pressed only once it is set.
        waitFor(() -> page.punchInfo != null);
        click(page, R.id.punchSynToCalendar);
        confirm();
        waitFor(() -> page.mTvPunchHint.getText().toString().startsWith("上次同步时间："));

        List<ContentValues> events = FakeCalendar.table("events");
        assertEquals(5, events.size());
        assertEquals("晨读打卡", events.get(0).getAsString(CalendarContract.Events.TITLE));
        assertEquals("早读", events.get(0).getAsString(CalendarContract.Events.DESCRIPTION));
        long monday = picker.PickerDialogs.parseDate("2026-09-07");
        // The first event starts Monday at 07:00. The fifth (index 4) is Friday, four days on, and
        // ends at 07:30, which is 7 hours plus 1800 seconds.
        assertEquals((monday + 7 * 3600) * 1000, (long) events.get(0).getAsLong(CalendarContract.Events.DTSTART));
        assertEquals((monday + 4 * 86400 + 7 * 3600 + 1800) * 1000,
                (long) events.get(4).getAsLong(CalendarContract.Events.DTEND));
        assertEquals(20, (int) FakeCalendar.table("reminders").get(0).getAsInteger(CalendarContract.Reminders.MINUTES));
    }

    /**
     * Parses JSON text into a server table row.
     */
    private static com.google.gson.JsonObject json(String text) {
        return new com.google.gson.JsonParser().parse(text).getAsJsonObject();
    }

    /**
     * Accepts the latest dialog through its right button; the cast fails if that dialog is not the
     * app's AlertDialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).rightButton.performClick();
    }

    /** The phone's calendar provider: calendars, their events and the events' alerts, in memory. */
    public static class FakeCalendar extends ContentProvider {
        /**
         * Each row is {table name, id, values}, where the table name is the first path segment of
         * the insert URI.
         */
        static final List<Object[]> rows = new ArrayList<>();
        /**
         * One counter serves every table, so ids are unique across calendars, events and reminders
         * alike.
         */
        static long ids;

        /**
         * Returns the stored values of one table in insertion order, or an empty list when it has
         * none.
         */
        static synchronized List<ContentValues> table(String name) {
            List<ContentValues> out = new ArrayList<>();
            for (Object[] row : rows) {
                if (row[0].equals(name)) {
                    out.add((ContentValues) row[2]);
                }
            }
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public synchronized Uri insert(Uri uri, ContentValues values) {
            String table = uri.getPathSegments().get(0);
            long id = ++ids;
            // Stores a copy, so later changes the caller makes to its ContentValues do not alter
            // the row.
            rows.add(new Object[]{table, id, new ContentValues(values)});
            return ContentUris.withAppendedId(Uri.parse("content://com.android.calendar/" + table), id);
        }

        @Override
        public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers only calendar lookups: the projection and selection text are ignored, and
            // the cursor holds just the _ID column.
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            for (Object[] row : rows) {
                ContentValues v = (ContentValues) row[2];
                // Takes args as account name, account type and calendar name, in that order, and
                // matches all three against each calendar row.
                if (row[0].equals("calendars") && v.getAsString(CalendarContract.Calendars.ACCOUNT_NAME).equals(args[0])
                        && v.getAsString(CalendarContract.Calendars.ACCOUNT_TYPE).equals(args[1])
                        && v.getAsString(CalendarContract.Calendars.NAME).equals(args[2])) {
                    cursor.addRow(new Object[]{row[1]});
                }
            }
            return cursor;
        }

        /** Deleting a calendar deletes its events and their alerts. */
        @Override
        public synchronized int delete(Uri uri, String selection, String[] args) {
            // The calendar id is the last segment of the delete URI.
            long calendarId = ContentUris.parseId(uri);
            // Collects the ids of events in that calendar first, so their reminders can be matched
            // in the removal pass.
            List<Long> events = new ArrayList<>();
            for (Object[] row : rows) {
                if (row[0].equals("events")
                        && ((ContentValues) row[2]).getAsLong(CalendarContract.Events.CALENDAR_ID) == calendarId) {
                    events.add((Long) row[1]);
                }
            }
            int before = rows.size();
            // One pass removes the calendar, its events and the reminders pointing at those
            // events. For example, one calendar with one event and one alert gives a count of 3.
            rows.removeIf(row -> row[0].equals("calendars") && (Long) row[1] == calendarId
                    || events.contains(row[1])
                    || row[0].equals("reminders") && events.contains(((ContentValues) row[2]).getAsLong(CalendarContract.Reminders.EVENT_ID)));
            return before - rows.size();
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report zero rows.
            return 0;
        }
    }
}
