/*
 * Holds per-app usage records for the week that contains a timestamp. Its bounds run from the week
 * start through the last second seven days later.
 */
package usage;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import app.account.AccountManager;
import appinfo.AppInfoHelper;
import picker.PickerDialogs;

public class WeekSummary {
    public long startTime;
    public long endTime;
    public Map<String, AppUsage> appUsages;

    /**
     * The app label is looked up here but not stored; the remaining fields depend only on time.
     */
    public WeekSummary(final Context context, final String pkgName, final long time) {
        Objects.requireNonNull(AccountManager.getInstance());
        AppInfoHelper.getAppLabel(context, pkgName);
        this.startTime = PickerDialogs.weekStartOf(time);
        // One week in seconds, minus one.
        this.endTime = PickerDialogs.weekStartOf(time) + 604800 - 1L;
        this.appUsages = new TreeMap<>();
    }
}
