/*
 * Holds per-app event summaries for the seven-day span that contains a timestamp, keyed by string
 * in a TreeMap.
 */
package usage;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import app.account.AccountManager;
import picker.PickerDialogs;

public class WeekAppSummary {
    public long startTime;
    public long endTime;
    public Map<String, AppEventSummary> appSummaries;

    public WeekAppSummary(final long time) {
        Objects.requireNonNull(AccountManager.getInstance());
        // The week start comes from the picker helper, so its first day and time zone follow that
        // helper.
        this.startTime = PickerDialogs.weekStartOf(time);
        // One week in seconds, minus one.
        this.endTime = PickerDialogs.weekStartOf(time) + 604800 - 1L;
        this.appSummaries = new TreeMap<>();
    }
}
