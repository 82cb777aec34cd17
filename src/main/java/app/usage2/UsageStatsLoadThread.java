/*
 * Refreshes every AppUsage in a WeekUsage's appUsages map on a worker thread by passing each one
 * to UsageStatsDao.fillUsageStat. That call updates the entry in place, either from a fresh stored
 * row or by rebuilding it from that day's events. Entries are handled one by one in map order, and
 * only after all of them does the callback get onLoaded on the UI thread.
 */
package app.usage2;

import android.app.Activity;

import common.LoadCallback;
import usage.AppUsage;
import usage.WeekUsage;

import java.util.Iterator;
import java.util.Map;

public class UsageStatsLoadThread extends Thread {
    public final Activity activity;
    public final UsageStatsDao helper;
    public final WeekUsage info;
    public final LoadCallback callback;

    public UsageStatsLoadThread(final UsageStatsDao dao, final Activity activity, final WeekUsage info, final LoadCallback callback) {
        super();
        this.helper = dao;
        this.activity = activity;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void run() {
        UsageStatsDao dao = this.helper;
        Activity activity = this.activity;
        WeekUsage info = this.info;

        Map<String, AppUsage> statsMap = info.appUsages;
        Iterator iterator = statsMap.values().iterator();
        while (iterator.hasNext()) {
            AppUsage statInfo = (AppUsage) iterator.next();
            dao.fillUsageStat(activity, statInfo);
        }
        
        // Ordinal 1 marks a week or month load; StatsDispatchRunnable calls onLoaded either way.
        activity.runOnUiThread(new StatsDispatchRunnable(this.callback, 1));
    }
}
