/*
 * Computes a whole day's per-app stats from scratch on a worker thread. It reads every usage event
 * of the user between startTime and endTime, groups the events by package and builds one AppUsage
 * per package in info.appUsages. The map is then shared with UsageStatsCache, and every entry is
 * written to t_app_usage_stat in one transaction before onLoaded is posted to the UI thread.
 * Unlike fillUsageStat, it never reads stored rows, so each run recomputes every package that has
 * events.
 */
package app.usage2;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import usagestats.UsageStatsReader;
import common.LoadCallback;
import picker.PickerDialogs;
import app.db.DbHelper;
import app.usage.UsageStatsUtil;
import usage.AppUsage;
import usage.DayUsage;
import app.usage3.UsageEventInfo;
import app.usage3.UsageStatsInfo;
import usagestats.UsageDatabase;
import usageutil.UsageConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class UsageStatsThread extends Thread {

    public final Activity activity;
    public final UsageStatsDao helper;
    public final DayUsage info;
    public final LoadCallback callback;

    public UsageStatsThread(final UsageStatsDao dao, final Activity activity, final DayUsage info, final LoadCallback callback) {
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
        DayUsage info = this.info;
        
        // Taken once, so every AppUsage built in this run shares the same calculateTime.
        String now = PickerDialogs.nowDateTime();
        Map<String, AppUsage> statsMap = info.appUsages;
        long usrId = info.usrId;
        long startTime = info.startTime;
        long endTime = info.endTime;

        // group the day's events by package
        TreeMap<String, List<UsageEventInfo>> map = new TreeMap<String, List<UsageEventInfo>>();
        // One query covers all packages, and the grouping below splits the result by package.
        List<UsageEventInfo> infoList = UsageDatabase.getInstance().queryUsageEvents(usrId, activity, startTime, endTime);
        for (UsageEventInfo eventInfo : infoList) {
            // Events keep their query order within each package's list, and the TreeMap orders
            // packages by name.
            if (map.containsKey(eventInfo.getPackageName())) {
                List<UsageEventInfo> list = map.get(eventInfo.getPackageName());
                list.add(eventInfo);
            }
            else {
                List<UsageEventInfo> list = new ArrayList<UsageEventInfo>();
                list.add(eventInfo);
                map.put(eventInfo.getPackageName(), list);
            }
        }

        Set<String> appPackageNames = map.keySet();
        for (String packageName : appPackageNames) {
            AppUsage appUsage = new AppUsage(activity, info.date, packageName);
            List<UsageEventInfo> list = map.get(appUsage.packageName);
            List<UsageEventInfo> openList = UsageConstants.filterOpenEvents(activity, list);
            appUsage.openCount = openList.size();
            appUsage.totalDuration = UsageConstants.totalDuration(list);
            appUsage.startTime = UsageConstants.firstTimestamp(list);
            appUsage.endTime = UsageConstants.lastTimestamp(list);
            if (UsageStatsUtil.isEventAndStatMode()) {
                // The lookup uses appUsage's own usrId and usageDate fields rather than
                // info.usrId.
                UsageStatsInfo statsInfo = UsageStatsReader.queryUsageStatsInfo(appUsage.usrId, activity, appUsage.usageDate, appUsage.packageName);
                if (statsInfo != null) {
                    // Unlike fillUsageStat, these values replace the event figures even when they
                    // are zero.
                    appUsage.endTime = statsInfo.lastTimeUsed;
                    appUsage.totalDuration = (int) statsInfo.totalTimeInForeground;
                }
            }
            appUsage.calculateTime = now;
            // put replaces any earlier entry for this package. Entries already in the map for
            // packages with no events today are kept and are written below as well.
            statsMap.put(packageName, appUsage);
        }

        // The cache receives this same map object, so later changes to info.appUsages also show
        // through the cache.
        UsageStatsCache.getInstance().statsMap = statsMap;
        
        List<AppUsage> statList = new ArrayList<AppUsage>(statsMap.values());
        // An empty map skips the database, but the callback is still posted.
        if (statList.size() > 0) {
            {
                SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
                final String sql = "INSERT OR REPLACE INTO t_app_usage_stat(usr_id, usage_date, app_package, first_usage_ts, last_usage_ts, usage_count, usage_seconds, calculate_time, client_db_create_time) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)";
                // The statement is compiled once and rebound for each row; clearBindings drops the
                // previous row's values.
                SQLiteStatement statement = db.compileStatement(sql);
                // All rows commit together. If any execute throws, setTransactionSuccessful is
                // skipped and endTransaction rolls the whole batch back, and the finally block
                // closes the statement either way.
                db.beginTransaction();
                try {
                    for (AppUsage rowUsage : statList) {
                        statement.clearBindings();
                        statement.bindLong(1, rowUsage.usrId);
                        statement.bindString(2, rowUsage.usageDate);
                        statement.bindString(3, rowUsage.packageName);
                        statement.bindLong(4, rowUsage.startTime);
                        statement.bindLong(5, rowUsage.endTime);
                        statement.bindLong(6, rowUsage.openCount);
                        statement.bindLong(7, rowUsage.totalDuration);
                        statement.bindString(8, rowUsage.calculateTime);
                        statement.bindString(9, PickerDialogs.nowDateTime());
                        statement.execute();
                    }
                    db.setTransactionSuccessful();
                }
                finally {
                    db.endTransaction();
                    statement.close();
                }
            }
        }

        activity.runOnUiThread(new StatsDispatchRunnable(this.callback, 0));
    }
}
