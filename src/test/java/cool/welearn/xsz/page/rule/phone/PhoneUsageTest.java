/*
 * Drives the phone-usage screens with the usage events that PhoneUsageFixture seeds, and checks
 * the numbers each screen derives from them. Each test signs in with its own account, grants usage
 * access, seeds a morning and starts an activity. It then uses waitFor, because the fields are
 * filled only after loading finishes. Navigation is checked in two steps: a click records the next
 * intent, and the test starts that activity itself with that intent. The month-chart tests step
 * back with preMonth and clear the chart option before each click, so the next wait sees only the
 * newly drawn month.
 */
package cool.welearn.xsz.page.rule.phone;

import android.app.usage.UsageEvents;
import android.content.Intent;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;
import cool.welearn.xsz.page.rule.PhoneUsageFixture;
import picker.PickerDialogs;
import usage.AppUsage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Phone usage by day/week/month, usage per app, one app's day, the rule intro. */
public class PhoneUsageTest extends AppTestBase {

    @Test
    public void dayReportCountsUnlocksAndUnlockedTimeAndTheWeekReportHasTheDay() throws Exception {
        signIn("13800005101", 1);
        PhoneUsageFixture.usageAccess(true);
        PhoneUsageFixture.morningToday();

        PhoneUsageDayActivity day = start(PhoneUsageDayActivity.class, new Intent());
        waitFor(() -> !day.mPhoneUnlockCount.getRowValue().isEmpty());
        assertEquals("2", day.mPhoneUnlockCount.getRowValue());
        // The unlocked spans are 610 seconds (t to t+610) and 310 seconds (t+700 to t+1010). That
        // makes 920 seconds, which the screen shows as 15 whole minutes.
        assertEquals("15分钟", day.mPhoneUsageTime.getRowValue());
        // The first use is the first KEYGUARD_HIDDEN at dayStart+60. The last use is the second
        // unlock at dayStart+760 (00:12:40), shown to the minute.
        assertEquals("00:01", day.mPhoneFirstUsage.getRowValue());
        assertEquals("00:12", day.mPhoneLastUsage.getRowValue());
        assertTrue(day.usageAdapter.getData().size() > 0);

        click(day, R.id.weekReport);
        Intent next = nextStarted(day);
        assertEquals(PhoneUsageWeekActivity.class.getName(), next.getComponent().getClassName());
        PhoneUsageWeekActivity week = start(PhoneUsageWeekActivity.class, next);
        String today = PickerDialogs.currentDate();
        waitFor(() -> week.weekData.appSummaries.get(today).openCount > 0);
        assertEquals(2, week.weekData.appSummaries.get(today).openCount);
        // Integer division drops the seconds beyond a whole minute, so the 920 unlocked seconds
        // become 920/60*60 = 900.
        assertEquals(900, week.weekData.appSummaries.get(today).duration / 60 * 60);
    }

    /** Usage access turned off after a day of more than one page was shown: the next day shows no events, and paging it no crash. */
    @Test
    public void pagingADayLeftUnloadedWithoutUsageAccessShowsNoEvents() throws Exception {
        signIn("13800005106", 1);
        PhoneUsageFixture.usageAccess(true);
        PhoneUsageFixture.morningToday();
        // Three more unlock pairs start at 00:20, two minutes apart and one minute long each. They
        // bring the day to five unlocks, enough to fill the first page.
        long t = PickerDialogs.todayStartSeconds() + 20 * 60;
        for (int i = 0; i < 3; i++) {
            PhoneUsageFixture.event(t + i * 120, "android", UsageEvents.Event.KEYGUARD_HIDDEN);
            PhoneUsageFixture.event(t + i * 120 + 60, "android", UsageEvents.Event.KEYGUARD_SHOWN);
        }

        PhoneUsageDayActivity day = start(PhoneUsageDayActivity.class, new Intent());
        waitFor(() -> !day.mPhoneUnlockCount.getRowValue().isEmpty());
        // A full first page holds exactly pageSize rows.
        assertEquals(day.pageSize, day.usageAdapter.getData().size());

        // Access is turned off first, so the day that preDay opens loads without it, and nextPage
        // then pages an empty list.
        PhoneUsageFixture.usageAccess(false);
        click(day, R.id.preDay);
        click(day, R.id.nextPage);
        assertTrue(day.usageAdapter.getData().isEmpty());
    }

    @Test
    public void appListIsSortedByTimeAndOpensTheAppsDay() throws Exception {
        signIn("13800005102", 1);
        PhoneUsageFixture.usageAccess(true);
        PhoneUsageFixture.morningToday();

        AppListUsageDayActivity list = start(AppListUsageDayActivity.class, new Intent());
        waitFor(() -> list.usageAdapter.getData().size() > 0);
        List<?> apps = list.usageAdapter.getData();
        // The list is sorted by time: WeChat's 600 seconds (t+5 to t+605) come before Douyin's 295
        // seconds (t+705 to t+1000).
        assertEquals(2, apps.size());
        assertEquals(PhoneUsageFixture.WECHAT, ((AppUsage) apps.get(0)).packageName);
        assertEquals(PhoneUsageFixture.DOUYIN, ((AppUsage) apps.get(1)).packageName);

        // Row 0 is WeChat, so the day screen it starts must carry WeChat's package and today's
        // date.
        list.onItemClick(list.usageAdapter, null, 0);
        Intent next = nextStarted(list);
        assertEquals(AppSingleUsageDayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PhoneUsageFixture.WECHAT, next.getStringExtra("appPackage"));
        assertEquals(PickerDialogs.currentDate(), next.getStringExtra("initUsageDate"));
    }

    @Test
    public void oneAppsDayShowsItsOpensTimeAndSpan() throws Exception {
        signIn("13800005103", 1);
        PhoneUsageFixture.usageAccess(true);
        PhoneUsageFixture.morningToday();

        Intent intent = new Intent().putExtra("appPackage", PhoneUsageFixture.WECHAT)
                .putExtra("initUsageDate", PickerDialogs.currentDate());
        AppSingleUsageDayActivity app = start(AppSingleUsageDayActivity.class, intent);
        waitFor(() -> !app.mFrdAppUsageCount.getRowValue().isEmpty());
        // WeChat has one resume/pause pair, so it counts one open. It resumes at t+5 (00:01:05)
        // and pauses at t+605 (00:11:05), which gives 10 minutes and a span of 00:01 to 00:11.
        assertEquals("1", app.mFrdAppUsageCount.getRowValue());
        assertEquals("10分钟", app.mFrdAppUsageTime.getRowValue());
        assertEquals("00:01", app.mFrdAppFirstUsage.getRowValue());
        assertEquals("00:11", app.mFrdAppLastUsage.getRowValue());
    }

    @Test
    public void introTellsHowToUseTheRules() throws Exception {
        HelloRuleActivity hello = start(HelloRuleActivity.class, new Intent());
        // Only key phrases are checked; the intro needs no sign-in and no usage data.
        assertTrue(hello.mHowToUse.getText().toString().contains("使用情况访问权限"));
        assertTrue(hello.mTeamRule.getText().toString().contains("排名"));
    }

    @Test
    public void monthReportAndOneAppsWeekAndMonthHoldToday() throws Exception {
        signIn("13800005104", 1);
        PhoneUsageFixture.usageAccess(true);
        PhoneUsageFixture.morningToday();
        String today = PickerDialogs.currentDate();

        PhoneUsageMonthActivity month = start(PhoneUsageMonthActivity.class, new Intent());
        // monthData starts out null, and today's entry appears only after loading, so each part of
        // the condition guards the next one against null.
        waitFor(() -> month.monthData != null && month.monthData.appSummaries.get(today) != null
                && month.monthData.appSummaries.get(today).openCount > 0);
        assertEquals(2, month.monthData.appSummaries.get(today).openCount);
        LocalDate first = LocalDate.parse(today).withDayOfMonth(1);
        assertTrue(month.mTvDateContent.getText().toString().startsWith(first.toString()));
        // There is one summary per day of the month, for example 30 for a 30-day month.
        assertEquals(first.lengthOfMonth(), month.monthData.appSummaries.size());
        waitFor(() -> month.mEchartWebView.option != null);
        // Every month has at least 28 days, so it touches at least four Monday-to-Sunday weeks,
        // and the week 4 row exists whatever today is.
        assertTrue(month.mEchartWebView.option.contains("第4周"));
        // Clearing the option makes the next wait see only the chart drawn for the month that
        // nextMonth opens.
        month.mEchartWebView.option = null;
        click(month, R.id.nextMonth);
        assertTrue(month.mTvDateContent.getText().toString().startsWith(first.plusMonths(1).toString()));
        assertEquals(first.plusMonths(1).lengthOfMonth(), month.monthData.appSummaries.size());
        waitFor(() -> month.mEchartWebView.option != null);

        Intent intent = new Intent().putExtra("appPackage", PhoneUsageFixture.WECHAT);
        AppSingleUsageWeekActivity week = start(AppSingleUsageWeekActivity.class, intent);
        waitFor(() -> week.weekUsage != null && week.weekUsage.appUsages.get(today) != null
                && week.weekUsage.appUsages.get(today).openCount > 0);
        // 600 is WeChat's single resume-to-pause span in seconds, t+5 to t+605.
        assertEquals(600, week.weekUsage.appUsages.get(today).totalDuration);

        AppSingleUsageMonthActivity appMonth = start(AppSingleUsageMonthActivity.class, intent);
        waitFor(() -> appMonth.monthUsage != null && appMonth.monthUsage.appUsages.get(today) != null
                && appMonth.monthUsage.appUsages.get(today).openCount > 0);
        assertEquals(1, appMonth.monthUsage.appUsages.get(today).openCount);
    }

    /** Most months end before a Sunday: their last days stay in both month charts, under their weekdays. */
    @Test
    public void aMonthsLastDaysShortOfAWeekStayInTheMonthCharts() throws Exception {
        signIn("13800005105", 1);
        PhoneUsageFixture.usageAccess(true);
        LocalDate last = PhoneUsageFixture.midweekMonthEnd();
        // The morning is seeded on the last day of an earlier month, given as that day's start in
        // seconds.
        PhoneUsageFixture.morning(PickerDialogs.parseDate(last.toString()));
        // Example: a month that begins on a Wednesday (offset 2) and has 31 days gives (2 + 31 +
        // 6) / 7 = 5, so its last week is week 5.
        String lastWeek = PhoneUsageFixture.lastWeekName(last);
        // This is the number of preMonth clicks to make. In January, reaching a December month end
        // gives 1 - 12 = -11, which wraps to 1.
        int back = PhoneUsageFixture.monthsBack(last);

        PhoneUsageMonthActivity month = start(PhoneUsageMonthActivity.class, new Intent());
        // Each step waits for the current chart, clears it, then steps back, so the final wait
        // sees the chart of the target month.
        for (int i = 0; i < back; i++) {
            waitFor(() -> month.mEchartWebView.option != null);
            month.mEchartWebView.option = null;
            click(month, R.id.preMonth);
        }
        waitFor(() -> month.mEchartWebView.option != null);
        assertTrue(month.mTvDateContent.getText().toString().startsWith(last.withDayOfMonth(1).toString()));
        // two unlocks on the last day, under its weekday; the days after it are not in the month
        assertEquals(oneDay(last, 2), PhoneUsageFixture.chartRow(month.mEchartWebView.option, lastWeek));

        Intent intent = new Intent().putExtra("appPackage", PhoneUsageFixture.WECHAT);
        AppSingleUsageMonthActivity appMonth = start(AppSingleUsageMonthActivity.class, intent);
        for (int i = 0; i < back; i++) {
            waitFor(() -> appMonth.mEchartWebView.option != null);
            appMonth.mEchartWebView.option = null;
            click(appMonth, R.id.preMonth);
        }
        waitFor(() -> appMonth.mEchartWebView.option != null);
        // The app month is checked through its start time, which must be the first day of the
        // target month.
        assertEquals(last.withDayOfMonth(1).toString(), PickerDialogs.formatDate(appMonth.monthUsage.startTime));
        // The app chart counts WeChat's opens on that day, which is one, while the phone chart
        // above counts two unlocks.
        assertEquals(oneDay(last, 1), PhoneUsageFixture.chartRow(appMonth.mEchartWebView.option, lastWeek));
    }

    /** A week of values: the count on the day's weekday, nothing on the other days. */
    private static List<Integer> oneDay(LocalDate day, int count) {
        // Unset slots stay null, which matches the nulls that chartRow reads for days with no
        // data. Index 0 is Monday, since getValue runs from 1 (Monday) to 7 (Sunday).
        Integer[] week = new Integer[7];
        week[day.getDayOfWeek().getValue() - 1] = count;
        return Arrays.asList(week);
    }
}
