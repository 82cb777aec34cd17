/*
 * Seeds team 7001 with me and a captain, the team's rule, and the captain's score of 90 for today.
 * It then signs in again through the login screen so the members reach the phone's cache. Finally
 * it opens the rule page for 7001 and checks its labels and member scores.
 */
package cool.welearn.xsz.page.team.rule;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import app.account.AccountManager;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.model.rule.RuleScoreBean;
import cool.welearn.xsz.page.rule.PhoneUsageFixture;
import cool.welearn.xsz.page.team.TeamFixture;
import picker.PickerDialogs;
import team.TeamCache;

import static org.junit.Assert.assertEquals;

/** A team's rule, my figures under it and the members' scores (me first). */
public class TeamRuleActivityTest extends AppTestBase {

    @Test
    public void teamRuleScoresMeAndListsMembersWithMeFirst() throws Exception {
        signIn("13800005801", 1);
        TeamFixture.team(server, 7001, "早睡小队", 99, 2);
        TeamFixture.member(server, 7001, usrId, "我");
        TeamFixture.member(server, 7001, 99, "队长");
        post("rule/updateRuleForTeam", PhoneUsageFixture.RULE.replace("{", "{\"teamId\":7001,"),
                AccountManager.getInstance().sessionKey);
        JsonObject captain = new JsonObject();
        captain.addProperty("usrId", 99);
        captain.addProperty("teamId", 7001);
        captain.addProperty("scoreDate", PickerDialogs.currentDate());
        captain.addProperty("scoreFinal", 90);
        captain.addProperty("scoreCalculateTime", PickerDialogs.nowDateTime());
        // Only the captain's score is stored, dated today, so the 90 checked below comes from this
        // row.
        server.table("score").put(99L, captain);
        PhoneUsageFixture.usageAccess(true);
        PhoneUsageFixture.morningToday();
        // the members come to the phone with the sign-in
        nextStarted(signInOnLoginScreen("13800005801"));
        // The page is started only after the cache holds team 7001's members.
        waitFor(() -> TeamCache.memberMaps.containsKey(7001L));

        TeamRuleActivity page = start(TeamRuleActivity.class, new Intent().putExtra("teamId", 7001L));
        waitFor(() -> page.memberScoreAdapter.getData().size() == 2);
        assertEquals("早睡小队", page.mTeamLabel.getText().toString());
        assertEquals("1次", page.mTargetUnlockCount.getText().toString());
        // Two unlocks against a target of one (1次), shown with a 5-point deduction.
        assertEquals("2次，扣5分", page.mRealUnlockCount.getText().toString());
        List<?> scores = page.memberScoreAdapter.getData();
        // My row comes first, even though only the captain has a stored score row.
        assertEquals(usrId, ((RuleScoreBean) scores.get(0)).getUsrId());
        assertEquals("队长", ((RuleScoreBean) scores.get(1)).getUsrNickName());
        assertEquals(90, ((RuleScoreBean) scores.get(1)).getScoreFinal());
    }
}
