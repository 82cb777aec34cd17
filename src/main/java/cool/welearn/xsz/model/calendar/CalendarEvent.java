/*
 * Holds one calendar entry in seconds-based fields and turns it into ContentValues rows for the
 * Android calendar provider. getEventCV builds the event row, and getRemindCV needs the id that
 * inserting that row yields, so the event must be inserted first.
 */
package cool.welearn.xsz.model.calendar;

import android.content.ContentValues;
import android.provider.CalendarContract;

public class CalendarEvent {
    private String title = "";
    private String description = "";
    private long occurTsStart = 0;//日程实际开始时间戳
    private long occurTsEnd = 0;//日程实际结束时间戳
    private boolean hasAlarm = true;
    private int remindMinutes = 0;//提醒时间距离日程开始时间，多少分钟前

    public String getDescription() {
        return description;
    }

    /**
     * calendarId selects the target calendar, and the event time zone is always Asia/Shanghai,
     * whatever the device zone is.
     */
    public ContentValues getEventCV(int calendarId) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.TITLE, getTitle());
        values.put(CalendarContract.Events.DESCRIPTION, getDescription());
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        // The provider expects epoch milliseconds, so stored seconds are scaled: 1700000000
        // becomes 1700000000000.
        values.put(CalendarContract.Events.DTSTART, getOccurTsStart()*1000L);
        values.put(CalendarContract.Events.DTEND, getOccurTsEnd()*1000L);
        // Written from hasAlarm, which is true by default, whether or not a reminder row is ever
        // built.
        values.put(CalendarContract.Events.HAS_ALARM, isHasAlarm());
        values.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");
        return values;
    }

    public long getOccurTsEnd() {
        return occurTsEnd;
    }

    public long getOccurTsStart() {
        return occurTsStart;
    }

    public ContentValues getRemindCV(long eventId) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Reminders.EVENT_ID, eventId);
        // Minutes before DTSTART; the default of 0 alerts at the start time itself.
        values.put(CalendarContract.Reminders.MINUTES, getRemindMinutes());
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        return values;
    }

    public int getRemindMinutes() {
        return remindMinutes;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasAlarm() {
        return hasAlarm;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasAlarm(boolean hasAlarm) {
        this.hasAlarm = hasAlarm;
    }

    public void setOccurTsEnd(long occurTsEnd) {
        this.occurTsEnd = occurTsEnd;
    }

    public void setOccurTsStart(long occurTsStart) {
        this.occurTsStart = occurTsStart;
    }

    public void setRemindMinutes(int remindMinutes) {
        this.remindMinutes = remindMinutes;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
