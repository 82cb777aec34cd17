package app.usage2;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Objects;

import common.LoadCallback;

import usage.DayEvents;
import usage.SystemEvent;
import app.usage3.UsageEventInfo;
import usagestats.UsageDatabase;

/**
 * Refreshes the day's summary, builds the day's event lists, then posts StatsDispatchRunnable
 * to the UI thread.
 */
public class EventStatsThread extends Thread {
    public final UsageStatsRefresher refresher;
    public final Activity activity;
    public final DayEvents dayEvents;
    public final LoadCallback callback;

    public EventStatsThread(UsageStatsRefresher usageStatsRefresher, Activity activity, DayEvents dayEvents, LoadCallback uiCallback) {
        this.refresher = usageStatsRefresher;
        this.activity = activity;
        this.dayEvents = dayEvents;
        this.callback = uiCallback;
    }

    public void run() {
        UsageStatsRefresher usageStatsRefresher = this.refresher;
        Activity activity = this.activity;
        DayEvents dayEvents = this.dayEvents;
        Objects.requireNonNull(usageStatsRefresher);
        usageStatsRefresher.refreshUsage(activity, dayEvents.summary);
        ArrayList arrayList = new ArrayList();
        for (UsageEventInfo systemEvent : (ArrayList<UsageEventInfo>) UsageDatabase.getInstance().queryUsageEvents(dayEvents.cacheTime, activity, dayEvents.startTime, dayEvents.endTime)) {
            arrayList.add(new SystemEvent(activity, systemEvent));
        }
        // Raw events from the dayEvents window, wrapped, with duplicates merged.
        dayEvents.primaryEvents = DayEvents.mergeDuplicates(arrayList);
        dayEvents.secondaryEvents = new ArrayList();
        for (SystemEvent systemEvent2 : dayEvents.primaryEvents) {
            UsageStatsCache instance = UsageStatsCache.getInstance();
            Objects.requireNonNull(instance);
            // An event is kept unless its type is 2, or it was launched from an app whose cached
            // totalDuration / 60 is at most 5. With integer division, 359 gives 5 and
            // is dropped; 360 gives 6 and is kept.
            boolean skip = true;
            if (systemEvent2.eventType != 2 && (!systemEvent2.launchedFromApp || !instance.statsMap.containsKey(systemEvent2.packageName) || instance.statsMap.get(systemEvent2.packageName).totalDuration / 60 > 5)) {
                skip = false;
            }
            if (!skip) {
                dayEvents.secondaryEvents.add(systemEvent2);
            }
        }
        dayEvents.secondaryEvents = DayEvents.mergeDuplicates(dayEvents.secondaryEvents);
        final Activity activity2 = this.activity;
        final LoadCallback uiCallback = this.callback;
        Objects.requireNonNull(uiCallback);
        activity2.runOnUiThread(new StatsDispatchRunnable(uiCallback, 0));
    }
}
