/*
 * Reads per-app usage summaries from the OS UsageStatsManager, drops excluded apps and summaries
 * that span more than one calendar date, and stores the rest in t_os_usage_stat.
 * queryUsageStatsInfo chains the steps: it fetches a day's daily stats, saves them, then reads one
 * package's row back from the table. The static allowedEventTypes set is also read by
 * UsageDatabase to decide which raw events it keeps.
 */
package usagestats;

import app.db.DbHelper;
import android.database.sqlite.SQLiteStatement;
import android.database.sqlite.SQLiteDatabase;
import android.database.Cursor;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.usage.UsageStatsUtil;

import app.usage3.UsageStatsInfo;

import appinfo.AppInfoHelper;

import picker.PickerDialogs;

public class UsageStatsReader {

    /**
     * Mutable and public; filled once by the static block below and read by
     * UsageDatabase.saveUsageEvents.
     */
    public static Set<Integer> allowedEventTypes;

    static {
        // Activity pause and resume are always kept; device startup and shutdown only on API 29
        // (Q) and up, keyguard shown and hidden only on API 28 (P) and up.
        allowedEventTypes = new HashSet<>();
        allowedEventTypes.add(UsageEvents.Event.ACTIVITY_PAUSED);
        allowedEventTypes.add(UsageEvents.Event.ACTIVITY_RESUMED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            allowedEventTypes.add(UsageEvents.Event.DEVICE_SHUTDOWN);
            allowedEventTypes.add(UsageEvents.Event.DEVICE_STARTUP);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            allowedEventTypes.add(UsageEvents.Event.KEYGUARD_HIDDEN);
            allowedEventTypes.add(UsageEvents.Event.KEYGUARD_SHOWN);
        }
    }

    /**
     * Times are in seconds; an empty list is returned when the manager is unavailable.
     */
    public static List<UsageStatsInfo> getUsageStats(Context context, int intervalType, long beginSeconds, long endSeconds) {
        List<UsageStatsInfo> usageStatsInfoList = new ArrayList<>();
        UsageStatsManager usageStatsManager = UsageStatsUtil.getUsageStatsManager(context);
        if (usageStatsManager == null) {
            return usageStatsInfoList;
        }

        // Clamped to now as in UsageDatabase, then multiplied by 1000 for the OS call.
        long now = PickerDialogs.nowSeconds();
        beginSeconds = Math.min(now, beginSeconds);
        endSeconds = Math.min(now, endSeconds);
        List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(intervalType, beginSeconds * 1000, endSeconds * 1000);
        for (UsageStats usageStats : usageStatsList) {
            // Packages flagged by AppInfoHelper.isExcludedApp never reach the result.
            if (AppInfoHelper.isExcludedApp(context, usageStats.getPackageName())) {
                continue;
            }
            UsageStatsInfo usageStatsInfo = new UsageStatsInfo(usageStats);
            // A summary whose first and last timestamps fall on different dates is logged and
            // dropped, e.g. first at 23:00 and last at 01:00 the next day; this keeps each stored
            // row inside one usage_date.
            if (!PickerDialogs.formatDate(usageStatsInfo.firstTimeStamp).equals(PickerDialogs.formatDate(usageStatsInfo.lastTimeStamp))) {
                Log.w("a", "Invalid usage stat from os: " + String.format("%s,%s,%s,%s,%s,%d,%d,%s,%s",
                        usageStatsInfo.getPackageName(),
                        PickerDialogs.formatTime(usageStatsInfo.firstTimeStamp),
                        PickerDialogs.formatTime(usageStatsInfo.lastTimeStamp),
                        PickerDialogs.formatTime(usageStatsInfo.lastTimeUsed),
                        PickerDialogs.formatTime(usageStatsInfo.lastTimeVisible),
                        usageStatsInfo.totalTimeInForeground,
                        usageStatsInfo.totalTimeVisible,
                        PickerDialogs.formatTime(usageStatsInfo.lastForegroundServiceUsed),
                        usageStatsInfo.totalForegroundServiceUsed));
                continue;
            }
            // A fresh UsageStatsInfo is built from usageStats here; the one used in the check
            // above is discarded.
            usageStatsInfoList.add(new UsageStatsInfo(usageStats));
        }
        return usageStatsInfoList;
    }

    /**
     * Writes the OS's usage stats into t_os_usage_stat, one row per user, date and package; a row
     * already there is replaced by the newer figures.
     */
    public static void saveUsageStats(List<UsageStatsInfo> statsList) {
        // An empty list returns before any database or transaction is opened.
        if (statsList.isEmpty()) {
            return;
        }
        SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
        String sql = "INSERT OR REPLACE INTO t_os_usage_stat(usr_id, usage_date, package_name, first_ts, last_ts, last_used_ts, last_visible_ts, total_time_foreground, total_time_visible, last_foreground_service_used_ts, total_time_foreground_service_used, client_db_create_time) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        SQLiteStatement statement = db.compileStatement(sql);
        // All rows share one compiled statement and one transaction, so they commit together or
        // not at all.
        db.beginTransaction();
        try {
            for (UsageStatsInfo info : statsList) {
                statement.clearBindings();
                statement.bindLong(1, info.usrId);
                // usage_date comes from firstTimeStamp alone; for lists from getUsageStats the
                // last timestamp has the same date.
                statement.bindString(2, PickerDialogs.formatDate(info.firstTimeStamp));
                statement.bindString(3, info.getPackageName());
                statement.bindLong(4, info.firstTimeStamp);
                statement.bindLong(5, info.lastTimeStamp);
                statement.bindLong(6, info.lastTimeUsed);
                statement.bindLong(7, info.lastTimeVisible);
                statement.bindLong(8, info.totalTimeInForeground);
                statement.bindLong(9, info.totalTimeVisible);
                statement.bindLong(10, info.lastForegroundServiceUsed);
                statement.bindLong(11, info.totalForegroundServiceUsed);
                statement.bindString(12, PickerDialogs.nowDateTime());
                statement.execute();
            }
            db.setTransactionSuccessful();
        } finally {
            // Rolls back when an exception skipped setTransactionSuccessful; the statement is
            // closed either way.
            db.endTransaction();
            statement.close();
        }
    }

    /**
     * The OS's stats of one package on one day ("yyyy-MM-dd"), fetched afresh and stored first;
     * null when the OS has none.
     */
    public static UsageStatsInfo queryUsageStatsInfo(long usrId, Context context, String date, String packageName) {
        // The day's bounds from PickerDialogs go to getUsageStats as seconds, with daily buckets.
        saveUsageStats(getUsageStats(context, UsageStatsManager.INTERVAL_DAILY,
                PickerDialogs.parseDate(date), PickerDialogs.dayEndSeconds(date)));
        UsageStatsInfo result = null;
        // Reads the table, not the fetched list, so a row stored by an earlier call is returned
        // even when this fetch yields nothing.
        Cursor cursor = DbHelper.getInstance().getReadableDatabase().query("t_os_usage_stat", null,
                "usr_id = ? and usage_date = ? and package_name = ?",
                new String[]{String.valueOf(usrId), date, packageName}, null, null, null);
        // Only the first matching row is used.
        if (cursor.moveToNext()) {
            result = UsageStatsInfo.fromCursor(cursor);
        }
        cursor.close();
        return result;
    }
}
