/*
 * Refreshes, in turn, each AppEventSummary in the week summary's appSummaries map through the
 * given refresher, which writes results back into those objects. It then posts a StatsRunnable
 * with action 1 to the activity's UI thread. With an empty map no refresh happens and the runnable
 * is posted at once.
 */
package app.usage2;

import android.app.Activity;

import java.util.Objects;

import common.LoadCallback;
import usage.AppEventSummary;
import usage.WeekAppSummary;

public class PhoneUsageMapThread extends Thread {
    public final UsageStatsRefresher refresher;
    public final Activity activity;
    public final WeekAppSummary weekAppSummary;
    public final LoadCallback callback;

    public PhoneUsageMapThread(UsageStatsRefresher usageStatsRefresher, Activity activity, WeekAppSummary weekAppSummary, LoadCallback uiCallback) {
        this.refresher = usageStatsRefresher;
        this.activity = activity;
        this.weekAppSummary = weekAppSummary;
        this.callback = uiCallback;
    }

    public void run() {
        UsageStatsRefresher usageStatsRefresher = this.refresher;
        Activity activity = this.activity;
        WeekAppSummary weekAppSummary = this.weekAppSummary;
        Objects.requireNonNull(usageStatsRefresher);
        for (AppEventSummary refreshUsage : weekAppSummary.appSummaries.values()) {
            usageStatsRefresher.refreshUsage(activity, refreshUsage);
        }
        final LoadCallback uiCallback = this.callback;
        // Checked after the loop, so a null callback fails only once every refresh is done.
        Objects.requireNonNull(uiCallback);
        activity.runOnUiThread(new StatsRunnable(uiCallback, 1));
    }
}
