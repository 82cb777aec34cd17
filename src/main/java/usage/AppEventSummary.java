/*
 * Holds one day's event totals: the time span, the open count, the duration and timestamp strings.
 * It gives formatted views of them. The two labelled-time methods return null until at least one
 * open is counted, so callers can omit empty lines.
 */
package usage;

import app.account.AccountManager;
import constants.AppConstants;
import picker.PickerDialogs;

public class AppEventSummary {
    public long statId;
    public long usrId;
    public String usageDate;
    public long startTime;
    public long endTime;
    public int openCount;
    public int duration;
    public String calculateTime;
    public String clientDbCreateTime;

    /**
     * Starts with zero numbers and empty strings, so a new summary reads as "no activity".
     */
    public AppEventSummary() {
        this.statId = 0L;
        this.usrId = 0L;
        this.usageDate = "";
        this.startTime = 0L;
        this.endTime = 0L;
        this.openCount = 0;
        this.duration = 0;
        this.calculateTime = "";
        this.clientDbCreateTime = "";
    }

    public String prefixedStartTime(String prefix) {
        // Yields null when openCount is 0 or less; otherwise it joins the prefix, a space and the
        // formatted start time.
        return (this.openCount > 0) ? new StringBuilder(prefix).append(" ").append(this.startTimeText()).toString() : null;
    }

    public String startTimeText() {
        return PickerDialogs.formatTime(this.startTime);
    }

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
     * Only usageDate and usrId take values; the other fields keep their defaults.
     */
    public AppEventSummary(final String usageDate) {
        // usrId comes from the current account instance at construction time and is not updated
        // afterwards.
        this.statId = 0L;
        this.usrId = AccountManager.getInstance().usrId;
        this.usageDate = usageDate;
        this.startTime = 0L;
        this.endTime = 0L;
        this.openCount = 0;
        this.duration = 0;
        this.calculateTime = "";
        this.clientDbCreateTime = "";
    }
}
