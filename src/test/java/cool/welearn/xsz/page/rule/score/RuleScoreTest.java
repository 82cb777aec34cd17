/*
 * Covers the rule score screens and rule editing against the test server. The day, week and month
 * screens score today from seeded events under a posted rule. Older days either show a score the
 * server already has, or are scored from that day's events and then uploaded. The edit tests run
 * from picking a template, through handing back the result, to saving, and then check both the
 * server table and the local rule table. The month-end check reuses PhoneUsageFixture's calendar
 * helpers.
 */
package cool.welearn.xsz.page.rule.score;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import app.account.AccountManager;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;
import cool.welearn.xsz.page.rule.PhoneUsageFixture;
import picker.PickerDialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My rule score by day, and setting my own rule from a template. */
public class RuleScoreTest extends AppTestBase {

    @Test
    public void dayScoreShowsTheDeductionsAndAnOlderDayComesFromTheServer() throws Exception {
        signIn("13800005201", 1);
        String key = AccountManager.getInstance().sessionKey;
        post("rule/updateRuleForUsr", PhoneUsageFixture.RULE, key);
        // The date three days back, in the form the server uses for scoreDate.
        String threeDaysAgo = PickerDialogs.formatDate(PickerDialogs.nowSeconds() - 3 * 86400);
        // 85 is stored for that date, so the page can show a score it did not compute from events.
        post("rule/addScore", "{\"teamId\":0,\"scoreDate\":\"" + threeDaysAgo + "\",\"scoreFinal\":85,"
                + "\"scoreCalculateTime\":\"" + PickerDialogs.nowDateTime() + "\"}", key);
        PhoneUsageFixture.usageAccess(true);
        PhoneUsageFixture.morningToday();

        RuleScoreDayActivity day = start(RuleScoreDayActivity.class, new Intent());
        // These are the same deductions as on the dashboard: 100 - 5 - 5 - 20 = 70.
        waitFor(() -> day.mTvRuleScoreFinal.getText().toString().equals("70分"));
        assertEquals("2次，扣5分", day.mTvUnlockCountValue.getText().toString());
        assertEquals("15分钟，扣5分", day.mTvUsageMinutesValue.getText().toString());
        assertEquals("00:01，扣20分", day.mTvFirstUsageValue.getText().toString());
        assertEquals("00:12", day.mTvLastUsageValue.getText().toString());
        // The bands follow the rule's unlock limit L: L or fewer costs 0, L+1 to L+5 costs 5, L+6
        // to L+10 costs 10, and L+11 or more costs 20. With L = 1 that gives 2-6, 7-11 and 12 or
        // more.
        assertEquals("1次及以下，扣0分\n2次到6次，扣5分\n7次到11次，扣10分\n12次及以上，扣20分",
                day.mTvUnlockCountScoreValue.getText().toString());

        // Three preDay clicks step back three days, to the date that holds the posted 85.
        for (int i = 0; i < 3; i++) {
            click(day, R.id.preDay);
        }
        waitFor(() -> day.mTvRuleScoreFinal.getText().toString().equals("85分"));
        assertTrue(day.mTvDateContent.getText().toString().startsWith(threeDaysAgo));
    }

    @Test
    public void aTemplateChosenAndSavedBecomesTheUsersRule() throws Exception {
        signIn("13800005202", 1);
        RuleUpdateForUsrActivity update = start(RuleUpdateForUsrActivity.class, new Intent());
        waitFor(() -> update.ruleBean != null);

        assertEquals("规则模板", update.titleBar.rightView.getText().toString());
        update.titleBar.rightView.performClick();
        Intent chooseIntent = nextStarted(update);
        assertEquals(RuleChooseActivity.class.getName(), chooseIntent.getComponent().getClassName());
        RuleChooseActivity choose = start(RuleChooseActivity.class, chooseIntent);
        // Three templates are offered, and row 1 is picked below.
        waitFor(() -> choose.adapter.getData().size() == 3);
        choose.onItemClick(choose.adapter, null, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // The two activities were started separately, so the choose screen's result intent is
        // handed to the edit screen by hand with receiveResult.
        shadowOf(update).receiveResult(chooseIntent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        waitFor(() -> update.mUnlockCountValue.getText().toString().equals("60"));
        assertEquals("240", update.mUsageMinutesValue.getText().toString());
        assertEquals("06:00", update.mFirstUsageValue.getText().toString());
        assertEquals("23:00", update.mLastUsageValue.getText().toString());
        // These are the same bands with L = 60: 61-65, 66-70, and 71 or more.
        assertEquals("60次及以下，扣0分\n61次到65次，扣5分\n66次到70次，扣10分\n71次及以上，扣20分",
                update.mUnlockCountScoreValue.getText().toString());

        // Only the unlock count is edited, so the saved row keeps the template's other values.
        update.mUnlockCountValue.setText("50");
        click(update, R.id.btnSubmit);
        waitFor(() -> server.table("rule").values().stream().anyMatch(r -> r.get("usrId").getAsLong() == usrId
                && r.get("unlockCount").getAsInt() == 50));
        com.google.gson.JsonObject saved = server.table("rule").values().stream()
                .filter(r -> r.get("usrId").getAsLong() == usrId).findFirst().get();
        // 240 minutes x 60 = 14400 seconds.
        assertEquals(14400, saved.get("usageSeconds").getAsInt());
        // Picking row 1 of the list saved template id 2.
        assertEquals(2, saved.get("ruleIdTpl").getAsLong());
        // The rule is also stored on the device, with the edited count of 50.
        try (android.database.Cursor c = app.db.DbHelper.getInstance().getReadableDatabase().rawQuery(
                "select unlock_count from t_phone_usage_rule where usr_id = ?", new String[]{String.valueOf(usrId)})) {
            assertTrue(c.moveToNext());
            assertEquals(50, c.getInt(0));
        }
        // A new edit screen finishes when its left title button is pressed.
        RuleUpdateForUsrActivity again = start(RuleUpdateForUsrActivity.class, new Intent());
        again.titleBar.leftView.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void weekAndMonthReportsHoldTodaysScore() throws Exception {
        signIn("13800005203", 1);
        post("rule/updateRuleForUsr", PhoneUsageFixture.RULE, AccountManager.getInstance().sessionKey);
        PhoneUsageFixture.usageAccess(true);
        PhoneUsageFixture.morningToday();
        String today = PickerDialogs.currentDate();

        RuleScoreWeekActivity week = start(RuleScoreWeekActivity.class, new Intent());
        waitFor(() -> week.weekBean.getRuleScoreMap() != null && week.weekBean.getRuleScoreMap().containsKey(today)
                && week.weekBean.getRuleScoreMap().get(today).hasCalculatedScore());
        assertEquals(70, week.weekBean.getRuleScoreMap().get(today).getScoreFinal());
        // The week map holds one entry per day, seven in all.
        assertEquals(7, week.weekBean.getRuleScoreMap().size());

        RuleScoreMonthActivity month = start(RuleScoreMonthActivity.class, new Intent());
        waitFor(() -> month.monthData.getRuleScoreMap() != null && month.monthData.getRuleScoreMap().containsKey(today)
                && month.monthData.getRuleScoreMap().get(today).hasCalculatedScore());
        assertEquals(70, month.monthData.getRuleScoreMap().get(today).getScoreFinal());
    }

    @Test
    public void aTeamRuleEditIsSavedForTheTeam() throws Exception {
        signIn("13800005204", 1);
        // The team id comes in through the intent extra; this test creates no team for it.
        RuleUpdateForTeamActivity update = start(RuleUpdateForTeamActivity.class, new Intent().putExtra("teamId", 7501L));
        waitFor(() -> update.ruleBean != null && update.mUnlockCountValue.getText().length() > 0);
        // 100 is the count the screen loads before any edit.
        assertEquals("100", update.mUnlockCountValue.getText().toString());
        update.mUnlockCountValue.setText("30");
        update.mUsageMinutesValue.setText("120");
        click(update, R.id.btnSubmit);
        waitFor(() -> server.table("rule").values().stream().anyMatch(r -> r.get("teamId").getAsLong() == 7501
                && r.get("unlockCount").getAsInt() == 30));
        com.google.gson.JsonObject saved = server.table("rule").values().stream()
                .filter(r -> r.get("teamId").getAsLong() == 7501).findFirst().get();
        // 120 minutes x 60 = 7200 seconds. The saved team row has usrId 0 instead of the signed-in
        // user's id.
        assertEquals(7200, saved.get("usageSeconds").getAsInt());
        assertEquals(0, saved.get("usrId").getAsLong());
    }

    @Test
    public void anOlderDayTheServerHasNoScoreForIsScoredFromThatDaysUsage() throws Exception {
        signIn("13800005205", 1);
        post("rule/updateRuleForUsr", PhoneUsageFixture.RULE, AccountManager.getInstance().sessionKey);
        PhoneUsageFixture.usageAccess(true);
        // Events are seeded only three days back, so today has none.
        long threeDaysAgo = PickerDialogs.todayStartSeconds() - 3 * 86400;
        PhoneUsageFixture.morning(threeDaysAgo);

        RuleScoreDayActivity day = start(RuleScoreDayActivity.class, new Intent());
        waitFor(() -> day.score.hasCalculatedScore());
        // With no events today, no deduction applies and today scores 100.
        assertEquals("100分", day.mTvRuleScoreFinal.getText().toString());
        for (int i = 0; i < 3; i++) {
            click(day, R.id.preDay);
        }
        // The server has no score for the older day, so it is scored from its seeded events to 70,
        // and that score is then sent to the server.
        waitFor(() -> day.mTvRuleScoreFinal.getText().toString().equals("70分"));
        assertEquals("2次，扣5分", day.mTvUnlockCountValue.getText().toString());
        String date = PickerDialogs.formatDate(threeDaysAgo);
        waitFor(() -> server.table("score").values().stream().anyMatch(o -> o.get("usrId").getAsLong() == usrId
                && o.get("scoreDate").getAsString().equals(date) && o.get("scoreFinal").getAsInt() == 70));
    }

    /** Most months end before a Sunday: their last day's score stays in the month chart, under its weekday. */
    @Test
    public void theMonthChartKeepsTheScoreOfTheMonthsLastDays() throws Exception {
        signIn("13800005206", 1);
        post("rule/updateRuleForUsr", PhoneUsageFixture.RULE, AccountManager.getInstance().sessionKey);
        PhoneUsageFixture.usageAccess(true);
        LocalDate last = PhoneUsageFixture.midweekMonthEnd();
        PhoneUsageFixture.morning(PickerDialogs.parseDate(last.toString()));
        int back = PhoneUsageFixture.monthsBack(last);

        RuleScoreMonthActivity month = start(RuleScoreMonthActivity.class, new Intent());
        for (int i = 0; i < back; i++) {
            waitFor(() -> month.mEchartWebView.option != null);
            month.mEchartWebView.option = null;
            click(month, R.id.preMonth);
        }
        // The wait holds until the month's map has the last day, so the chart read below was built
        // after that day was scored.
        waitFor(() -> month.mEchartWebView.option != null && month.monthData.getRuleScoreMap().containsKey(last.toString()));
        List<Integer> week = PhoneUsageFixture.chartRow(month.mEchartWebView.option, PhoneUsageFixture.lastWeekName(last));
        int weekday = last.getDayOfWeek().getValue() - 1;
        assertEquals(7, week.size());
        // weekday is the Monday-based index; for example, a month ending on a Thursday puts 70 at
        // index 3.
        assertEquals(Integer.valueOf(70), week.get(weekday));
        // The slots after the last day fall in the next month and must be null.
        for (int day = weekday + 1; day < 7; day++) {
            assertNull(week.get(day));
        }
    }
}
