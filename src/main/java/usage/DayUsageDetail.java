/*
 * Holds one app's detail for a single day: the day bounds and date derived from a timestamp, an
 * AppUsage record for that app and date, and an event list that callers fill.
 */
package usage;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import picker.PickerDialogs;

public class DayUsageDetail {
    public long usrId;
    public String packageName;
    public String date;
    public long startTime;
    public long endTime;
    public AppUsage usage;
    public List<UsageEvent> events;

    public DayUsageDetail(final Context context, String pkgName, final long time) {
        this.usrId = AccountManager.getInstance().usrId;
        this.packageName = pkgName;
        this.date = PickerDialogs.formatDate(time);
        this.startTime = PickerDialogs.dayStartTime(time);
        this.endTime = PickerDialogs.dayEndTime(time);
        // Built after date is set, so the usage record carries the same date string as this
        // object.
        this.usage = new AppUsage(context, this.date, this.packageName);
        this.events = new ArrayList<>();
    }
}
