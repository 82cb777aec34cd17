/*
 * Holds one usage event that can be built from a platform UsageEvents.Event, read back from a
 * database row, or printed as a CSV line. Unlike the stats holders it keeps timeStamp in
 * milliseconds and converts to seconds only through getTimeSeconds.
 */
package app.usage3;

import android.app.usage.UsageEvents;
import android.database.Cursor;
import android.os.Build;

import app.account.AccountManager;
import picker.PickerDialogs;
import app.usage.UsageStatsUtil;

public class UsageEventInfo {

    /**
     * Field initializers run before any constructor body, so each instance starts with the current
     * user's id; fromCursor then overwrites it with the stored one.
     */
    public long usrId = AccountManager.getInstance().usrId;
    public long timeStamp;
    public String timeText;
    public String packageName;
    public int eventType;
    public int appStandbyBucket;
    public String className;

    public UsageEventInfo() {
        this.timeStamp = 0;
        this.timeText = "";
        this.packageName = "";
        this.eventType = 0;
        this.appStandbyBucket = 0;
        this.className = "";
    }

    /**
     * Null maps to an empty string so callers need no null check.
     */
    public String getPackageName() {
        return packageName == null ? "" : packageName;
    }

    public String getClassName() {
        return className == null ? "" : className;
    }

    public long getTimeSeconds() {
        return timeStamp / 1000;
    }

    // CSV row: time, package, event type, standby bucket, class
    public String toCsvLine() {
        // An unmapped bucket prints as its number plus -Unknown, so bucket 7 with no entry in
        // bucketNames gives 7-Unknown.
        return String.format("%s,%s,%s,%s,%s", PickerDialogs.formatDateTime(getTimeSeconds()),
                packageName,
                UsageStatsUtil.getEventName(eventType),
                UsageStatsUtil.bucketNames.containsKey(appStandbyBucket) ?
                        UsageStatsUtil.bucketNames.get(appStandbyBucket) :
                        String.format("%d-Unknown", appStandbyBucket),
                className
        );
    }

    public UsageEventInfo(UsageEvents.Event event) {
        this.timeStamp = event.getTimeStamp();
        this.timeText = PickerDialogs.formatDateTime(timeStamp / 1000);
        this.packageName = event.getPackageName();
        this.eventType = event.getEventType();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Before Android P the bucket keeps int's default 0.
            this.appStandbyBucket = event.getAppStandbyBucket();
        }
        this.className = event.getClassName();
    }

    /**
     * Reads one row of t_os_usage_event, as UsageDatabase.saveUsageEvents wrote it.
     */
    public static UsageEventInfo fromCursor(Cursor cursor) {
        UsageEventInfo info = new UsageEventInfo();
        // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so a row
        // with another layout fails instead of reading wrong data.
        info.usrId = cursor.getLong(cursor.getColumnIndexOrThrow("usr_id"));
        info.timeStamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp_milli"));
        info.timeText = cursor.getString(cursor.getColumnIndexOrThrow("event_date"));
        info.packageName = cursor.getString(cursor.getColumnIndexOrThrow("package_name"));
        info.eventType = cursor.getInt(cursor.getColumnIndexOrThrow("event_type"));
        info.appStandbyBucket = cursor.getInt(cursor.getColumnIndexOrThrow("standby_bucket"));
        info.className = cursor.getString(cursor.getColumnIndexOrThrow("class_name"));
        return info;
    }
}
