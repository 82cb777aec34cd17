/*
 * Pulls raw usage events from the OS UsageStatsManager into the local t_os_usage_event table and
 * reads them back, and also stores phone-usage scores in t_phone_usage_score. queryUsageEvents
 * first calls saveUsageEvents for the same window, so each read refreshes the table before
 * filtering it by user and time. Both writes go through the database from DbHelper; times arrive
 * as seconds and are stored and compared as milliseconds. Which event types are kept is decided by
 * the shared set in UsageStatsReader.
 */
package usagestats;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import cool.welearn.xsz.model.rule.RuleScoreBean;

import app.db.DbHelper;

import app.usage.UsageStatsUtil;

import app.usage3.UsageEventInfo;



import picker.PickerDialogs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;



public class UsageDatabase {

    /**
     * Filled lazily by getInstance with double-checked locking; volatile so another thread never
     * sees a half-built instance.
     */
    public static volatile UsageDatabase sInstance;

    public static final int DEFAULT_FLAG = 0;



    /**
     * Built eagerly when the class loads and kept apart from sInstance, so it is not the object
     * getInstance returns.
     */
    public static final UsageDatabase INSTANCE = new UsageDatabase();

    public static UsageDatabase getInstance() {
        if (sInstance == null) {
            synchronized (UsageDatabase.class) {
                if (sInstance == null) {
                    sInstance = new UsageDatabase();
                }
            }
        }
        return sInstance;
    }

    public int getPriority() {
        return DEFAULT_FLAG;
    }

    public void reset() {

    }

    /**
     * Reads OS events for a window given in seconds, keeps only the types in
     * UsageStatsReader.allowedEventTypes, and inserts them in one transaction; nothing is written
     * when the manager is unavailable or no event passes the filter.
     */
    public void saveUsageEvents(Context context, long beginSeconds, long endSeconds) {
        Set<Integer> allowedTypes = UsageStatsReader.allowedEventTypes;
        List<UsageEventInfo> eventList = new ArrayList<>();

        UsageStatsManager usageStatsManager = UsageStatsUtil.getUsageStatsManager(context);
        if (usageStatsManager != null) {
            // Both ends are clamped to now, so a window reaching into the future stops at the
            // present; e.g. with now=1000 and end=5000, end becomes 1000.
            long now = PickerDialogs.nowSeconds();
            beginSeconds = Math.min(now, beginSeconds);
            endSeconds = Math.min(now, endSeconds);

            // The manager takes milliseconds, hence the factor 1000.
            UsageEvents usageEvents = usageStatsManager.queryEvents(beginSeconds * 1000, endSeconds * 1000);
            // One Event object is refilled by every getNextEvent call, so each kept event must be
            // turned into a UsageEventInfo before the next read.
            UsageEvents.Event event = new UsageEvents.Event();

            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);
                if (!allowedTypes.contains(event.getEventType())) {
                    continue;
                }
                eventList.add(new UsageEventInfo(event));
            }
        }

        // save to db
        if (eventList.size() > 0) {
            SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
            // If the table has a uniqueness constraint, OR IGNORE skips a conflicting row instead
            // of failing the whole batch.
            String sql = "INSERT OR IGNORE INTO t_os_usage_event" +
                    "(usr_id, timestamp_milli, event_date, package_name, event_type, standby_bucket, class_name, client_db_create_time) VALUES(?, ?, ?, ?, ?, ?, ?, ?)";

            SQLiteStatement sqLiteStatement = db.compileStatement(sql);
            // One compiled statement and one transaction serve all rows; without the transaction
            // each insert would commit on its own.
            db.beginTransaction();
            try {
                for (UsageEventInfo usageEventInfo : eventList) {
                    // Bindings are cleared for each row so no value carries over from the previous
                    // event.
                    sqLiteStatement.clearBindings();
                    sqLiteStatement.bindLong(1, usageEventInfo.usrId);
                    sqLiteStatement.bindLong(2, usageEventInfo.timeStamp);
                    sqLiteStatement.bindString(3, usageEventInfo.timeText);
                    sqLiteStatement.bindString(4, usageEventInfo.getPackageName());
                    sqLiteStatement.bindLong(5, usageEventInfo.eventType);
                    sqLiteStatement.bindLong(6, usageEventInfo.appStandbyBucket);
                    sqLiteStatement.bindString(7, usageEventInfo.getClassName());

                    // Column 8 records when the row was written, not when the event happened.
                    sqLiteStatement.bindString(8, PickerDialogs.nowDateTime());
                    sqLiteStatement.execute();
                }
                db.setTransactionSuccessful();
            } finally {
                // endTransaction rolls back if setTransactionSuccessful was not reached, e.g. when
                // an execute throws; the statement is closed either way.
                db.endTransaction();
                sqLiteStatement.close();
            }
        }
    }


    /**
     * Refreshes the table for the window first, then returns this user's stored events with
     * timestamps from beginSecond*1000 to endSecond*1000, both ends inclusive, in time order; e.g.
     * begin 100 and end 200 select 100000 to 200000 ms.
     */
    public List queryUsageEvents(long tmpScoreUsrId, Context context, long beginSecond, long endSecond) {
        saveUsageEvents(context, beginSecond, endSecond);

        String[] selectionArgs = {String.valueOf(tmpScoreUsrId),
                String.valueOf(beginSecond * 1000),
                String.valueOf(endSecond * 1000)};
        List eventList = new ArrayList<>();

        String selection = "usr_id = ? and " +
                "timestamp_milli" + " >= ? and " +
                "timestamp_milli" + " <= ?";

        SQLiteDatabase db = DbHelper.getInstance().getReadableDatabase();
        Cursor cursor = db.query("t_os_usage_event", null,
                selection, selectionArgs, null,
                null,
                "usr_id" + " asc, " + "timestamp_milli" + " asc");

        while (cursor.moveToNext()) {
            eventList.add(UsageEventInfo.fromCursor(cursor));
        }
        cursor.close();

        return eventList;
    }

    /**
     * Writes one score row; if the table has a unique key, replace deletes a conflicting row and
     * inserts this one, so a recalculated score overwrites the old row.
     */
    public static void insertPhoneUsageScore(RuleScoreBean bean) {
        ContentValues values = new ContentValues();
        values.put("usr_id", bean.getUsrId());
        values.put("team_id", bean.getTeamId());
        values.put("main_group_id", bean.getMainGroupId());
        values.put("score_date", bean.getScoreDate());
        values.put("score_final", bean.getScoreFinal());
        values.put("score_calculate_time", bean.getScoreCalculateTime());
        values.put("phone_usage_rule_id", bean.getPhoneUsageRuleId());
        values.put("phone_score_unlock_count", bean.getPhoneScoreUnlockCount());
        values.put("phone_score_usage_time", bean.getPhoneScoreUsageTime());
        values.put("phone_score_first_usage", bean.getPhoneScoreFirstUsage());
        values.put("phone_score_last_usage", bean.getPhoneScoreLastUsage());
        values.put("create_time", bean.getCreateTime());
        values.put("last_modify_time", bean.getLastModifyTime());

        values.put("client_db_create_time", PickerDialogs.nowDateTime());
        SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
        db.replace("t_phone_usage_score", null, values);
    }

    /**
     * "yyyy-MM-dd" -> seconds since 1970
     *
     * @return unit: second; 0 if the date can't be parsed
     */
    public static long parseDateToSeconds(String date) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; it parses in the
        // device's default time zone, so the result is local midnight of that day, e.g.
        // "1970-01-02" gives 86400 when that zone is UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long result = 0;
        try {
            result = simpleDateFormat.parse(date).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

}
