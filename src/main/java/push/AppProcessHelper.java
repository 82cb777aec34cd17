/*
 * Tells whether the current process is the app's main process: it finds the running app process
 * with this pid and checks that its name equals the application's processName.
 */
package push;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.util.List;

public class AppProcessHelper {
    /**
     * Must be set before isMainProcess or HuaweiTokenThread runs, since both read it with no null
     * check.
     */
    public static Application application;
    public static volatile AppProcessHelper instance;
    public final boolean isMainProcess() {
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = application.getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        // If no entry matches both pid and name, as in a secondary process with a different name,
        // the loop ends and false is returned.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
