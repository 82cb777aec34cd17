/*
 * Refreshes, on the thread that runs it, every summary in the week's appSummaries map through the
 * given refresher, which writes results into those summary objects. It then posts a
 * CallbackRunnable with action 1, which calls onLoaded, to the activity's UI thread. An empty map
 * posts the callback at once.
 */
package app.usage2;

import android.app.Activity;

import java.util.Objects;

import common.LoadCallback;
import usage.AppEventSummary;
import usage.WeekAppUsage;

public class AppUsageMapThread extends Thread {
    public final UsageStatsRefresher refresher;
    public final Activity activity;
    public final WeekAppUsage weekAppUsage;
    public final LoadCallback callback;

    public AppUsageMapThread(UsageStatsRefresher usageStatsRefresher, Activity activity, WeekAppUsage weekAppUsage, LoadCallback uiCallback) {
        this.refresher = usageStatsRefresher;
        this.activity = activity;
        this.weekAppUsage = weekAppUsage;
        this.callback = uiCallback;
    }

    public void run() {
        UsageStatsRefresher usageStatsRefresher = this.refresher;
        Activity activity = this.activity;
        WeekAppUsage weekAppUsage = this.weekAppUsage;
        Objects.requireNonNull(usageStatsRefresher);
        for (AppEventSummary refreshUsage : weekAppUsage.appSummaries.values()) {
            usageStatsRefresher.refreshUsage(activity, refreshUsage);
        }
        final LoadCallback uiCallback = this.callback;
        // Checked only after the loop, so a null callback throws after all refresh work is already
        // done.
        Objects.requireNonNull(uiCallback);
        activity.runOnUiThread(new CallbackRunnable(uiCallback, 1));
    }
}
