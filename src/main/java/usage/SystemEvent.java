/*
 * Describes one usage event for display and de-duplication. The Context constructor copies the
 * package, time and type from a UsageEventInfo and looks up the app's label and excluded flag.
 * describe maps the event type to a short Chinese label, and DayEvents.mergeDuplicates compares
 * those labels.
 */
package usage;

import android.app.usage.UsageEvents;
import android.content.Context;

import java.util.Objects;

import app.account.AccountManager;
import appinfo.AppInfoHelper;
import app.usage3.UsageEventInfo;

public class SystemEvent {
    public String packageName;
    public String appName;
    public long time;
    public int eventType;
    public boolean excludedApp;

    public SystemEvent() {
        this.appName = "";
        this.packageName = "";
        this.time = 0L;
        this.eventType = 0;
        this.excludedApp = false;
    }

    /**
     * The labels read: app launched, app opened, app exited, phone locked, phone unlocked,
     * shutdown, startup, and system event for every other type.
     */
    public String describe() {
        final int type = this.eventType;
        // Unknown types all share the generic label, so mergeDuplicates treats any two of them as
        // the same event. ACTIVITY_RESUMED picks its label from excludedApp.
        if (type == UsageEvents.Event.ACTIVITY_RESUMED) {
            return this.excludedApp ? "应用启动" : "打开应用";
        }
        if (type == UsageEvents.Event.ACTIVITY_PAUSED) {
            return "退出应用";
        }
        if (type == UsageEvents.Event.KEYGUARD_SHOWN) {
            return "手机锁屏";
        }
        if (type == UsageEvents.Event.KEYGUARD_HIDDEN) {
            return "手机解锁";
        }
        if (type == UsageEvents.Event.DEVICE_SHUTDOWN) {
            return "关机";
        }
        if (type == UsageEvents.Event.DEVICE_STARTUP) {
            return "开机";
        }
        return "系统事件";
    }

    public SystemEvent(final Context context, final UsageEventInfo info) {
        // Throws at once if there is no current account instance, before any field is set.
        Objects.requireNonNull(AccountManager.getInstance());
        this.packageName = info.getPackageName();
        this.appName = AppInfoHelper.getAppLabel(context, this.packageName);
        // Stores seconds, which matches the per-minute division used in mergeDuplicates.
        this.time = info.getTimeSeconds();
        this.eventType = info.eventType;
        this.excludedApp = AppInfoHelper.isExcludedApp(context, this.packageName);
    }
}
