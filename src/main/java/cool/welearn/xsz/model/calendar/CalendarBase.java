/*
 * Maps the three calendar kinds to labels and supplies the system calendar provider URIs plus the
 * fixed account name and type used for the app's calendars.
 */
package cool.welearn.xsz.model.calendar;

import java.util.Objects;

public class CalendarBase {
    public static final String CalendarType_Ct = "Ct";
    public static final String CalendarType_Punch = "Punch";
    public static final String CalendarType_Remind = "Remind";

    /**
     * Content URIs of the provider's calendars, events and reminders tables; unlike the type
     * constants, these are not final.
     */
    public static String Calendar_Url = "content://com.android.calendar/calendars";
    public static String Calendar_Url_Event = "content://com.android.calendar/events";
    public static String Calendar_Url_Reminder = "content://com.android.calendar/reminders";


    /**
     * Switching on a null type throws NullPointerException, and any unknown type falls to the
     * default, which gives the same label as Remind.
     */
    public static String getBizName(String type) {
        switch (type) {
            case CalendarType_Ct:
                return "课表";
            case CalendarType_Punch:
                return "打卡";
            case CalendarType_Remind:
                return "待办";
            default:
                return "待办";
        }
    }

    /**
     * Returns exactly the same mapping as getBizName.
     */
    public static String getDisplayName(String type) {
        switch (type) {
            case CalendarType_Ct:
                return "课表";
            case CalendarType_Punch:
                return "打卡";
            case CalendarType_Remind:
                return "待办";
            default:
                return "待办";
        }
    }

    /**
     * The type is only null-checked, so every non-null type gets the same account name;
     * getAccountType below works the same way.
     */
    public static String getAccountName(String type) {
        Objects.requireNonNull(type);
        return "小书桌";
    }

    public static String getAccountType(String type) {
        Objects.requireNonNull(type);
        return "cool.welearn.xsz";
    }
}
