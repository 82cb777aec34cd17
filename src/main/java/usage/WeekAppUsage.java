/*
 * Covers the calendar month that contains a timestamp, with per-app summaries and a week counter.
 * It also has helpers that pad lists to seven slots.
 */
package usage;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import app.account.AccountManager;

public class WeekAppUsage {
    public long startTime;
    public long endTime;
    public Map<String, AppEventSummary> appSummaries;
    public int weekCount;

    public WeekAppUsage(long time) {
        Objects.requireNonNull(AccountManager.getInstance());
        this.startTime = WeekUsage.monthStartOf(time);
        // Adding 31 days to the month start always lands in the next month. Its start minus one
        // second is this month's last second: from 1 April, 2 May gives 1 May, minus one second.
        this.endTime = WeekUsage.monthStartOf(this.startTime + 31 * 86400L) - 1L;
        this.appSummaries = new TreeMap<>();
        this.weekCount = 0;
    }

    /**
     * Inserts nulls at the front until the list holds 7 items, changing the list passed in. A list
     * of 5 gets 2 leading nulls, and a list of 7 or more is left unchanged.
     */
    public List<Integer> padIntegers(List<Integer> arr) {
        int n = arr.size();
        for (int i = 0; i < 7 - n; i++) {
            arr.add(0, null);
        }
        return arr;
    }

    public List<String> padStrings(List<String> arr) {
        int n = arr.size();
        for (int i = 0; i < 7 - n; i++) {
            arr.add(0, null);
        }
        return arr;
    }
}
