package header;

import common.DateUtils;

/**
 * One cell of the week header: the weekday index (0 = Monday .. 6 = Sunday), its name and the
 * date it falls on in the shown week ("MM/dd").
 */
public class WeekDateHeader {
    public final int weekday;
    public final String weekdayName;
    public final String date;

    public WeekDateHeader(int weekday, String date) {
        this.weekday = weekday;
        this.weekdayName = DateUtils.weekdayName(weekday);
        this.date = date;
    }
}
