/*
 * Groups one day's per-app usage records under string keys and gives a filtered, sorted list of
 * them for display. The day's date and bounds are derived once from a timestamp at construction.
 */
package usage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.account.AccountManager;
import appsort.AppSortComparators;
import picker.PickerDialogs;
import usagesort.UsageSortComparators;

public class DayUsage {
    public long usrId;
    public String date;
    public long startTime;
    public long endTime;
    public Map<String, AppUsage> appUsages;

    public DayUsage(long time) {
        this.usrId = AccountManager.getInstance().usrId;
        this.date = PickerDialogs.formatDate(time);
        this.startTime = PickerDialogs.dayStartTime(time);
        this.endTime = PickerDialogs.dayEndTime(time);
        // A TreeMap keeps values in key order, which is the order sortedApps returns when sort is
        // neither 0 nor 1.
        this.appUsages = new TreeMap<>();
    }

    /**
     * Sort 0 and 1 pick one of two comparators. Any other value leaves the filtered apps in map
     * key order.
     */
    public List<AppUsage> sortedApps(int sort) {
        List<AppUsage> sorted = new ArrayList<>();
        for (AppUsage item : this.appUsages.values()) {
            // Keeps only apps with excluded false and a positive total duration.
            if (!item.excluded && item.totalDuration > 0) {
                sorted.add(item);
            }
        }
        if (sort == 0) {
            Collections.sort(sorted, AppSortComparators.COMPARATOR);
        } else if (sort == 1) {
            Collections.sort(sorted, UsageSortComparators.COMPARATOR);
        }
        return sorted;
    }
}
