package usage;

import android.content.Context;

import app.account.AccountManager;
import appinfo.AppInfoHelper;
import constants.AppConstants;
import picker.PickerDialogs;

public class AppUsage {
    public long cacheTime;
    public long createdAt;
    public String key;
    public String packageName;
    public String label;
    public boolean enabled;
    public long startTime;
    public long endTime;
    public int openCount;
    public int totalDuration;
    public String category;
    public String alias;

    /**
     * Strings default to empty rather than null.
     */
    public AppUsage() {
        this.cacheTime = 0L;
        this.createdAt = 0L;
        this.key = "";
        this.packageName = "";
        this.label = "";
        this.enabled = false;
        this.startTime = 0L;
        this.endTime = 0L;
        this.openCount = 0;
        this.totalDuration = 0;
        this.category = "";
        this.alias = "";
    }

    public String prefixedStartTime(String prefix) {
        // Null when openCount is 0 or less; otherwise the prefix, a space, then the formatted
        // start time.
        return (this.openCount > 0) ? new StringBuilder(prefix).append(" ").append(this.startTimeText()).toString() : null;
    }
    public String startTimeText() {
        return PickerDialogs.formatTime(this.startTime);
    }

    /**
     * Same null rule as prefixedStartTime.
     */
    public String prefixedEndTime(String prefix) {
        return (this.openCount > 0) ? new StringBuilder(prefix).append(" ").append(this.endTimeText()).toString() : null;
    }
    public String endTimeText() {
        return PickerDialogs.formatTime(this.endTime);
    }

    public String summaryText() {
        // Fills in start time, end time, formatted total duration and open count, in that order.
        return String.format("时段  %s ~ %s\n统计  共%s，打开%d次", this.startTimeText(), this.endTimeText(), AppConstants.formatDuration(this.totalDuration), this.openCount);
    }

    public AppUsage(final Context context, final String key, final String pkgName) {
        this.cacheTime = 0L;
        this.createdAt = AccountManager.getInstance().usrId;
        this.key = key;
        this.packageName = pkgName;
        // The label and enabled state are read once here and not refreshed.
        this.label = AppInfoHelper.getAppLabel(context, this.packageName);
        this.enabled = AppInfoHelper.isExcludedApp(context, this.packageName);
        this.startTime = 0L;
        this.endTime = 0L;
        this.openCount = 0;
        this.totalDuration = 0;
        this.category = "";
        this.alias = "";
    }
}
