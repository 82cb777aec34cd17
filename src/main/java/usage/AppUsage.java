/*
 * Records one app's usage for a day: who it belongs to, which package, its label and excluded
 * flag, the first and last times, the open count and the total duration. Both constructors set
 * every field. The context constructor also looks up the label and excluded state from the
 * package. The text methods format the times and totals for display.
 */
package usage;

import android.content.Context;

import app.account.AccountManager;
import appinfo.AppInfoHelper;
import constants.AppConstants;
import picker.PickerDialogs;

public class AppUsage {
    public long statId;
    public long usrId;
    public String usageDate;
    public String packageName;
    public String label;
    public boolean excluded;
    public long startTime;
    public long endTime;
    public int openCount;
    public int totalDuration;
    public String calculateTime;
    public String clientDbCreateTime;

    public AppUsage() {
        this.statId = 0L;
        this.usrId = 0L;
        this.usageDate = "";
        this.packageName = "";
        this.label = "";
        this.excluded = false;
        this.startTime = 0L;
        this.endTime = 0L;
        this.openCount = 0;
        this.totalDuration = 0;
        this.calculateTime = "";
        this.clientDbCreateTime = "";
    }

    /**
     * Returns null while openCount is not positive, so an unopened app yields no start line.
     */
    public String prefixedStartTime(String prefix) {
        return (this.openCount > 0) ? new StringBuilder(prefix).append(" ").append(this.startTimeText()).toString() : null;
    }
    public String startTimeText() {
        return PickerDialogs.formatTime(this.startTime);
    }

    public String prefixedEndTime(String prefix) {
        // Follows the same rule as prefixedStartTime, but for endTime.
        return (this.openCount > 0) ? new StringBuilder(prefix).append(" ").append(this.endTimeText()).toString() : null;
    }
    public String endTimeText() {
        return PickerDialogs.formatTime(this.endTime);
    }

    public String summaryText() {
        // Builds two display lines in Chinese. The first is the time span from start to end. The
        // second is the total formatted duration and the number of opens.
        return String.format("时段  %s ~ %s\n统计  共%s，打开%d次", this.startTimeText(), this.endTimeText(), AppConstants.formatDuration(this.totalDuration), this.openCount);
    }

    /**
     * The fields that take values are usrId from the current account, the date, the package name,
     * and the looked-up label and excluded state. All the rest stay zero or empty.
     */
    public AppUsage(final Context context, final String usageDate, final String pkgName) {
        this.statId = 0L;
        this.usrId = AccountManager.getInstance().usrId;
        this.usageDate = usageDate;
        this.packageName = pkgName;
        // The label and excluded state are read once here and not refreshed.
        this.label = AppInfoHelper.getAppLabel(context, this.packageName);
        this.excluded = AppInfoHelper.isExcludedApp(context, this.packageName);
        this.startTime = 0L;
        this.endTime = 0L;
        this.openCount = 0;
        this.totalDuration = 0;
        this.calculateTime = "";
        this.clientDbCreateTime = "";
    }
}
