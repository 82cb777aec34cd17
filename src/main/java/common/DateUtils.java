package common;

import java.util.ArrayList;
import java.util.Arrays;

import picker.PickerDialogs;

/**
 * Weekday names, index 0 = Monday ... 6 = Sunday.
 */
public class DateUtils {

    public static final ArrayList<String> weekdayNames = new ArrayList<>(
            Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六", "周日"));

    /** One-character names for narrow headers. */
    public static final ArrayList<String> shortWeekdayNames = new ArrayList<>(
            Arrays.asList("一", "二", "三", "四", "五", "六", "日"));

    /** The name of a weekday index; an index outside 0..6 gives "". */
    public static String weekdayName(int weekday) {
        return weekday >= 0 && weekday < weekdayNames.size() ? weekdayNames.get(weekday) : "";
    }

    /** The weekday name of a timestamp in seconds. */
    public static String formatWeekday(long seconds) {
        return weekdayName(PickerDialogs.getWeekday(seconds));
    }
}
