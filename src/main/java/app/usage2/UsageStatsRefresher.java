/*
 * refreshUsage fills one AppEventSummary for a user and date. It first looks for a stored row for
 * that pair. If the row is fresh enough, its values are copied into the summary. Otherwise, first
 * and last app-resume times, unlock count and unlocked seconds are derived from the day's usage
 * events and may be overridden by OS event stats and foreground totals, which are stored and read
 * back. The result is then written with replace. One lazily created shared instance serves
 * callers, and refreshInBackground runs the same work on a new thread.
 */
package app.usage2;

import android.app.Activity;
import android.app.usage.EventStats;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import appinfo.AppInfoHelper;
import app.db.DbHelper;
import picker.PickerDialogs;
import common.LoadCallback;
import usage.AppEventSummary;
import app.usage3.EventStatsInfo;
import app.usage3.UsageEventInfo;
import app.usage3.UsageStatsInfo;
import usagestats.UsageDatabase;
import usagestats.UsageStatsReader;
import app.usage.UsageStatsUtil;

/**
 * Computes per-day phone usage and caches it in t_phone_usage_stat.
 */
public class UsageStatsRefresher {
    /**
     * Volatile so a thread reading it outside the lock sees a fully constructed object once
     * another thread has assigned it.
     */
    public static volatile UsageStatsRefresher instance;

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from each creating an instance.
     */
    public static UsageStatsRefresher getInstance() {
        if (instance == null) {
            synchronized (UsageStatsRefresher.class) {
                if (instance == null) {
                    instance = new UsageStatsRefresher();
                }
            }
        }
        return instance;
    }

    /**
     * Returns immediately; a new thread runs refreshUsage and only after it returns posts a
     * StatsRunnable with action 0 to the UI thread, so if refreshUsage throws, that thread ends
     * and no callback is posted.
     */
    public void refreshInBackground(Activity activity, AppEventSummary stats, LoadCallback uiCallback) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                refreshUsage(activity, stats);

                activity.runOnUiThread(new StatsRunnable(uiCallback, 0));
            }
        };
        thread.start();
    }

    // Refreshes the phone usage of the summary's user and date,
    // reusing the stored result while it is recent enough
    public void refreshUsage(Context context, AppEventSummary stats) {
        // stats.usrId and stats.usageDate must be set on entry; every other field is an output,
        // filled either from the cached row or by recomputation.
        AppEventSummary existingStats = null;

        // Check if data exist in database
        final String[] columns = null;
        final String selection = "usr_id = ? and usage_date = ?";
        String[] whereArgs = {String.valueOf(stats.usrId), stats.usageDate};

        SQLiteDatabase db = DbHelper.getInstance().getReadableDatabase();
        Cursor cursor = db.query("t_phone_usage_stat", columns, selection, whereArgs, null, null, null);
        // Only the first matching row is read; with none, existingStats stays null and
        // recomputation is forced.
        if (cursor.moveToNext()) {
            existingStats = new AppEventSummary();
            // Columns map onto fields as written here, e.g. calculate_time into category. The
            // cached branch below copies them back with the same mapping.
            existingStats.statId = cursor.getLong(cursor.getColumnIndexOrThrow("stat_id"));
            existingStats.usrId = cursor.getLong(cursor.getColumnIndexOrThrow("usr_id"));
            existingStats.usageDate = cursor.getString(cursor.getColumnIndexOrThrow("usage_date"));
            existingStats.startTime = cursor.getLong(cursor.getColumnIndexOrThrow("first_usage_ts"));
            existingStats.endTime = cursor.getLong(cursor.getColumnIndexOrThrow("last_usage_ts"));
            existingStats.openCount = cursor.getInt(cursor.getColumnIndexOrThrow("unlock_count"));
            existingStats.duration = cursor.getInt(cursor.getColumnIndexOrThrow("usage_seconds"));
            existingStats.calculateTime = cursor.getString(cursor.getColumnIndexOrThrow("calculate_time"));
            existingStats.clientDbCreateTime = cursor.getString(cursor.getColumnIndexOrThrow("client_db_create_time"));
        }
        cursor.close();

        boolean needRefresh;
        if (existingStats == null) {
            needRefresh = true;
        }
        else if (PickerDialogs.nowSeconds() >= PickerDialogs.parseDate(existingStats.usageDate)) {
            // Recalculate at most every 10 seconds
            if (existingStats.calculateTime != null && existingStats.calculateTime.length() > 0) {
                // For a day that has started, past days included, the row is recomputed once
                // calculateTime is 10 or more seconds old: stored at 12:00:00, a call at 12:00:09
                // reuses it and one at 12:00:10 recomputes.
                long lastUpdateTime = PickerDialogs.parseDateTime(existingStats.calculateTime);
                needRefresh = PickerDialogs.nowSeconds() - lastUpdateTime >= 10;
            }
            else {
                needRefresh = true;
            }
        }
        else {
            // Reached only when now is before the day's start from parseDate, that is a future
            // date; the stored row is then reused whatever its age.
            needRefresh = false;
        }

        if (needRefresh) {

            // Read data from OS
            ArrayList<UsageEventInfo> usageEvents = (ArrayList<UsageEventInfo>) UsageDatabase.getInstance().queryUsageEvents(stats.usrId, context, PickerDialogs.parseDate(stats.usageDate), PickerDialogs.dayEndSeconds(stats.usageDate));
            // First pass: the time of the first ACTIVITY_RESUMED event of a non-excluded app, in
            // the order the query returns events; 0 when there is none.
            long resumedTs = 0;
            for (UsageEventInfo usageEvent : usageEvents) {
                if (AppInfoHelper.isExcludedApp(context, usageEvent.getPackageName())) {
                    continue;
                }
                if (usageEvent.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                    resumedTs = usageEvent.getTimeSeconds();
                    break;
                }
            }
            stats.startTime = resumedTs;


            // Get the last time of last usage event
            resumedTs = 0;
            // This pass has no break, so it keeps the last such ACTIVITY_RESUMED time, again 0
            // when there is none; the end time is a resume, not a pause.
            usageEvents = (ArrayList<UsageEventInfo>) UsageDatabase.getInstance().queryUsageEvents(stats.usrId, context, PickerDialogs.parseDate(stats.usageDate), PickerDialogs.dayEndSeconds(stats.usageDate));
            for (UsageEventInfo usageEvent : usageEvents) {
                if (AppInfoHelper.isExcludedApp(context, usageEvent.getPackageName())) {
                    continue;
                }
                if (usageEvent.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                    resumedTs = usageEvent.getTimeSeconds();
                }
            }
            stats.endTime = resumedTs;

            // Get open (or unlock) count today
            int unlockCount = 0;
            // Every KEYGUARD_HIDDEN event counts as an unlock; unlike the resume passes, events
            // are not filtered by excluded app.
            usageEvents = (ArrayList<UsageEventInfo>) UsageDatabase.getInstance().queryUsageEvents(stats.usrId, context, PickerDialogs.parseDate(stats.usageDate), PickerDialogs.dayEndSeconds(stats.usageDate));
            for (UsageEventInfo usageEvent : usageEvents) {
                if (usageEvent.eventType == UsageEvents.Event.KEYGUARD_HIDDEN) {
                    unlockCount++;
                }
            }
            stats.openCount = unlockCount;

            // Calculate activity duration
            int screenDuration = 0;
            long periodStart = PickerDialogs.parseDate(stats.usageDate);
            long periodEnd = PickerDialogs.dayEndSeconds(stats.usageDate);
            long now = PickerDialogs.nowSeconds();
            // When now is not after the day's start, the pairing is skipped and duration stays 0.
            if (now > periodStart) {
                usageEvents = (ArrayList<UsageEventInfo>) UsageDatabase.getInstance().queryUsageEvents(stats.usrId, context, PickerDialogs.parseDate(stats.usageDate), PickerDialogs.dayEndSeconds(stats.usageDate));
                long lastScreenOn = 0;
                // Pairs each KEYGUARD_HIDDEN with the next KEYGUARD_SHOWN. With P the day's start,
                // events HIDDEN P+100, SHOWN P+160, SHOWN P+400, HIDDEN P+500 and now P+530 give
                // 60, then 400 for the unmatched SHOWN counted from P, then 30 for the still-open
                // interval: 490 in all.
                for (UsageEventInfo usageEvent : usageEvents) {
                    // Unlocked from KEYGUARD_HIDDEN until the next KEYGUARD_SHOWN
                    if (usageEvent.eventType == UsageEvents.Event.KEYGUARD_HIDDEN) {
                        // Two HIDDEN events in a row: the earlier start is logged and dropped, and
                        // the interval counts from the later one.
                        if (lastScreenOn > 0) {
                            Log.w("a", "Miss KEYGUARD_SHOWN event: " + lastScreenOn);
                        }

                        lastScreenOn = usageEvent.getTimeSeconds();
                    }
                    else if (usageEvent.eventType == UsageEvents.Event.KEYGUARD_SHOWN) {
                        long offTime = usageEvent.getTimeSeconds();
                        if (lastScreenOn <= 0) {
                            Log.w("a", "Miss KEYGUARD_HIDDEN event: " + offTime);
                            // A SHOWN with no open HIDDEN counts from the day's start, covering a
                            // device already unlocked when the day began.
                            lastScreenOn = periodStart;
                        }

                        // The compound += narrows the long difference to int; resetting
                        // lastScreenOn to 0 marks that no interval is open.
                        screenDuration += offTime - lastScreenOn;
                        lastScreenOn = 0;
                    }
                }

                // An interval still open after the last event is closed at now while the day is
                // running, or at the day's end for a past day.
                if (lastScreenOn > 0) {
                    if (now <= periodEnd) {
                        screenDuration += now - lastScreenOn;
                    }
                    else {
                        screenDuration += periodEnd - lastScreenOn;
                    }
                }
            }
            stats.duration = screenDuration;


            // Access usage event stats from OS
            if (UsageStatsUtil.isEventAndStatMode()) {
                long userId = stats.usrId;
                String date = stats.usageDate;
                UsageDatabase usageDatabase = UsageDatabase.getInstance();
                long eventStart = PickerDialogs.parseDate(date);
                long eventEnd = PickerDialogs.dayEndSeconds(date);
                Objects.requireNonNull(usageDatabase);
                ArrayList<EventStatsInfo> eventStats = new ArrayList<>();
                UsageStatsManager manager = UsageStatsUtil.getUsageStatsManager(context);
                // With no UsageStatsManager nothing is fetched, but rows already stored for the
                // day are still read back below.
                if (manager != null) {
                    List<EventStats> osEventStats = new ArrayList<>();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // queryEventStats exists only from API 28, so on older releases the list
                        // stays empty. Math.min clamps both bounds to now, so for today the range
                        // runs from the day's start to now and for a future day both bounds equal
                        // now.
                        long currentTime = PickerDialogs.nowSeconds();
                        // Both bounds are clamped to now and converted from seconds to
                        // milliseconds.
                        osEventStats = manager.queryEventStats(UsageStatsManager.INTERVAL_DAILY, Math.min(currentTime, eventStart) * 1000L, Math.min(currentTime, eventEnd) * 1000L);
                    }
                    for (EventStats osEventStat : osEventStats) {
                        EventStatsInfo eventStatsInfo = new EventStatsInfo(osEventStat);
                        // Keep only stats that start and end on the same date
                        if (!PickerDialogs.formatDate(eventStatsInfo.firstTimeStamp).equals(PickerDialogs.formatDate(eventStatsInfo.lastTimeStamp))) {
                            // Stats spanning two dates are only logged, with type, times, count
                            // and total, and are neither stored nor used.
                            Log.w("a",
                                    new StringBuilder("Invalid event stat from os: ")
                                    .append(String.format("%s,%s,%s,%s,%d,%d", UsageStatsUtil.getEventName(eventStatsInfo.eventType), PickerDialogs.formatDateTime(eventStatsInfo.firstTimeStamp),
                                    PickerDialogs.formatDateTime(eventStatsInfo.lastTimeStamp), PickerDialogs.formatDateTime(eventStatsInfo.lastEventTime), Integer.valueOf(eventStatsInfo.count), Long.valueOf(eventStatsInfo.totalTime)))
                                    .toString());
                        }
                        else {
                            eventStats.add(eventStatsInfo);
                        }
                    }
                }
                if (eventStats.size() > 0) {
                    SQLiteDatabase sqLiteDatabase = DbHelper.getInstance().getWritableDatabase();

                    // INSERT OR REPLACE swaps out any stored row that conflicts on a unique
                    // constraint; the nine bindings below follow the column list in order, with
                    // event_date taken from firstTimeText.
                    String replaceEvent = "INSERT OR REPLACE INTO t_os_usage_event_stat(usr_id, event_date, event_type, first_ts, last_ts, last_event_ts, count, total_time, client_db_create_time) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)";
                    SQLiteStatement eventStatement = sqLiteDatabase.compileStatement(replaceEvent);

                    // Database optimization for bulk insert
                    sqLiteDatabase.beginTransaction();

                    // All rows go in one transaction: setTransactionSuccessful is reached only if
                    // every execute succeeds, so on an exception endTransaction rolls back the
                    // whole batch, and the statement is closed either way.
                    try {
                        for (EventStatsInfo event : eventStats) {
                            // clearBindings drops the previous row's values before the same
                            // compiled statement is reused.
                            eventStatement.clearBindings();
                            eventStatement.bindLong(1, event.usrId);
                            eventStatement.bindString(2, event.firstTimeText);
                            eventStatement.bindLong(3, event.eventType);
                            eventStatement.bindLong(4, event.firstTimeStamp);
                            eventStatement.bindLong(5, event.lastTimeStamp);
                            eventStatement.bindLong(6, event.lastEventTime);
                            eventStatement.bindLong(7, event.count);
                            eventStatement.bindLong(8, event.totalTime);
                            eventStatement.bindString(9, PickerDialogs.nowDateTime());
                            eventStatement.execute();
                        }
                        sqLiteDatabase.setTransactionSuccessful();
                    }
                    finally {
                        // End the transaction
                        sqLiteDatabase.endTransaction();
                        eventStatement.close();
                    }
                }

                int unlockCountFromOs = 0;
                String eventStartDate = PickerDialogs.formatDate(eventStart);
                String eventEndDate = PickerDialogs.formatDate(eventEnd);
                final String[] eventColumns = null;
                final String eventSelection = "usr_id = ? and event_date >= ? and event_date <= ?";
                final String[] selectionArgs = {String.valueOf(userId), eventStartDate, eventEndDate};
                final String orderBy = "stat_id asc";

                final ArrayList<EventStatsInfo> eventStatsInfoStats = new ArrayList<>();

                SQLiteDatabase eventDb = DbHelper.getInstance().getReadableDatabase();
                // Rows are read back for the string range formatDate(start) to formatDate(end), so
                // rows stored by earlier refreshes count as well as the ones just written.
                Cursor eventCursor = eventDb.query("t_os_usage_event_stat", eventColumns, eventSelection, selectionArgs, null, null, orderBy);
                while(eventCursor.moveToNext()) {
                    EventStatsInfo existingEventStats = new EventStatsInfo();
                    long statId = eventCursor.getLong(eventCursor.getColumnIndexOrThrow("stat_id"));
                    existingEventStats.usrId = eventCursor.getLong(eventCursor.getColumnIndexOrThrow("usr_id"));
                    existingEventStats.firstTimeText = eventCursor.getString(eventCursor.getColumnIndexOrThrow("event_date"));
                    existingEventStats.eventType = eventCursor.getInt(eventCursor.getColumnIndexOrThrow("event_type"));
                    existingEventStats.firstTimeStamp = eventCursor.getLong(eventCursor.getColumnIndexOrThrow("first_ts"));
                    existingEventStats.lastTimeStamp = eventCursor.getLong(eventCursor.getColumnIndexOrThrow("last_ts"));
                    existingEventStats.lastEventTime = eventCursor.getLong(eventCursor.getColumnIndexOrThrow("last_event_ts"));
                    existingEventStats.count = eventCursor.getInt(eventCursor.getColumnIndexOrThrow("count"));
                    existingEventStats.totalTime = eventCursor.getLong(eventCursor.getColumnIndexOrThrow("total_time"));
                    String clientDbCreateTime = eventCursor.getString(eventCursor.getColumnIndexOrThrow("client_db_create_time"));

                    eventStatsInfoStats.add(existingEventStats);
                }
                eventCursor.close();

                // The first KEYGUARD_HIDDEN row in ascending stat_id order supplies the count;
                // later rows of that type are ignored.
                for (EventStatsInfo eventStatsInfo : eventStatsInfoStats) {
                    if (eventStatsInfo.eventType == UsageEvents.Event.KEYGUARD_HIDDEN) {
                        unlockCountFromOs = eventStatsInfo.count;
                        break;
                    }
                }
                // A zero or absent OS count leaves the count from KEYGUARD_HIDDEN events in place.
                if (unlockCountFromOs > 0) {
                    stats.openCount = unlockCountFromOs;
                }


                // Access usage stats from OS
                long statsUserId = stats.usrId;
                String usageDate = stats.usageDate;
                UsageDatabase statsUsageDatabase = UsageDatabase.getInstance();
                long statsStart = PickerDialogs.parseDate(usageDate);
                long statsEnd = PickerDialogs.dayEndSeconds(usageDate);
                Objects.requireNonNull(statsUsageDatabase);
                // The OS daily usage stats for the day are passed to saveUsageStats before
                // t_os_usage_stat is read back for the same user and date range.
                UsageStatsReader.saveUsageStats(UsageStatsReader.getUsageStats(context, UsageStatsManager.INTERVAL_DAILY, statsStart, statsEnd));
                String startDate = PickerDialogs.formatDate(statsStart);
                String endDate = PickerDialogs.formatDate(statsEnd);

                final String[] statsColumns = null;
                final String statsSelection = "usr_id = ? and usage_date >= ? and usage_date <= ?";
                final String[] statsSelectionArgs = {String.valueOf(statsUserId), startDate, endDate};
                final String statsOrderBy = "stat_id asc";

                ArrayList<UsageStatsInfo> usageStatsInfoStats = new ArrayList<>();

                SQLiteDatabase statsDb = DbHelper.getInstance().getReadableDatabase();
                Cursor statsCursor = statsDb.query("t_os_usage_stat", statsColumns, statsSelection, statsSelectionArgs, null, null, statsOrderBy);
                while(statsCursor.moveToNext()) {
                    usageStatsInfoStats.add(UsageStatsInfo.fromCursor(statsCursor));
                }
                statsCursor.close();

                int totalOsUsageSeconds = 0;
                for (UsageStatsInfo usageStat : usageStatsInfoStats) {
                    String packageName = usageStat.getPackageName();
                    PackageManager packageManager = context.getPackageManager();
                    boolean installed;
                    try {
                        // getApplicationInfo throws NameNotFoundException for a package that is
                        // not installed, which is turned into false.
                        installed = packageManager.getApplicationInfo(packageName, 0) != null;
                    } catch (PackageManager.NameNotFoundException e) {
                        installed = false;
                    }
                    // Only count installed apps that can be launched
                    if (!installed || context.getPackageManager().getLaunchIntentForPackage(packageName) == null) {
                        continue;
                    }
                    // Each total is cast to int before adding; for example, a launchable app at
                    // 120 plus an uninstalled one at 300 gives 120.
                    totalOsUsageSeconds += (int) usageStat.totalTimeInForeground;
                }
                // Replaces the keyguard-based duration only when the sum is positive, so with no
                // qualifying package the earlier value stands.
                if (totalOsUsageSeconds > 0) {
                    stats.duration = totalOsUsageSeconds;
                }
            }

            // This stamp is what the 10-second check compares against at the next call.
            stats.calculateTime = PickerDialogs.nowDateTime();

            // Column keys match those read at the top of this method, so a later cached read
            // restores these same values.
            ContentValues statsContentValues = new ContentValues();
            statsContentValues.put("usr_id", stats.usrId);
            statsContentValues.put("usage_date", stats.usageDate);
            statsContentValues.put("first_usage_ts", stats.startTime);
            statsContentValues.put("last_usage_ts", stats.endTime);
            statsContentValues.put("unlock_count", stats.openCount);
            statsContentValues.put("usage_seconds", stats.duration);
            statsContentValues.put("calculate_time", stats.calculateTime);
            String updateTime = PickerDialogs.nowDateTime();
            statsContentValues.put("client_db_create_time", updateTime);

            // replace inserts the row, replacing any row that conflicts on the table's unique
            // constraints. statId and clientDbCreateTime are not written.
            DbHelper.getInstance().getWritableDatabase().replace("t_phone_usage_stat", null, statsContentValues);
        }
        else {
            // Cached branch: all nine fields are overwritten from the stored row, including usrId
            // and usageDate, which equal the values used to find it.
            stats.statId = existingStats.statId;
            stats.usrId = existingStats.usrId;
            stats.usageDate = existingStats.usageDate;
            stats.startTime = existingStats.startTime;
            stats.endTime = existingStats.endTime;
            stats.openCount = existingStats.openCount;
            stats.duration = existingStats.duration;
            stats.calculateTime = existingStats.calculateTime;
            stats.clientDbCreateTime = existingStats.clientDbCreateTime;
        }
    }
}
