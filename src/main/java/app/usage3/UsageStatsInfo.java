package app.usage3;

import android.app.usage.UsageStats;
import android.os.Build;

import app.account.AccountManager;
import app.common.PickerDialogs;

public class UsageStatsInfo {

    public long createTime;
    public String firstTimeText;
    public String packageName;
    public long firstTimeStamp;
    public long lastTimeStamp;
    public long lastTimeUsed;
    public long totalTimeInForeground;
    public long lastTimeVisible;
    public long totalTimeVisible;
    public long lastForegroundServiceUsed;
    public long totalForegroundServiceUsed;

    public UsageStatsInfo() {
        reset();
    }

    /**
     * Returns "" instead of null.
     */
    public String getPackageName() {
        return packageName == null ? "" : packageName;
    }

    /**
     * Final because the constructors call it. It re-reads usrId on every reset.
     */
    public final void reset() {
        this.createTime = AccountManager.getInstance().usrId;
        this.firstTimeText = "";
        this.packageName = "";
        this.firstTimeStamp = 0;
        this.lastTimeStamp = 0;
        this.lastTimeUsed = 0;
        this.lastTimeVisible = 0;
        this.totalTimeInForeground = 0;
        this.totalTimeVisible = 0;
        this.lastForegroundServiceUsed = 0;
        this.totalForegroundServiceUsed = 0;
    }

    /**
     * All times are stored as whole seconds truncated from milliseconds, e.g. a total of 61999 ms
     * in the foreground gives 61.
     */
    public UsageStatsInfo(UsageStats usageStats) {
        reset();
        this.packageName = usageStats.getPackageName();
        this.firstTimeStamp = usageStats.getFirstTimeStamp() / 1000;
        this.firstTimeText = PickerDialogs.toTimeText(usageStats.getFirstTimeStamp() / 1000);
        this.lastTimeStamp = usageStats.getLastTimeStamp() / 1000;
        this.lastTimeUsed = usageStats.getLastTimeUsed() / 1000;
        this.totalTimeInForeground = usageStats.getTotalTimeInForeground() / 1000;
        // The visible and foreground-service getters exist only from API 29; below that these four
        // fields stay 0.
        if (Build.VERSION.SDK_INT >= 29) {
            this.lastTimeVisible = usageStats.getLastTimeVisible() / 1000;
            this.totalTimeVisible = usageStats.getTotalTimeVisible() / 1000;
            this.lastForegroundServiceUsed = usageStats.getLastTimeForegroundServiceUsed() / 1000;
            this.totalForegroundServiceUsed = usageStats.getTotalTimeForegroundServiceUsed() / 1000;
        }
    }
}
