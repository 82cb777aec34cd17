/*
 * Checks the self-discipline dashboard in four situations. Today's seeded events are scored
 * against a rule posted to the test server, teams are loaded on refresh, the counting mode is
 * switched from the page menu, and the page is checked without usage access. The tests wait for
 * the page title to begin with the score label before reading the other rows. menuTap drives the
 * dialog menus through their listeners. The mode test resets a static field on its way out.
 */
package cool.welearn.xsz.page.rule.rule;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import app.account.AccountManager;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.page.rule.PhoneUsageFixture;
import picker.PickerDialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Today's self-discipline dashboard from the phone's usage events under the user's own rule. */
public class RuleActivityTest extends AppTestBase {

    @Test
    public void todaysUsageIsScoredAgainstTheUsersRule() throws Exception {
        signIn("13800005001", 1);
        // The rule goes to the server before the activity starts, because the target rows and the
        // deductions shown come from it.
        post("rule/updateRuleForUsr", PhoneUsageFixture.RULE, AccountManager.getInstance().sessionKey);
        PhoneUsageFixture.usageAccess(true);
        PhoneUsageFixture.morningToday();

        RuleActivity rule = start(RuleActivity.class, new Intent());
        waitFor(() -> rule.mTvPageTitle.getText().toString().startsWith("今日自律得分"));

        assertEquals(View.VISIBLE, rule.mRuleTargetLayout.getVisibility());
        assertEquals("1次", rule.mTargetUnlockCount.getText().toString());
        assertEquals("10分钟", rule.mTargetUsageTime.getText().toString());
        // 2 unlocks: 5 off; 15 minutes: 5 off; first use 00:01 before 06:00: 20 off; last use before 23:00: none
        assertEquals("2次，扣5分", rule.mRealUnlockCount.getText().toString());
        assertEquals("15分钟，扣5分", rule.mRealUsageTime.getText().toString());
        assertEquals("00:01，扣20分", rule.mRealFirstUsage.getText().toString());
        assertEquals("00:12", rule.mRealLastUsage.getText().toString());
        // The deductions add up to 30, so the score is 100 - 30 = 70.
        assertEquals("今日自律得分：70分", rule.mTvPageTitle.getText().toString());
        // top apps by time: WeChat before Douyin; the system UI is not listed
        assertEquals(2, rule.appStatAdapter.getData().size());
        assertEquals(PhoneUsageFixture.WECHAT, ((usage.AppUsage) rule.appStatAdapter.getData().get(0)).packageName);
        // the score went to the server
        waitFor(() -> server.table("score").values().stream().anyMatch(s -> s.get("usrId").getAsLong() == usrId
                && s.get("scoreDate").getAsString().equals(PickerDialogs.currentDate())
                && s.get("scoreFinal").getAsInt() == 70));
    }

    @Test
    public void refreshingLoadsMyTeamsAndKeepsThemOnTheDevice() throws Exception {
        signIn("13800005003", 1);
        cool.welearn.xsz.page.team.TeamFixture.team(server, 7201, "自习室", 99, 1);
        cool.welearn.xsz.page.team.TeamFixture.member(server, 7201, usrId, "我");
        PhoneUsageFixture.usageAccess(true);
        RuleActivity rule = start(RuleActivity.class, new Intent());
        waitFor(() -> rule.mTvPageTitle.getText().toString().startsWith("今日自律得分"));
        // The list is still empty after the first load even though the server already has the
        // team; only the refresh brings it in.
        assertEquals(0, rule.teamAdapter.data.size());

        click(rule, cool.welearn.xsz.R.id.refreshPage);
        waitFor(() -> rule.teamAdapter.data.size() == 1);
        assertEquals("自习室", ((cool.welearn.xsz.model.team.TeamInfoBean) rule.teamAdapter.data.get(0)).getTeamName());
        // The local row is polled on its own, apart from the list, so the test passes whether the
        // write lands before or after the adapter updates.
        waitFor(() -> {
            try (android.database.Cursor c = app.db.DbHelper.getInstance().getReadableDatabase()
                    .rawQuery("select team_name from t_team_info where team_id = 7201", null)) {
                return c.moveToNext() && c.getString(0).equals("自习室");
            }
        });
    }

    @Test
    public void theMenuSwitchesHowUsageIsCountedAndRecountsToday() throws Exception {
        signIn("13800005004", 1);
        post("rule/updateRuleForUsr", PhoneUsageFixture.RULE, AccountManager.getInstance().sessionKey);
        PhoneUsageFixture.usageAccess(true);
        PhoneUsageFixture.morningToday();
        RuleActivity rule = start(RuleActivity.class, new Intent());
        waitFor(() -> rule.mRealUnlockCount.getText().toString().equals("2次，扣5分"));
        // The finally block resets UsageStatsUtil.statType even if an assertion fails; otherwise
        // the static field would carry the mode into later tests.
        try {
            click(rule, cool.welearn.xsz.R.id.pageMenu);
            // The first tap opens a further menu, and menuTap then finds that menu as the last
            // BottomMenu running.
            menuTap("手机统计不准");
            menuTap("按使用事件和系统统计");
            assertEquals("ParseEventAndStat", app.storage.LocalPreferences.getInstance().prefs.getString("PhoneUsageStatType", ""));
            assertTrue(app.usage.UsageStatsUtil.isEventAndStatMode());
            // Blanking the field means the wait below passes only once the recount has written the
            // row again.
            rule.mRealUnlockCount.setText("");
            waitFor(() -> rule.mRealUnlockCount.getText().toString().equals("2次，扣5分"));
        } finally {
            app.usage.UsageStatsUtil.statType = "";
        }
    }

    /** Taps the item of the bottom menu shown last. */
    static void menuTap(String item) {
        // The loop keeps the last BottomMenu in the running list, which is the one shown last. A
        // BottomMenu must be running before this is called.
        java.util.List<com.kongzue.dialogx.interfaces.BaseDialog> running =
                com.kongzue.dialogx.interfaces.BaseDialog.getRunningDialogList();
        com.kongzue.dialogx.dialogs.BottomMenu menu = null;
        for (com.kongzue.dialogx.interfaces.BaseDialog d : running) {
            if (d instanceof com.kongzue.dialogx.dialogs.BottomMenu) {
                menu = (com.kongzue.dialogx.dialogs.BottomMenu) d;
            }
        }
        int index = menu.getMenuList().indexOf(item);
        assertTrue(item, index >= 0);
        // The click listener is called directly instead of through the view. The main looper is
        // then idled so that any work the click posted runs before returning.
        menu.getOnMenuItemClickListener().onClick(menu, item, index);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutUsageAccessNothingIsLoaded() throws Exception {
        signIn("13800005002", 1);
        PhoneUsageFixture.usageAccess(false);
        RuleActivity rule = start(RuleActivity.class, new Intent());
        // The sleep gives background loading time to post its results, and idle runs them, so the
        // checks see the settled page.
        Thread.sleep(300);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, rule.mNoPhoneUsagePermissionLayout.getVisibility());
        assertEquals(View.GONE, rule.mRuleTargetLayout.getVisibility());
        assertEquals(View.GONE, rule.mRvAppStatListView.getVisibility());
        // Without access no score is computed, so nothing reaches the server's score table.
        assertTrue(server.table("score").isEmpty());
    }
}
