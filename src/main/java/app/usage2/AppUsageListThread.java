/*
 * Loads one app's detail for a day on a worker thread. It refreshes info.usage through
 * UsageStatsDao.fillUsageStat, then queries the package's events between info.startTime and
 * info.endTime and keeps only the open events. It wraps each one as a UsageEvent and sorts them
 * with UsageEventOrder.COMPARATOR. The list goes into info.events, and then StatsDispatchRunnable
 * with ordinal 0 is posted so that onLoaded runs on the UI thread.
 */
package app.usage2;

import android.app.Activity;

import common.LoadCallback;
import comparators.UsageEventOrder;

import usage.DayUsageDetail;
import usage.UsageEvent;
import app.usage3.UsageEventInfo;
import usageutil.UsageConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AppUsageListThread extends Thread {

    public AppUsageListThread(final UsageStatsDao dao, final Activity activity, final DayUsageDetail info, final LoadCallback callback) {
        super();
        this.helper = dao;
        this.activity = activity;
        this.info = info;
        this.callback = callback;
    }

    public final Activity activity;
    public final UsageStatsDao helper;
    public final DayUsageDetail info;
    public final LoadCallback callback;

    @Override
    public void run() {
        UsageStatsDao dao = this.helper;
        Activity activity = this.activity;
        DayUsageDetail info = this.info;

        // fillUsageStat may read and write the database, and it overwrites fields of info.usage in
        // place.
        dao.fillUsageStat(activity, info.usage);

        long usrId = info.usrId;
        long startTime = info.startTime;
        long endTime = info.endTime;
        String packageName = info.packageName;

        List<UsageEventInfo> list = UsageConstants.queryEvents(usrId, activity, startTime, endTime, packageName);
        list = UsageConstants.filterOpenEvents(activity, list);
        List<UsageEvent> events = new ArrayList<UsageEvent>();
        Iterator iterator = list.iterator();
        UsageEvent usageEvent;
        while (iterator.hasNext()) {
            UsageEventInfo usageEventInfo = (UsageEventInfo) iterator.next();
            usageEvent = new UsageEvent(activity, usageEventInfo);
            events.add(usageEvent);
        }

        Collections.sort(events, UsageEventOrder.COMPARATOR);

        // The list is assigned only after sorting and before the post, so the UI thread never sees
        // a partial or unsorted list.
        info.events = events;
        activity.runOnUiThread(new StatsDispatchRunnable(this.callback, 0));
    }
}
