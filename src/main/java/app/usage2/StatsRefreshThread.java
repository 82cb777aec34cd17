/*
 * Refreshes each summary of the list on this thread in iteration order, then posts a
 * CallbackRunnable with action 0, which calls onLoaded, to the activity's UI thread.
 */
package app.usage2;

import android.app.Activity;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import common.LoadCallback;
import usage.AppEventSummary;

public class StatsRefreshThread extends Thread {
    public final UsageStatsRefresher refresher;
    public final List summaries;
    public final Activity activity;
    public final LoadCallback callback;

    public StatsRefreshThread(UsageStatsRefresher usageStatsRefresher, List list, Activity activity, LoadCallback uiCallback) {
        this.refresher = usageStatsRefresher;
        this.summaries = list;
        this.activity = activity;
        this.callback = uiCallback;
    }

    public void run() {
        Iterator it = this.summaries.iterator();
        while (it.hasNext()) {
            // The list is raw, so an element that is not an AppEventSummary throws
            // ClassCastException here and the callback is never posted.
            this.refresher.refreshUsage(this.activity, (AppEventSummary) it.next());
        }
        final LoadCallback uiCallback = this.callback;
        Objects.requireNonNull(uiCallback);
        this.activity.runOnUiThread(new CallbackRunnable(uiCallback, 0));
    }
}
