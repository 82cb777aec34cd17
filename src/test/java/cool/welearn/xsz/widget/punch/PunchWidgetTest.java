package cool.welearn.xsz.widget.punch;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.page.team.TeamFixture;
import punchwidget.PunchDataCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J64: tapping a team's punch segment on the widget punches; a segment that needs the location does not. */
public class PunchWidgetTest extends AppTestBase {

    @Test
    public void tappingASegmentPunchesAndALocationSegmentIsLeftToTheApp() throws Exception {
        signIn("13800006401", 1);
        TeamFixture.team(server, 7301, "晨读打卡", 99, 2);
        TeamFixture.member(server, 7301, usrId, "我");
        JsonObject plan = new JsonObject();
        plan.addProperty("planId", 81);
        plan.addProperty("teamId", 7301);
        plan.addProperty("planName", "晨读");
        server.table("punchPlan").put(81L, plan);
        segment(82, "");
        segment(83, "NeedLoc");
        Thread load = new Thread(() -> PunchDataCache.getInstance().loadTeam(7301));
        load.start();
        load.join();

        tap(83);
        assertEquals("需要定位，请用APP来打卡", ShadowToast.getTextOfLatestToast());
        tap(82);
        waitFor(() -> !server.table("punchLog").isEmpty());
        assertEquals(1, server.table("punchLog").size());
        JsonObject log = server.table("punchLog").values().iterator().next();
        assertEquals(usrId, log.get("usrId").getAsLong());
        assertEquals(82, log.get("punchSegmentId").getAsLong());
        assertEquals(81, log.get("punchPlanId").getAsLong());
        assertTrue(log.get("punchTimeRealTs").getAsLong() > 0);
    }

    void segment(long id, String locationMode) {
        JsonObject s = new JsonObject();
        s.addProperty("segmentId", id);
        s.addProperty("planId", 81);
        s.addProperty("teamId", 7301);
        s.addProperty("segmentName", "早上");
        s.addProperty("locationMode", locationMode);
        s.addProperty("punchWeekdayIndexList", "1111111");
        server.table("punchSegment").put(id, s);
    }

    void tap(long segmentId) {
        new PunchWidget().onReceive(RuntimeEnvironment.getApplication(), new Intent("WidgetAction_Punch_TapSegment")
                .putExtra("teamId", 7301L).putExtra("segmentId", segmentId));
    }
}
