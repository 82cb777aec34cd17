/*
 * Mirrors the page's course table, open reminders or punch plans into one calendar of the phone's
 * calendar provider, keyed by account name, account type and a calendar NAME equal to
 * calendarType. sync builds the event list for its type and hands it to writeAsync. writeAsync and
 * close do their provider work on an io thread and then post back to the main thread to update
 * SynSettingManager, save it, end the loading state and refresh the hints. A write always deletes
 * the calendar and recreates it, so events from earlier syncs are never kept.
 */
package calendaraccount;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;

import cool.welearn.xsz.model.calendar.CalendarBase;
import cool.welearn.xsz.model.calendar.CalendarEvent;
import cool.welearn.xsz.model.cs.CourseScheduleBean;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.model.inst.SectionTimeItemBean;
import cool.welearn.xsz.model.punch.PunchPlanBean;
import cool.welearn.xsz.model.punch.PunchSegmentBean;
import cool.welearn.xsz.model.remind.RemindInfoBean;
import cool.welearn.xsz.model.remind.RemindInfoListResponse;
import cool.welearn.xsz.page.calendar.CalendarActivity;

import app.util.DialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.ErrorObserver;

import picker.PickerDialogs;

import remind.RemindService;

import synsetting.SynSettingManager;

/**
 * One of the app's calendars in the phone's calendar provider ("Ct", "Remind" or "Punch", see
 * CalendarBase): created on the first sync, filled with events, and deleted with all its events
 * when the user closes it. The caller must hold READ/WRITE_CALENDAR. Provider writes run off the
 * main thread; the page's loading state and hints are updated back on it.
 */
public class CalendarAccountHelper {

    public final CalendarActivity activity;
    /**
     * Chooses the account name and type and is stored as the calendar's NAME; every switch here
     * treats any value other than Ct or Remind as punch.
     */
    public final String calendarType;

    public CalendarAccountHelper(CalendarActivity activity, String calendarType) {
        this.activity = activity;
        this.calendarType = calendarType;
    }

    /**
     * Copies what this calendar is for into it: the in-use course table ("Ct"), the open
     * reminders, loaded first ("Remind"), or the punch plans the page loaded on resume ("Punch").
     */
    public void sync() {
        switch (calendarType) {
            case CalendarBase.CalendarType_Ct:
                activity.showLoading();
                // activity.ctInfo must be non-null: buildCtEvents reads it without a check, and
                // writeAsync reads its id and modify time again on completion.
                writeAsync(buildCtEvents(activity.ctInfo));
                break;
            case CalendarBase.CalendarType_Remind:
                activity.showLoading();
                RemindService service = RemindService.getInstance();
                // The events are built and written only inside handleSuccess, after the reminder
                // request has answered.
                service.schedule(service.getApi().getTodoReminds()).subscribe(new ErrorObserver<Object>() {
                    @Override
                    public void handleSuccess(Object response) {
                        List<RemindInfoBean> reminds = ((RemindInfoListResponse) response).getRemindList();
                        // A null list becomes empty, so the calendar is still recreated, with no
                        // events, and the sync time is still recorded.
                        writeAsync(buildRemindEvents(reminds == null ? new ArrayList<>() : reminds));
                    }

                    @Override
                    public void showError(String errorInfo) {
                        // On failure nothing is written and the remind sync time stays as it was;
                        // only the loading state shown above is ended.
                        activity.dismissLoading();
                        DialogUtils.showAlertDialog(activity, "提示", errorInfo);
                    }
                });
                break;
            default:
                // The check runs before showLoading, so returning here leaves no loading state to
                // dismiss.
                if (activity.punchInfo == null) {
                    DialogUtils.showAlertDialog(activity, "提示", "尚未获取到打卡信息");
                    return;
                }
                activity.showLoading();
                List<CalendarEvent> events = new ArrayList<>();
                for (PunchSegmentBean segment : activity.punchInfo.getPunchSegmentList()) {
                    PunchPlanBean plan = activity.punchInfo.getPunchPlan(segment.getPlanId());
                    // A segment whose plan id has no matching plan adds no events.
                    if (plan != null) {
                        events.addAll(segment.getCalendarEvent(plan));
                    }
                }
                writeAsync(events);
                break;
        }
    }

    /**
     * Deletes this calendar with its events and forgets its last sync time.
     */
    public void close() {
        activity.showLoading();
        // The provider delete stays off the main thread; settings, saving and view updates are
        // posted back to the main thread afterwards.
        Schedulers.io().scheduleDirect(() -> {
            deleteCalendar();
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                SynSettingManager manager = SynSettingManager.getInstance();
                switch (calendarType) {
                    case CalendarBase.CalendarType_Ct:
                        manager.synSetting.resetCtSyn();
                        break;
                    case CalendarBase.CalendarType_Remind:
                        manager.synSetting.resetRemindSyn();
                        break;
                    default:
                        manager.synSetting.resetPunchSyn();
                        break;
                }
                // The reset is kept only once saved.
                manager.save();
                activity.dismissLoading();
                refreshHints();
            });
        });
    }

    /**
     * Runs replaceEvents on an io thread, then records the sync on the main thread; the count
     * replaceEvents returns is ignored, so the sync time is stored even when no event was written.
     */
    public void writeAsync(List<CalendarEvent> events) {
        Schedulers.io().scheduleDirect(() -> {
            replaceEvents(events);
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                SynSettingManager manager = SynSettingManager.getInstance();
                long now = PickerDialogs.nowSeconds();
                switch (calendarType) {
                    case CalendarBase.CalendarType_Ct:
                        manager.synSetting.setCtSynTs(now);
                        // Stores which table, and which modify time of it, was written, read from
                        // activity.ctInfo at completion rather than when the events were built.
                        manager.synSetting.setCtId(activity.ctInfo.getCtId());
                        manager.synSetting.setCtVersion(activity.ctInfo.getLastModifyTime());
                        break;
                    case CalendarBase.CalendarType_Remind:
                        manager.synSetting.setRemindSynTs(now);
                        break;
                    default:
                        manager.synSetting.setPunchSynTs(now);
                        break;
                }
                manager.save();
                activity.dismissLoading();
                refreshHints();
            });
        });
    }

    /**
     * All three hints are refreshed whichever calendar changed.
     */
    public void refreshHints() {
        activity.refreshCtHint();
        activity.refreshRemindHint();
        activity.refreshPunchHint();
    }

    /**
     * -1 when this type's calendar does not exist yet.
     */
    public long findCalendarId() {
        ContentResolver resolver = activity.getContentResolver();
        // All three columns must match what ensureCalendar writes, or the calendar is not found
        // and a second one gets created.
        String selection = CalendarContract.Calendars.ACCOUNT_NAME + "=? AND "
                + CalendarContract.Calendars.ACCOUNT_TYPE + "=? AND " + CalendarContract.Calendars.NAME + "=?";
        String[] args = {CalendarBase.getAccountName(calendarType), CalendarBase.getAccountType(calendarType), calendarType};
        // try-with-resources closes the cursor, and a null cursor from the resolver is skipped
        // without error.
        try (Cursor cursor = resolver.query(Uri.parse(CalendarBase.Calendar_Url),
                new String[]{CalendarContract.Calendars._ID}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // With several matches, only the first row's id is used.
                return cursor.getLong(0);
            }
        }
        return -1;
    }

    /**
     * Returns the existing id, or inserts a new calendar and returns its id; -1 when the
     * provider's insert returns no URI.
     */
    public long ensureCalendar() {
        long calendarId = findCalendarId();
        if (calendarId >= 0) {
            return calendarId;
        }
        String accountName = CalendarBase.getAccountName(calendarType);
        String accountType = CalendarBase.getAccountType(calendarType);
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, calendarType);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                accountName + CalendarBase.getDisplayName(calendarType));
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.parseColor("#3D7EFF"));
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // The calendar's time zone is fixed, not taken from the device.
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, "Asia/Shanghai");
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // Only a sync adapter may create a calendar, so the insert goes through the adapter URI.
        Uri uri = Uri.parse(CalendarBase.Calendar_Url).buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                .build();
        Uri created = activity.getContentResolver().insert(uri, values);
        return created == null ? -1 : ContentUris.parseId(created);
    }

    /**
     * Removes this type's calendar; the provider deletes its events and alerts with it.
     */
    public void deleteCalendar() {
        long calendarId = findCalendarId();
        if (calendarId < 0) {
            return;
        }
        // The delete goes through the sync-adapter URI carrying the account, matching how
        // ensureCalendar inserts.
        Uri uri = ContentUris.withAppendedId(Uri.parse(CalendarBase.Calendar_Url), calendarId).buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CalendarBase.getAccountName(calendarType))
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarBase.getAccountType(calendarType))
                .build();
        activity.getContentResolver().delete(uri, null, null);
    }

    /**
     * Replaces the calendar's content with these events: the old calendar goes, a fresh one gets
     * every event plus its alert. Returns how many events were written.
     */
    public int replaceEvents(List<CalendarEvent> events) {
        // Deleting first means ensureCalendar always creates a fresh calendar, so no event from a
        // previous sync survives.
        deleteCalendar();
        long calendarId = ensureCalendar();
        // If creation failed, no event is inserted and 0 is returned.
        if (calendarId < 0) {
            return 0;
        }
        ContentResolver resolver = activity.getContentResolver();
        int written = 0;
        for (CalendarEvent event : events) {
            // The calendar id is narrowed to int for the event values.
            Uri eventUri = resolver.insert(Uri.parse(CalendarBase.Calendar_Url_Event), event.getEventCV((int) calendarId));
            if (eventUri == null) {
                // A failed event insert is not counted and gets no alert row.
                continue;
            }
            written++;
            if (event.isHasAlarm()) {
                // The alert row is tied to the new event through the id parsed from the URI the
                // insert returned.
                resolver.insert(Uri.parse(CalendarBase.Calendar_Url_Reminder), event.getRemindCV(ContentUris.parseId(eventUri)));
            }
        }
        return written;
    }

    /**
     * One event per class meeting of the table: every week of the term, every weekday, every
     * schedule on it, timed by the table's section times (begin of the first section to end of the
     * last), alerting 10 minutes ahead.
     */
    public static List<CalendarEvent> buildCtEvents(CtInfoBean ctInfo) {
        List<CalendarEvent> events = new ArrayList<>();
        List<SectionTimeItemBean> sections = ctInfo.getSectionJson().getSectionTimeList();
        for (int week = 0; week < ctInfo.getWeekCount(); week++) {
            for (int weekday = 0; weekday < 7; weekday++) {
                // Day start in seconds from the term's begin; week 1, weekday 2 gives beginTs + 9
                // × 86400 = beginTs + 777600. The 7L keeps the product in long.
                long dayTs = ctInfo.getBeginTs() + (week * 7L + weekday) * 86400L;
                for (CourseScheduleBean schedule : ctInfo.getScheduleListOnWeekday(week, weekday)) {
                    int begin = schedule.getBeginSectionIndex();
                    int end = schedule.getEndSectionIndex();
                    // Section indexes out of range or reversed skip the schedule; with 12 section
                    // times an end index of 12 is dropped.
                    if (begin < 0 || end >= sections.size() || begin > end) {
                        continue;
                    }
                    CalendarEvent event = new CalendarEvent();
                    event.setTitle(schedule.getCourseName());
                    event.setDescription(schedule.getCsHint_SectionAddress());
                    event.setHasAlarm(true);
                    event.setRemindMinutes(10);
                    // A first section beginning "08:00" gives a start of dayTs + 28800.
                    event.setOccurTsStart(dayTs + secondsOfDay(sections.get(begin).getBeginTime()));
                    event.setOccurTsEnd(dayTs + secondsOfDay(sections.get(end).getEndTime()));
                    events.add(event);
                }
            }
        }
        return events;
    }

    /**
     * One half-hour event per open reminder at its time, alerting at the start.
     */
    public static List<CalendarEvent> buildRemindEvents(List<RemindInfoBean> reminds) {
        List<CalendarEvent> events = new ArrayList<>();
        for (RemindInfoBean remind : reminds) {
            // A reminder with no time gets no event.
            if (remind.getOccurTs() == null) {
                continue;
            }
            CalendarEvent event = new CalendarEvent();
            event.setTitle(remind.getRemindName());
            event.setDescription(remind.getRemark());
            event.setHasAlarm(true);
            event.setRemindMinutes(0);
            event.setOccurTsStart(remind.getOccurTs());
            // 1800 seconds makes each event last half an hour.
            event.setOccurTsEnd(remind.getOccurTs() + 1800);
            events.add(event);
        }
        return events;
    }

    /**
     * "08:30" gives 30600; a malformed time counts as midnight.
     */
    public static long secondsOfDay(String time) {
        // A null time yields no parts and so counts as 0.
        String[] parts = time == null ? new String[0] : time.split(":");
        if (parts.length < 2) {
            return 0;
        }
        try {
            // Only hours and minutes count: "8:5" gives 29100, and "08:30:45" gives 30600 because
            // the seconds part is ignored.
            return Integer.parseInt(parts[0].trim()) * 3600L + Integer.parseInt(parts[1].trim()) * 60L;
        } catch (NumberFormatException e) {
            // Non-numeric hours or minutes count as midnight as well.
            return 0;
        }
    }
}
