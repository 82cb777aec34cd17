/*
 * Copies one platform UsageStats record into a flat holder tagged with the user id, with every
 * time in seconds, and can rebuild one from a database row. The visible-time and
 * foreground-service fields are read only on Android Q and later; on older versions they keep
 * reset's zeros.
 */
package app.usage3;

import android.database.Cursor;
import android.app.usage.UsageStats;
import android.os.Build;

import app.account.AccountManager;
import picker.PickerDialogs;

public class UsageStatsInfo {

    public long usrId;
    public String firstTimeText;
    public String packageName;
    /**
     * Every long field except usrId holds seconds: the first, last and last-used ones are points
     * in time, the total ones durations.
     */
    public long firstTimeStamp;
    public long lastTimeStamp;
    public long lastTimeUsed;
    public long totalTimeInForeground;
    public long lastTimeVisible;
    public long totalTimeVisible;
    public long lastForegroundServiceUsed;
    public long totalForegroundServiceUsed;

    public UsageStatsInfo() {
        reset();
    }

    public String getPackageName() {
        return packageName == null ? "" : packageName;
    }

    /**
     * Sets every field to its empty value and the user id to the current account's, so both
     * constructors start alike.
     */
    public final void reset() {
        this.usrId = AccountManager.getInstance().usrId;
        this.firstTimeText = "";
        this.packageName = "";
        this.firstTimeStamp = 0;
        this.lastTimeStamp = 0;
        this.lastTimeUsed = 0;
        this.lastTimeVisible = 0;
        this.totalTimeInForeground = 0;
        this.totalTimeVisible = 0;
        this.lastForegroundServiceUsed = 0;
        this.totalForegroundServiceUsed = 0;
    }

    public UsageStatsInfo(UsageStats usageStats) {
        reset();
        this.packageName = usageStats.getPackageName();
        // Dividing by 1000 truncates: a first timestamp of 1,600,000,000,999 ms becomes
        // 1,600,000,000 s.
        this.firstTimeStamp = usageStats.getFirstTimeStamp() / 1000;
        this.firstTimeText = PickerDialogs.formatDateTime(usageStats.getFirstTimeStamp() / 1000);
        this.lastTimeStamp = usageStats.getLastTimeStamp() / 1000;
        this.lastTimeUsed = usageStats.getLastTimeUsed() / 1000;
        // For example 90,500 ms in the foreground is stored as 90.
        this.totalTimeInForeground = usageStats.getTotalTimeInForeground() / 1000;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.lastTimeVisible = usageStats.getLastTimeVisible() / 1000;
            this.totalTimeVisible = usageStats.getTotalTimeVisible() / 1000;
            this.lastForegroundServiceUsed = usageStats.getLastTimeForegroundServiceUsed() / 1000;
            this.totalForegroundServiceUsed = usageStats.getTotalTimeForegroundServiceUsed() / 1000;
        }
    }

    /**
     * Reads one row of t_os_usage_stat, as UsageStatsReader.saveUsageStats wrote it.
     */
    public static UsageStatsInfo fromCursor(Cursor cursor) {
        // The no-arg constructor sets the current user id, which the next line overwrites from the
        // row.
        UsageStatsInfo info = new UsageStatsInfo();
        info.usrId = cursor.getLong(cursor.getColumnIndexOrThrow("usr_id"));
        info.packageName = cursor.getString(cursor.getColumnIndexOrThrow("package_name"));
        info.firstTimeStamp = cursor.getLong(cursor.getColumnIndexOrThrow("first_ts"));
        // The text is formatted from the stored value without dividing by 1000, treating first_ts
        // as seconds, the unit the UsageStats constructor produces.
        info.firstTimeText = PickerDialogs.formatDateTime(info.firstTimeStamp);
        info.lastTimeStamp = cursor.getLong(cursor.getColumnIndexOrThrow("last_ts"));
        info.lastTimeUsed = cursor.getLong(cursor.getColumnIndexOrThrow("last_used_ts"));
        info.lastTimeVisible = cursor.getLong(cursor.getColumnIndexOrThrow("last_visible_ts"));
        info.totalTimeInForeground = cursor.getLong(cursor.getColumnIndexOrThrow("total_time_foreground"));
        info.totalTimeVisible = cursor.getLong(cursor.getColumnIndexOrThrow("total_time_visible"));
        info.lastForegroundServiceUsed = cursor.getLong(cursor.getColumnIndexOrThrow("last_foreground_service_used_ts"));
        info.totalForegroundServiceUsed = cursor.getLong(cursor.getColumnIndexOrThrow("total_time_foreground_service_used"));
        return info;
    }
}
