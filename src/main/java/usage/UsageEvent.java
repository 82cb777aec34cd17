package usage;

import android.content.Context;

import java.util.Objects;

import app.account.AccountManager;
import appinfo.AppInfoHelper;
import app.usage3.UsageEventInfo;

public class UsageEvent {
    public String packageName;
    public boolean enabled;
    public long duration;
    public int count;

    /**
     * Defaults use an empty package name rather than null.
     */
    public UsageEvent() {
        this.count = 0;
        this.duration = 0L;
        this.enabled = false;
        this.packageName = "";
    }

    public UsageEvent(final Context context, final UsageEventInfo info) {
        // Throws NullPointerException when no AccountManager instance exists, before any field is
        // set.
        Objects.requireNonNull(AccountManager.getInstance());
        this.packageName = info.getPackageName();
        AppInfoHelper.getAppLabel(context, this.packageName);
        this.enabled = AppInfoHelper.isExcludedApp(context, this.packageName);
        this.duration = info.getTimeSeconds();
        this.count = info.eventType;
    }
}
