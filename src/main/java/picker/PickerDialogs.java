package picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.config.AppConfig;

import common.DateUtils;

import constants.AppConstants;

import cool.welearn.xsz.model.inst.InstBase;
import cool.welearn.xsz.model.remind.RemindBase;

/**
 * Date and time helpers shared by the screens (all timestamps are epoch seconds, local time),
 * the app's option/date/time pickers, and image loading.
 */
public class PickerDialogs {

    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_PATTERN = "HH:mm";

    /** Weekday names by weekday index, 0 = Monday. */
    public static final String[] WEEKDAY_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    // ---- now ----

    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String nowDateTime() {
        return formatDateTime(nowSeconds());
    }

    /** Today as "yyyy-MM-dd". */
    public static String currentDate() {
        return formatDate(nowSeconds());
    }

    /** The start (00:00:00) of today. */
    public static long todayStartSeconds() {
        return dayStartTime(nowSeconds());
    }

    // ---- formatting ----

    public static String formatDate(long seconds) {
        return format(DATE_PATTERN, seconds);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(date);
    }

    public static String formatDateTime(long seconds) {
        return format(DATE_TIME_PATTERN, seconds);
    }

    /** The clock time of a timestamp, "HH:mm". */
    public static String formatTime(long seconds) {
        return format(TIME_PATTERN, seconds);
    }

    /** Seconds after midnight as "HH:mm"; 30600 gives "08:30". */
    public static String formatSecondsAsTime(long secondsOfDay) {
        return minutesToTimeText((int) (secondsOfDay / 60));
    }

    /** Minutes after midnight as "HH:mm"; 510 gives "08:30". */
    public static String minutesToTimeText(int minutes) {
        return String.format(Locale.CHINA, "%02d:%02d", minutes / 60, minutes % 60);
    }

    public static Date toDate(long seconds) {
        return new Date(seconds * 1000);
    }

    private static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    // ---- parsing ----

    /** "HH:mm" (or "HH:mm:ss") to seconds after midnight; "08:30" gives 30600. */
    public static int timeToSeconds(String time) {
        return timeTextToMinutes(time) * 60;
    }

    /** "HH:mm" to minutes after midnight; "08:30" gives 510. */
    public static int timeTextToMinutes(String time) {
        String[] parts = time.trim().split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }

    /** "yyyy-MM-dd HH:mm:ss" to seconds; text that does not parse gives 0. */
    public static long parseDateTime(String text) {
        return parse(DATE_TIME_PATTERN, text);
    }

    /** "yyyy-MM-dd" to the seconds of that day's start; text that does not parse gives 0. */
    public static long parseDate(String date) {
        return parse(DATE_PATTERN, date);
    }

    /** The last second (23:59:59) of the day "yyyy-MM-dd". */
    public static long dayEndSeconds(String date) {
        return parseDate(date) + 86400 - 1;
    }

    private static long parse(String pattern, String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim()).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    // ---- days and weeks ----

    public static long dayStartTime(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    public static long dayEndTime(long seconds) {
        return dayStartTime(seconds) + 86400 - 1;
    }

    /** The start of the Monday of the week holding the timestamp. */
    public static long weekStartOf(long seconds) {
        long dayStart = dayStartTime(seconds);
        return dayStart - getWeekday(dayStart) * 86400L;
    }

    /** The start of the Monday of the week holding the day "yyyy-MM-dd". */
    public static long weekStartOf(String date) {
        return weekStartOf(parseDate(date));
    }

    /** The last second of the Sunday of the week holding the timestamp. */
    public static long weekEndOf(long seconds) {
        return weekStartOf(seconds) + 7 * 86400L - 1;
    }

    /** Today's weekday index, 0 = Monday ... 6 = Sunday. */
    public static int getWeekday() {
        return getWeekday(nowSeconds());
    }

    /** The weekday index of a timestamp, 0 = Monday ... 6 = Sunday. */
    public static int getWeekday(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        // Calendar counts Sunday as 1 and Saturday as 7.
        return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    /** The weekday name of the day "yyyy-MM-dd", such as "周三". */
    public static String getWeekday(String date) {
        return WEEKDAY_NAMES[getWeekday(parseDate(date))];
    }

    /**
     * How far a moment lies from now, for the remind lists: "已过期" when it has passed, else
     * the days, hours or minutes left.
     */
    public static String getTimeState(long occurTs) {
        long left = occurTs - nowSeconds();
        if (left < 0) {
            return "已过期";
        }
        if (left >= 86400) {
            return (left / 86400) + "天后";
        }
        if (left >= 3600) {
            return (left / 3600) + "小时后";
        }
        return Math.max(1, left / 60) + "分钟后";
    }

    // ---- clock times "HH:mm" ----

    /** Whether the clock time a lies strictly before b. */
    public static boolean isEarlier(String a, String b) {
        return timeTextToMinutes(a) < timeTextToMinutes(b);
    }

    /** Whether the clock time a lies before b or equals it. */
    public static boolean isNotLater(String a, String b) {
        return timeTextToMinutes(a) <= timeTextToMinutes(b);
    }

    // ---- misc ----

    /** A new unique id, used where a name must differ from every earlier one. */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    /** Whether a pixel is dark enough to count as a black line of a table picture. */
    public static boolean isBlack(int pixel) {
        int gray = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return Color.alpha(pixel) > 128 && gray < 128;
    }

    /**
     * The full address of a stored file. Paths the server gives relative to the file store are put
     * below the setting res.baseUrl (application.properties); full URLs stay as they are.
     */
    public static String getFileUrl(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = AppConfig.instance.properties.getProperty("res.baseUrl", "");
        if (base.isEmpty()) {
            return path;
        }
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        return base.endsWith("/") || path.startsWith("/") ? base + path : base + "/" + path;
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadDrawable(Context context, Drawable drawable, ImageView imageView) {
        Glide.with(context).load(drawable).into(imageView);
    }

    // ---- pickers ----

    /**
     * A one-wheel picker over items, starting on the item equal to current (else the first).
     * The listener gets the chosen index as its first option.
     */
    public static OptionsPickerView<String> showOptionPicker(Context context, String current,
            List<String> items, OnOptionsSelectListener listener) {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(context, listener).build();
        picker.setPicker(items);
        int index = current == null ? -1 : items.indexOf(current.trim());
        picker.setSelectOptions(Math.max(index, 0));
        return picker;
    }

    /** The same picker for a number shown as its digits, such as a repeat interval. */
    public static OptionsPickerView<String> showOptionPicker(Context context, int current,
            List<String> items, OnOptionsSelectListener listener) {
        return showOptionPicker(context, String.valueOf(current), items, listener);
    }

    /** Picks an academic year from AppConstants.yearList. */
    public static OptionsPickerView<String> createYearPicker(Context context, String current,
            OnOptionsSelectListener listener) {
        return showOptionPicker(context, current, AppConstants.yearList, listener);
    }

    /** Picks a term's week count from AppConstants.weekCountList. */
    public static OptionsPickerView<String> createWeekCountPicker(Context context, String current,
            OnOptionsSelectListener listener) {
        return showOptionPicker(context, current, AppConstants.weekCountList, listener);
    }

    /** Picks how many sections a day has, from AppConstants.sectionCountList. */
    public static OptionsPickerView<String> createMaxSectionPicker(Context context, String current,
            OnOptionsSelectListener listener) {
        return showOptionPicker(context, current, AppConstants.sectionCountList, listener);
    }

    /** Picks a section of the day from AppConstants.sectionNames. */
    public static OptionsPickerView<String> showSectionPicker(Context context, String current,
            OnOptionsSelectListener listener) {
        return showOptionPicker(context, current, AppConstants.sectionNames, listener);
    }

    /** Picks the weekday of a new course's schedule row (index 0 = Monday). */
    public static OptionsPickerView<String> showWeekPicker(Context context, String current,
            OnOptionsSelectListener listener) {
        return showWeekdayPicker(context, current, listener);
    }

    /** Picks a weekday from DateUtils.weekdayNames (index 0 = Monday). */
    public static OptionsPickerView<String> showWeekdayPicker(Context context, String current,
            OnOptionsSelectListener listener) {
        return showOptionPicker(context, current, DateUtils.weekdayNames, listener);
    }

    /** Picks a remind type by its hint text (RemindBase.RemindTypeHintList). */
    public static OptionsPickerView<String> showRemindTypePicker(Context context, String currentHint,
            OnOptionsSelectListener listener) {
        return showOptionPicker(context, currentHint, Arrays.asList(RemindBase.RemindTypeHintList), listener);
    }

    /** Picks an institution type by its hint text (InstBase.InstTypeHintList). */
    public static OptionsPickerView<String> showInstTypePicker(Context context, String currentHint,
            OnOptionsSelectListener listener) {
        return showOptionPicker(context, currentHint, Arrays.asList(InstBase.InstTypeHintList), listener);
    }

    /** Picks how many days ahead a remind shows on the home page (RemindBase.HomePreShowDayList). */
    public static OptionsPickerView<String> createPreShowPicker(Context context, int current,
            OnOptionsSelectListener listener) {
        List<String> items = new java.util.ArrayList<>();
        for (Integer days : RemindBase.HomePreShowDayList) {
            items.add(String.valueOf(days));
        }
        return showOptionPicker(context, String.valueOf(current), items, listener);
    }

    /**
     * Picks a clock time on two wheels (AppConstants.hours and minutes), starting on hour:minute;
     * the listener gets the hour index and the minute index.
     */
    public static OptionsPickerView<String> createTimePicker(Context context, String hour, String minute,
            OnOptionsSelectListener listener) {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(context, listener).build();
        picker.setNPicker(AppConstants.hours, AppConstants.minutes, null);
        int hourIndex = AppConstants.hours.indexOf(String.format(Locale.CHINA, "%02d", parseOr(hour)));
        int minuteIndex = AppConstants.minutes.indexOf(String.format(Locale.CHINA, "%02d", parseOr(minute)));
        picker.setSelectOptions(Math.max(hourIndex, 0), Math.max(minuteIndex, 0));
        return picker;
    }

    private static int parseOr(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Picks a day (year, month, day), starting on current or today. */
    public static TimePickerView createDatePicker(Context context, Date current, OnTimeSelectListener listener) {
        return buildDatePicker(context, current, listener, new boolean[]{true, true, true, false, false, false});
    }

    /** Picks a day and a clock time, starting on current or now. */
    public static TimePickerView createDateTimePicker(Context context, Date current, OnTimeSelectListener listener) {
        return buildDatePicker(context, current, listener, new boolean[]{true, true, true, true, true, false});
    }

    private static TimePickerView buildDatePicker(Context context, Date current, OnTimeSelectListener listener,
            boolean[] type) {
        Calendar calendar = Calendar.getInstance();
        if (current != null) {
            calendar.setTime(current);
        }
        return new TimePickerBuilder(context, listener).setType(type).setDate(calendar).build();
    }
}
