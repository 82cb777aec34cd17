/*
 * Tests the punch widget, with team, member, plan and segment rows written straight into the
 * server tables. Setup signs in and writes a plan running from yesterday to thirty days ahead,
 * plus one segment open from 00:00 to a given end time on every weekday. It then loads the team
 * list and waits for its callback. placeAndChooseTeam places the widget, picks the team on its
 * settings screen and saves. tapSegment sends the tap broadcast and returns the punch log the
 * server stored, whose result and row hint the tests check.
 */
package cool.welearn.xsz.widget.punch;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;

import app.storage.IntentObjectStore;
import callback.BaseCallback;
import cool.welearn.xsz.R;
import cool.welearn.xsz.page.team.team.ChooseTeamActivity;
import cool.welearn.xsz.widget.WidgetTestBase;
import keys.WidgetKeys;
import picker.PickerDialogs;
import punchwidget.PunchDataCache;
import punchwidget.PunchSegmentAdapter;
import store.PunchStore;
import team.TeamCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The punch widget shows today's punch segments of the team chosen for it and punches on a tap. */
public class PunchWidgetTest extends WidgetTestBase {

    /**
     * The team id, used in every row and in the tap broadcast's extras; SEGMENT plays the same
     * part for the segment.
     */
    static final long TEAM = 3001;
    static final long SEGMENT = 3004;

    /**
     * Builds an object from alternating key and value arguments, turning each value into a JSON
     * tree with Gson so numbers stay numbers: row("teamId", 3001L) gives {"teamId":3001}. An odd
     * count of arguments throws ArrayIndexOutOfBoundsException.
     */
    static JsonObject row(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], new com.google.gson.Gson().toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** A member of a team with a punch segment every day (teams and plans are made in the mini-program). */
    void memberOfTeamWithSegmentToday() throws Exception {
        // No location mode and an end of 23:59, so a punch at any time today lands inside the
        // segment.
        memberOfTeamWithSegmentToday("", "23:59");
    }

    void memberOfTeamWithSegmentToday(String locationMode, String end) throws Exception {
        signIn("13800008888", 1);
        // With today's start in seconds, today - 86400 is yesterday and today + 30 * 86400 is
        // thirty days on, so today lies inside the plan.
        long today = PickerDialogs.todayStartSeconds();
        server.table("team").put(TEAM, row("teamId", TEAM, "teamName", "晨读小组", "creatorId", usrId));
        server.table("member").put(3002L, row("teamId", TEAM, "memberId", usrId));
        server.table("punchPlan").put(3003L, row("planId", 3003, "teamId", TEAM, "planName", "晨读",
                "punchDateBegin", PickerDialogs.formatDate(today - 86400), "punchDateEnd", PickerDialogs.formatDate(today + 30 * 86400)));
        server.table("punchSegment").put(SEGMENT, row("segmentId", SEGMENT, "planId", 3003, "teamId", TEAM,
                "segmentName", "早读", "punchTimeBegin", "00:00", "punchTimeEnd", end, "punchWeekdayIndexList", "1111111",
                "locationMode", locationMode));
        // A one-element array, so the callback can set the flag the wait below reads.
        boolean[] loaded = {false};
        TeamCache.getInstance().loadTeamList(new BaseCallback(0) {
            @Override
            public void onSuccess() {
                loaded[0] = true;
            }
        });
        // The team cache must hold TEAM before the team is chosen, since getTeamInfo(TEAM) reads
        // from it.
        waitFor(() -> loaded[0]);
    }

    /** Placed, then set up on its settings screen with the team chosen there. */
    int placeAndChooseTeam() throws Exception {
        int id = place(PunchWidget.class, 51);
        // Before a team is chosen, the brief reads "未选择团队".
        waitFor(() -> text(id, R.id.brief).equals("未选择团队"));

        PunchConfigActivity config = start(PunchConfigActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        click(config, R.id.teamSet);
        Intent choose = shadowOf(config).getNextStartedActivityForResult().intent;
        assertEquals(ChooseTeamActivity.class.getName(), choose.getComponent().getClassName());
        Intent result = new Intent();
        // The chosen team travels under Key_TeamBean, taken from the team cache.
        IntentObjectStore.putObject(result, "Key_TeamBean", TeamCache.getInstance().getTeamInfo(TEAM));
        shadowOf(config).receiveResult(choose, Activity.RESULT_OK, result);
        click(config, R.id.btnSubmit);
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        return id;
    }

    @Test
    public void widgetShowsTheChosenTeamsSegmentsToday() throws Exception {
        memberOfTeamWithSegmentToday();
        int id = placeAndChooseTeam();

        // The team chosen on the settings screen is stored under this widget's key.
        assertEquals(TEAM, PunchStore.getInstance().getTeamId(WidgetKeys.keyOf(id)));
        // Team name followed by "1 / 0"; after one punch the second number becomes 1.
        waitFor(() -> text(id, R.id.brief).equals("晨读小组  1 / 0"));
    }

    /** Taps the placed widget's segment and returns the log the server stored. */
    JsonObject tapSegment(int id) throws Exception {
        waitFor(() -> text(id, R.id.brief).equals("晨读小组  1 / 0"));
        // the row's fill-in (teamId, segmentId) merged into the list's template, as the launcher sends it
        send(PunchWidget.class, "WidgetAction_Punch_TapSegment", new Intent()
                .putExtra("teamId", TEAM).putExtra("segmentId", SEGMENT));
        waitFor(() -> text(id, R.id.brief).equals("晨读小组  1 / 1"));
        // Only one log exists after a single tap, so the first value is that punch.
        return server.table("punchLog").values().iterator().next();
    }

    /** What the segment's row shows after the punch: "time（result）". */
    static String rowResult() {
        // The first segment cached for TEAM, formatted as its row would show it.
        return PunchSegmentAdapter.resultHint(PunchDataCache.getInstance().segmentMap.get(TEAM).get(0));
    }

    @Test
    public void tappingASegmentPunchesIt() throws Exception {
        memberOfTeamWithSegmentToday();
        JsonObject log = tapSegment(placeAndChooseTeam());
        assertEquals(SEGMENT, log.get("punchSegmentId").getAsLong());
        assertEquals(PickerDialogs.currentDate(), log.get("punchDate").getAsString());
        // An on-time punch stores this result, and the row hint ends in （正常）.
        assertEquals("0000000", log.get("punchResult").getAsString());
        waitFor(() -> rowResult().endsWith("（正常）"));
    }

    @Test
    public void aPunchAfterItsSegmentsTimeIsLate() throws Exception {
        // An end of 00:00 leaves the segment only the single minute 00:00.
        memberOfTeamWithSegmentToday("", "00:00");
        // the segment's last minute is still on time
        while (LocalTime.now().isBefore(LocalTime.of(0, 1, 1))) {
            Thread.sleep(1000);
        }
        JsonObject log = tapSegment(placeAndChooseTeam());
        // The punch after the segment's time stores this result, and the row hint ends in （迟到）.
        assertEquals("1000000", log.get("punchResult").getAsString());
        waitFor(() -> rowResult().endsWith("（迟到）"));
    }

    @Test
    public void aSegmentThatNeedsTheLocationIsLeftToTheApp() throws Exception {
        memberOfTeamWithSegmentToday("NeedLoc", "23:59");
        int id = placeAndChooseTeam();
        waitFor(() -> text(id, R.id.brief).equals("晨读小组  1 / 0"));

        send(PunchWidget.class, "WidgetAction_Punch_TapSegment", new Intent()
                .putExtra("teamId", TEAM).putExtra("segmentId", SEGMENT));
        // For a NeedLoc segment the widget shows a toast telling the user to punch in the app, and
        // nothing reaches the server's log table.
        assertEquals("需要定位，请用APP来打卡", ShadowToast.getTextOfLatestToast());
        assertTrue(server.table("punchLog").isEmpty());
    }
}
