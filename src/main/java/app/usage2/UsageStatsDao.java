/*
 * Gives the usage stat for one user, day and package. It reuses a stored t_app_usage_stat row when
 * that row is fresh enough, and otherwise rebuilds the stat from that day's usage events and
 * writes it back. fillUsageStat fills the caller's AppUsage in place on both paths, so the object
 * passed in is the result. The day and week loader threads call it once per AppUsage on a single
 * shared instance.
 */
package app.usage2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import usagestats.UsageStatsReader;
import common.LoadCallback;
import picker.PickerDialogs;
import app.db.DbHelper;
import app.usage.UsageStatsUtil;
import usage.AppUsage;
import app.usage3.UsageEventInfo;
import app.usage3.UsageStatsInfo;
import usageutil.UsageConstants;

import java.util.List;

public class UsageStatsDao {

    public static volatile UsageStatsDao instance;

    public static UsageStatsDao getInstance() {
        if (instance == null) {
            synchronized (UsageStatsDao.class) {
                if (instance == null) {
                    instance = new UsageStatsDao();
                }
            }
        }
        return instance;
    }

    public UsageStatsDao() {
        super();
    }

    /**
     * stat.usrId, usageDate and packageName must be set beforehand, because they key both the row
     * lookup and the event query. The queries run on the calling thread, and the shown callers are
     * all worker threads.
     */
    public void fillUsageStat(final Context context, final AppUsage stat) {
        long usrId = stat.usrId;
        String usageDate = stat.usageDate;
        String packageName = stat.packageName;
        AppUsage tmp;
        
        {
            // Selects all columns by user id, date and package, and reads only the first matching
            // row. When no row exists, tmp stays null and the stat is rebuilt.
            Cursor cursor = DbHelper.getInstance().getReadableDatabase().query("t_app_usage_stat", null, "usr_id = ? and usage_date = ? and app_package = ?", new String[]{String.valueOf(usrId), usageDate, packageName}, null, null, null);
            if (cursor.moveToNext()) {
                tmp = new AppUsage();
                tmp.statId = cursor.getLong(cursor.getColumnIndexOrThrow("stat_id"));
                tmp.usrId = cursor.getLong(cursor.getColumnIndexOrThrow("usr_id"));
                tmp.usageDate = cursor.getString(cursor.getColumnIndexOrThrow("usage_date"));
                tmp.packageName = cursor.getString(cursor.getColumnIndexOrThrow("app_package"));
                tmp.startTime = cursor.getLong(cursor.getColumnIndexOrThrow("first_usage_ts"));
                tmp.endTime = cursor.getLong(cursor.getColumnIndexOrThrow("last_usage_ts"));
                tmp.openCount = cursor.getInt(cursor.getColumnIndexOrThrow("usage_count"));
                tmp.totalDuration = cursor.getInt(cursor.getColumnIndexOrThrow("usage_seconds"));
                tmp.calculateTime = cursor.getString(cursor.getColumnIndexOrThrow("calculate_time"));
                tmp.clientDbCreateTime = cursor.getString(cursor.getColumnIndexOrThrow("client_db_create_time"));
                // label and excluded are not stored, so the caller's values are kept.
                tmp.label = stat.label;
                tmp.excluded = stat.excluded;
            }
            else {
                tmp = null;
            }
            cursor.close();
        }
        if (tmp != null) {
            // The stored row is reused when its day has not begun, it was computed
            // less than 10 seconds ago, or it was computed more than a day after the day began.
            boolean needRecalculate = true;
            {
                long now;
                long today;
                now = PickerDialogs.nowSeconds();
                // today is the start of the stat's day, on the same seconds scale as nowSeconds;
                // the 86400 bound below is one day in seconds.
                today = PickerDialogs.parseDate(tmp.usageDate);
                if (now < today) {
                    needRecalculate = false;
                }
                else {
                    // A row with a null or empty calculate_time skips both checks, so it is always
                    // rebuilt once its day has begun.
                    if (tmp.calculateTime != null && tmp.calculateTime.length() > 0) {
                        long past = PickerDialogs.parseDateTime(tmp.calculateTime);
                        now = PickerDialogs.nowSeconds();
                        // Example: a row computed at 12:00:00 and read again at 12:00:07 gives 7 <
                        // 10, so it is reused.
                        if (now - past < 10L) {
                            needRecalculate = false;
                        }
                        else {
                            
                            // Example: if the day starts at T and the row was computed at T +
                            // 90000, then 90000 > 86400 and the finished day is reused. A row
                            // computed at T + 3600 and read more than 10 seconds later is rebuilt.
                            if (past - today > 86400L) {
                                needRecalculate = false;
                            }
                        }
                    }
                }
            }
            if (!needRecalculate) {
                // Every field of stat is overwritten, including its user id, usage date and package.
                stat.statId = tmp.statId;
                stat.usrId = tmp.usrId;
                stat.usageDate = tmp.usageDate;
                stat.packageName = tmp.packageName;
                stat.label = tmp.label;
                stat.excluded = tmp.excluded;
                stat.startTime = tmp.startTime;
                stat.endTime = tmp.endTime;
                stat.openCount = tmp.openCount;
                stat.totalDuration = tmp.totalDuration;
                stat.calculateTime = tmp.calculateTime;
                stat.clientDbCreateTime = tmp.clientDbCreateTime;
                return;
            }
        }
        
        // Rebuild path, also taken when no row exists. The window covers the whole requested
        // usageDate, from its start to dayEndSeconds.
        long startTime = PickerDialogs.parseDate(usageDate);
        long endTime = PickerDialogs.dayEndSeconds(usageDate);
        List<UsageEventInfo> list = UsageConstants.queryEvents(stat.usrId, context, startTime, endTime, stat.packageName);
        List<UsageEventInfo> openEvents = UsageConstants.filterOpenEvents(context, list);
        // openCount counts only open events, while the duration and the first and last timestamps
        // come from every event in the day's list.
        stat.openCount = openEvents.size();
        stat.totalDuration = UsageConstants.totalDuration(list);
        stat.startTime = UsageConstants.firstTimestamp(list);
        stat.endTime = UsageConstants.lastTimestamp(list);

        // In event-and-stat mode, the system usage stats take over endTime and totalDuration only
        // when those values are positive. A zero or absent value keeps the event-based figure.
        if (UsageStatsUtil.isEventAndStatMode()) {
            UsageStatsInfo statInfo = UsageStatsReader.queryUsageStatsInfo(stat.usrId, context, stat.usageDate, stat.packageName);
            if (statInfo != null) {
                if (statInfo.lastTimeUsed > 0L) {
                    stat.endTime = statInfo.lastTimeUsed;
                }
                if (statInfo.totalTimeInForeground > 0L) {
                    stat.totalDuration = (int) statInfo.totalTimeInForeground;
                }
            }
        }
        
        // The stamp is set before the write, so a second call within 10 seconds finds this row and
        // reuses it.
        stat.calculateTime = PickerDialogs.nowDateTime();
        
        {
            // statId is not written, and client_db_create_time gets the current time on every
            // write. replace runs INSERT OR REPLACE, so a row that clashes on a unique key takes
            // the old row's place.
            ContentValues values = new ContentValues();
            values.put("usr_id", stat.usrId);
            values.put("usage_date", stat.usageDate);
            values.put("app_package", stat.packageName);
            values.put("first_usage_ts", stat.startTime);
            values.put("last_usage_ts", stat.endTime);
            values.put("usage_count", stat.openCount);
            values.put("usage_seconds", stat.totalDuration);
            values.put("calculate_time", stat.calculateTime);
            values.put("client_db_create_time", PickerDialogs.nowDateTime());
            DbHelper.getInstance().getWritableDatabase().replace("t_app_usage_stat", null, values);
        }
    }
}
