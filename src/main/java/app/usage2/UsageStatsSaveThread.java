/*
 * Does the same per-entry refresh for a WeekSummary. Each AppUsage in its appUsages map goes
 * through UsageStatsDao.fillUsageStat, which may rebuild the stat and write its row, and then
 * onLoaded is posted to the UI thread.
 */
package app.usage2;

import android.app.Activity;


import common.LoadCallback;
import usage.AppUsage;
import usage.WeekSummary;

import java.util.Iterator;
import java.util.Map;

public class UsageStatsSaveThread extends Thread {
    public final Activity activity;
    public final UsageStatsDao helper;
    public final WeekSummary info;
    public final LoadCallback callback;

    public UsageStatsSaveThread(final UsageStatsDao dao, final Activity activity, final WeekSummary info, final LoadCallback callback) {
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
        WeekSummary info = this.info;

        Map<String, AppUsage> statsMap = info.appUsages;
        Iterator iterator = statsMap.values().iterator();
        while (iterator.hasNext()) {
            AppUsage statInfo = (AppUsage) iterator.next();
            dao.fillUsageStat(activity, statInfo);
        }

        // Uses ordinal 1, like UsageStatsLoadThread, so the callback sees the same onLoaded call.
        activity.runOnUiThread(new StatsDispatchRunnable(this.callback, 1));
    }
}
