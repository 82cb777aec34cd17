package constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * The option lists the pickers show (years, weeks, sections, clock hours and minutes, week
 * ranges) and a few small helpers that go with them.
 */
public class AppConstants {

    /** Academic years a table or grade can start or end in. */
    public static final ArrayList<String> yearList = range(2010, 2040, "%d");

    /** How many weeks a term has, as its row shows it; index i means i + 1 weeks. */
    public static final ArrayList<String> weekCountList = range(1, 30, "共%d周");

    /** The weeks of a term a course can take place in; its size is a new table's week count. */
    public static final ArrayList<String> weekList = range(1, 20, "第%d周");

    /** How many sections a day has, as its row shows it; index i means i + 1 sections. */
    public static final ArrayList<String> sectionCountList = range(1, 20, "共%d节");

    /** The sections of a day, index i meaning section i + 1. */
    public static final ArrayList<String> sectionNames = range(1, 20, "第%d节");

    /** Clock hours "00" to "23" of the time pickers. */
    public static final ArrayList<String> hours = range(0, 23, "%02d");

    /** Clock minutes "00" to "59" of the time pickers. */
    public static final ArrayList<String> minutes = range(0, 59, "%02d");

    /** Which weeks of its range a course takes place in. */
    public static final ArrayList<String> weekRangeNames = new ArrayList<>(Arrays.asList("全周", "单周", "双周"));

    /** Short names of the weekdays for a table's week header, index 0 = Monday. */
    public static final ArrayList<String> weekAbbrList = new ArrayList<>(
            Arrays.asList("一", "二", "三", "四", "五", "六", "日"));

    private static ArrayList<String> range(int from, int to, String pattern) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.CHINA, pattern, i));
        }
        return list;
    }

    /** A calendar set to now, in the device's zone. */
    public static Calendar newCalendar() {
        return Calendar.getInstance(Locale.CHINA);
    }

    /** A length of time in seconds as text: "1小时5分钟", "12分钟" or "40秒". */
    public static String formatDuration(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        }
        if (minutes > 0) {
            return minutes + "分钟";
        }
        return seconds + "秒";
    }
}
