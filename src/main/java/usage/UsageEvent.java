/*
 * Holds a single usage event with its package, excluded flag, time in seconds and type. The
 * Context constructor copies these from a UsageEventInfo and asks AppInfoHelper whether the
 * package is excluded.
 */
package usage;

import android.content.Context;

import java.util.Objects;

import app.account.AccountManager;
import appinfo.AppInfoHelper;
import app.usage3.UsageEventInfo;

public class UsageEvent {
    public String packageName;
    public boolean excluded;
    public long eventTime;
    public int eventType;

    public UsageEvent() {
        this.eventType = 0;
        this.eventTime = 0L;
        this.excluded = false;
        this.packageName = "";
    }

    public UsageEvent(final Context context, final UsageEventInfo info) {
        // Throws when no current account instance exists, before any field is read.
        Objects.requireNonNull(AccountManager.getInstance());
        this.packageName = info.getPackageName();
        AppInfoHelper.getAppLabel(context, this.packageName);
        this.excluded = AppInfoHelper.isExcludedApp(context, this.packageName);
        this.eventTime = info.getTimeSeconds();
        this.eventType = info.eventType;
    }
}
