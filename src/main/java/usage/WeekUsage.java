/*
 * Covers the calendar month that holds a timestamp, for one app's usage, plus a week counter. The
 * list helpers left-pad inputs with nulls to seven entries. monthStartOf gives the month bounds
 * and is also used by WeekAppUsage.
 */
package usage;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import app.account.AccountManager;
import appinfo.AppInfoHelper;
import picker.PickerDialogs;

public class WeekUsage {
    public long startTime;
    public long endTime;
    public Map<String, AppUsage> appUsages;
    public int weekCount;

    public WeekUsage(final Context context, final String pkgName, final long time) {
        Objects.requireNonNull(AccountManager.getInstance());
        AppInfoHelper.getAppLabel(context, pkgName);
        this.startTime = monthStartOf(time);
        // The month start plus 31 days is always in the next month, so that month's start minus
        // one second is the end of this month.
        this.endTime = monthStartOf(monthStartOf(time) + 31 * 86400L) - 1L;
        this.appUsages = new TreeMap<>();
        this.weekCount = 0;
    }

    /**
     * Changes the list in place. A list with 3 entries gets 4 nulls at the front, and a list
     * already at 7 or longer stays as it is.
     */
    public List<Integer> padIntegerListIfNeed(List<Integer> source) {
        final int n = source.size();
        for (int i = 0; i < 7 - n; i++) {
            source.add(0, null);
        }
        return source;
    }

    public List<String> padStringListIfNeed(List<String> source) {
        int n = source.size();
        for (int i = 0; i < 7 - n; i++) {
            source.add(0, null);
        }
        return source;
    }

    /**
     * Seconds at 00:00 of the first day of the month that holds the given second.
     */
    public static long monthStartOf(long seconds) {
        // Calendar.getInstance uses the default time zone and locale, so the month boundary
        // follows the device's local midnight.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        // Clearing the time fields plus the millisecond field makes the division exact, giving
        // whole seconds.
        return calendar.getTimeInMillis() / 1000;
    }
}
