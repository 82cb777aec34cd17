package usage;

import app.account.AccountManager;
import constants.AppConstants;
import picker.PickerDialogs;

public class AppEventSummary {
    public long cacheTime;
    public long createdAt;
    public String packageName;
    public long startTime;
    public long endTime;
    public int openCount;
    public int duration;
    public String category;
    public String alias;

    public AppEventSummary() {
        this.cacheTime = 0L;
        this.createdAt = 0L;
        this.packageName = "";
        this.startTime = 0L;
        this.endTime = 0L;
        this.openCount = 0;
        this.duration = 0;
        this.category = "";
        this.alias = "";
    }

    /**
     * Null when openCount is 0 or less; otherwise the prefix, a space, then the formatted start
     * time.
     */
    public String prefixedStartTime(String prefix) {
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

    public String durationText() {
        return AppConstants.formatDuration(this.duration);
    }

    /**
     * Only packageName and createdAt take values; the other fields keep their defaults.
     */
    public AppEventSummary(final String pkgName) {
        this.cacheTime = 0L;
        this.createdAt = AccountManager.getInstance().usrId;
        this.packageName = pkgName;
        this.startTime = 0L;
        this.endTime = 0L;
        this.openCount = 0;
        this.duration = 0;
        this.category = "";
        this.alias = "";
    }
}
