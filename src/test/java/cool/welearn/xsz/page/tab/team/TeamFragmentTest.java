/*
 * Seeds two teams of mine, a rule for team 7401, and one punch plan with one segment, then loads
 * the team cache and waits for it. Only then does it start a screen with the punch widget's intent
 * for team 7401 and add a TeamFragment to it. The test checks the selected team, my rule score and
 * the punch list, then punches a row and reads the punch log.
 */
package cool.welearn.xsz.page.tab.team;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;

import app.account.AccountManager;
import callback.BaseCallback;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.page.rule.PhoneUsageFixture;
import cool.welearn.xsz.page.rule.phone.HelloRuleActivity;
import cool.welearn.xsz.page.team.TeamFixture;
import team.TeamCache;

import static org.junit.Assert.assertEquals;

/**
 * The team dashboard opened from the punch widget for its team shows my
 * score under the team's rule and the team's punch list; tapping a segment punches it. Nothing in the
 * app's navigation hosts the tab, so a plain screen of the app hosts it here.
 */
public class TeamFragmentTest extends AppTestBase {

    @Test
    public void widgetTeamShowsMyTeamScoreAndPunchesATappedSegment() throws Exception {
        signIn("13800005701", 1);
        TeamFixture.team(server, 7401, "晨读打卡", 99, 2);
        // A second team of mine means the spinner's choice of 7401 must come from the intent's
        // teamId.
        TeamFixture.team(server, 7402, "另一队", 99, 2);
        TeamFixture.member(server, 7401, usrId, "我");
        TeamFixture.member(server, 7402, usrId, "我");
        // Replacing the opening brace inserts teamId 7401 into the fixture's rule JSON, tying the
        // rule to that team.
        post("rule/updateRuleForTeam", PhoneUsageFixture.RULE.replace("{", "{\"teamId\":7401,"),
                AccountManager.getInstance().sessionKey);
        JsonObject plan = new JsonObject();
        plan.addProperty("planId", 91);
        plan.addProperty("teamId", 7401);
        plan.addProperty("planName", "晨读");
        server.table("punchPlan").put(91L, plan);
        JsonObject segment = new JsonObject();
        segment.addProperty("segmentId", 92);
        segment.addProperty("planId", 91);
        segment.addProperty("teamId", 7401);
        segment.addProperty("segmentName", "早上");
        segment.addProperty("locationMode", "");
        segment.addProperty("punchWeekdayIndexList", "1111111");
        server.table("punchSegment").put(92L, segment);
        PhoneUsageFixture.usageAccess(true);
        PhoneUsageFixture.morningToday();
        boolean[] loaded = new boolean[1];
        // The callback sets loaded on finish, so the wait below holds until the team list request
        // completes.
        TeamCache.getInstance().loadTeamList(new BaseCallback(5) {
            @Override
            public void onFinish() {
                loaded[0] = true;
            }
        });
        waitFor(() -> loaded[0]);

        HelloRuleActivity host = start(HelloRuleActivity.class,
                new Intent("WidgetAction_Punch_TapToStartActivity").putExtra("teamId", 7401L));
        TeamFragment tab = new TeamFragment();
        // commitNow attaches the fragment synchronously into the activity's content view, so its
        // fields exist before the wait reads them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Two punch rows come from the one plan and segment, and 70分 is my score under team 7401's
        // rule.
        waitFor(() -> tab.punchAdapter.getData().size() == 2 && tab.mTvRuleScore.getText().toString().equals("70分"));
        assertEquals(7401, tab.teamId);
        assertEquals("晨读打卡", tab.mSpinTeam.getSelectedItem());
        assertEquals("解锁扣5分 时长扣5分 首次扣20分 最后扣0分", tab.mTvRuleScoreMinus.getText().toString());

        // Position 1 is the row whose punch is logged against segment 92 below.
        tab.onItemChildClick(tab.punchAdapter, null, 1);
        waitFor(() -> !server.table("punchLog").isEmpty());
        // The first punch log row must name me and segment 92.
        JsonObject log = server.table("punchLog").values().iterator().next();
        assertEquals(usrId, log.get("usrId").getAsLong());
        assertEquals(92, log.get("punchSegmentId").getAsLong());
    }
}
