/*
 * All results land in fields of one DayEvents object. The user's usage events between startTime
 * and endTime are read from UsageDatabase, wrapped as SystemEvent objects and passed through
 * mergeDuplicates into primaryEvents. secondaryEvents is then rebuilt from primaryEvents by a
 * filter that consults cached per-package stats and is merged again. The UI-thread runnable is
 * posted only after both lists are assigned.
 */
package app.usage2;

import android.app.Activity;
import android.app.usage.UsageEvents;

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
        // refreshUsage writes its result into dayEvents.summary, so the summary is current before
        // the event lists are built.
        usageStatsRefresher.refreshUsage(activity, dayEvents.summary);
        ArrayList rawEvents = new ArrayList();
        for (UsageEventInfo usageEvent : (ArrayList<UsageEventInfo>) UsageDatabase.getInstance().queryUsageEvents(dayEvents.usrId, activity, dayEvents.startTime, dayEvents.endTime)) {
            rawEvents.add(new SystemEvent(activity, usageEvent));
        }
        dayEvents.primaryEvents = DayEvents.mergeDuplicates(rawEvents);
        // A fresh list is assigned, so whatever an earlier run left in this field is not appended
        // to.
        dayEvents.secondaryEvents = new ArrayList();
        for (SystemEvent systemEvent : dayEvents.primaryEvents) {
            // Looked up once per event; requireNonNull throws if the cache singleton is missing,
            // even for an ACTIVITY_PAUSED event that would be dropped anyway.
            UsageStatsCache instance = UsageStatsCache.getInstance();
            Objects.requireNonNull(instance);
            // An event is kept unless it is ACTIVITY_PAUSED, or its app is excluded and has a
            // cached totalDuration / 60 of at most 5. With integer division, 359 gives 5 and
            // is dropped; 360 gives 6 and is kept.
            boolean skip = true;
            if (systemEvent.eventType != UsageEvents.Event.ACTIVITY_PAUSED && (!systemEvent.excludedApp || !instance.statsMap.containsKey(systemEvent.packageName) || instance.statsMap.get(systemEvent.packageName).totalDuration / 60 > 5)) {
                skip = false;
            }
            if (!skip) {
                dayEvents.secondaryEvents.add(systemEvent);
            }
        }
        dayEvents.secondaryEvents = DayEvents.mergeDuplicates(dayEvents.secondaryEvents);
        final LoadCallback uiCallback = this.callback;
        Objects.requireNonNull(uiCallback);
        activity.runOnUiThread(new StatsDispatchRunnable(uiCallback, 0));
    }
}
