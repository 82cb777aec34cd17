package cool.welearn.xsz.page.rule;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import picker.PickerDialogs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the phone's usage service holds for the rule screens: usage access, and a morning of two unlocks
 * (00:01-00:11 WeChat 10 min, 00:12-00:17 Douyin ~5 min; 2 unlocks, 15 min unlocked, first use 00:01,
 * last use 00:12; the system UI shows before the first unlock and is not the user's use).
 */
public final class PhoneUsageFixture {
    public static final String WECHAT = "com.tencent.mm";
    public static final String DOUYIN = "com.ss.android.ugc.aweme";

    private PhoneUsageFixture() {
    }

    public static void usageAccess(boolean granted) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_DEFAULT);
    }

    /** The morning of the day that starts at dayStart (seconds). */
    public static void morning(long dayStart) {
        long t = dayStart + 60;
        event(t - 30, "com.android.systemui", UsageEvents.Event.ACTIVITY_RESUMED);
        event(t, "android", UsageEvents.Event.KEYGUARD_HIDDEN);
        event(t + 5, WECHAT, UsageEvents.Event.ACTIVITY_RESUMED);
        event(t + 605, WECHAT, UsageEvents.Event.ACTIVITY_PAUSED);
        event(t + 610, "android", UsageEvents.Event.KEYGUARD_SHOWN);
        event(t + 700, "android", UsageEvents.Event.KEYGUARD_HIDDEN);
        event(t + 705, DOUYIN, UsageEvents.Event.ACTIVITY_RESUMED);
        event(t + 1000, DOUYIN, UsageEvents.Event.ACTIVITY_PAUSED);
        event(t + 1010, "android", UsageEvents.Event.KEYGUARD_SHOWN);
    }

    public static void morningToday() {
        morning(PickerDialogs.todayStartSeconds());
    }

    public static void event(long seconds, String pkg, int type) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addEvent(
                ShadowUsageStatsManager.EventBuilder.buildEvent().setTimeStamp(seconds * 1000).setPackage(pkg)
                        .setClass(pkg + ".Main").setEventType(type).build());
    }

    /** The last day of last month, or of the month before if last month ended on a Sunday (most end midweek). */
    public static LocalDate midweekMonthEnd() {
        LocalDate last = LocalDate.parse(PickerDialogs.currentDate()).withDayOfMonth(1).minusDays(1);
        return last.getDayOfWeek() == DayOfWeek.SUNDAY ? last.withDayOfMonth(1).minusDays(1) : last;
    }

    /** How many times a month chart steps back from this month to show the month of that day. */
    public static int monthsBack(LocalDate day) {
        int back = LocalDate.parse(PickerDialogs.currentDate()).getMonthValue() - day.getMonthValue();
        return back > 0 ? back : back + 12;
    }

    /** The name the month charts give the week of the month's last day: weeks run Monday to Sunday. */
    public static String lastWeekName(LocalDate monthEnd) {
        int firstWeekday = monthEnd.withDayOfMonth(1).getDayOfWeek().getValue() - 1;
        return "第" + ((firstWeekday + monthEnd.getDayOfMonth() + 6) / 7) + "周";
    }

    /** The values of a chart's first data row of that name (in a month chart: the first grid's line of that week). */
    public static List<Integer> chartRow(String option, String name) {
        com.google.gson.JsonArray rows = new com.google.gson.JsonParser().parse(option).getAsJsonObject()
                .getAsJsonObject("dataset").getAsJsonArray("source");
        for (com.google.gson.JsonElement row : rows) {
            com.google.gson.JsonArray values = row.getAsJsonArray();
            if (values.get(0).getAsString().equals(name)) {
                List<Integer> week = new ArrayList<>();
                for (int i = 1; i < values.size(); i++) {
                    week.add(values.get(i).isJsonNull() ? null : values.get(i).getAsInt());
                }
                return week;
            }
        }
        fail("no line " + name);
        return null;
    }

    /** The user's own rule: 1 unlock, 10 minutes, use from 06:00 to 23:00. */
    public static final String RULE = "{\"unlockCount\":1,\"usageSeconds\":600,\"beginTimeSeconds\":21600,\"endTimeSeconds\":82800}";
}
