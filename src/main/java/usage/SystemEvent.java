package usage;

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
    public boolean launchedFromApp;

    public SystemEvent() {
        this.appName = "";
        this.packageName = "";
        this.time = 0L;
        this.eventType = 0;
        this.launchedFromApp = false;
    }

    public String describe() {
        final int type = this.eventType;
        // Unknown types all share the generic label, so mergeDuplicates treats any two of them as
        // the same event. Type 1 picks its label from launchedFromApp.
        if (type == 1) {
            return this.launchedFromApp ? "应用启动" : "打开应用";
        }
        if (type == 2) {
            return "退出应用";
        }
        if (type == 17) {
            return "手机锁屏";
        }
        if (type == 18) {
            return "手机解锁";
        }
        if (type == 26) {
            return "关机";
        }
        if (type == 27) {
            return "开机";
        }
        return "系统事件";
    }

    public SystemEvent(final Context context, final UsageEventInfo info) {
        Objects.requireNonNull(AccountManager.getInstance());
        this.packageName = info.getPackageName();
        this.appName = AppInfoHelper.getAppLabel(context, this.packageName);
        this.time = info.getTimeSeconds();
        this.eventType = info.eventType;
        this.launchedFromApp = AppInfoHelper.isExcludedApp(context, this.packageName);
    }
}
