/*
 * Checks whether the app holds the usage-stats app-op and, when needed, shows a DialogX prompt.
 * Its confirm button goes to the usage-access settings and its other button to HelloRuleActivity.
 */
package app.usage;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import com.kongzue.dialogx.dialogs.MessageDialog;

public class UsageAccessHelper {

    public static boolean isUsageAccessGranted(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts as granted. MODE_DEFAULT, MODE_IGNORED and a missing
        // AppOpsManager all return false.
        return appOpsManager != null && appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public static void showUsageAccessDialog(Context context) {
        // Confirm wires to SettingsClickListener type 0 (settings screen) and cancel to
        // HelloRuleClickListener, in the argument order title, message, ok text, cancel text.
        MessageDialog dialog = new MessageDialog("请开启使用情况访问权限", "请在打开的界面里找到小书桌课表，并开启使用情况访问权限", "立即开启", "了解详情");
        dialog.setOkButton(new SettingsClickListener(context, 0));
        dialog.setCancelButton(new HelloRuleClickListener(context));
        dialog.show();
    }
}
