/*
 * Tests the class-notification settings screen. Each test signs in, opens the screen, waits until
 * its config has loaded with bizType NotifyCourse, sets rows through picker dialogs and submits.
 * It then checks what the fake server stored. The private pick helper drives any wheel picker: it
 * collects the picker's WheelView children depth-first and sets them in that order, so argument
 * positions follow the wheels' order in the view tree. The second test covers a device on which
 * the system notification permission is off.
 */
package cool.welearn.xsz.page.ct.set.notify;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import app.dialog.AlertDialog;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Class notification settings. */
public class CtNotifyActivityTest extends AppTestBase {

    @Test
    public void dailyClassNotificationsAreSavedWithTheTimeAndTheDayPicked() throws Exception {
        signIn("13800003201", 1);
        CtNotifyActivity notify = start(CtNotifyActivity.class, new Intent());
        waitFor(() -> "NotifyCourse".equals(notify.notifyConfig.getBizType()));
        // Picking row 1 of the frequency wheel selects daily mode, which shows the time and
        // content rows and hides the lead-time row.
        notify.mHetNotifyFrequency.value.performClick();
        pick(1);
        assertEquals("每日一次", notify.mHetNotifyFrequency.getRowValue());
        assertEquals(View.VISIBLE, notify.mHetNotifyTime.getVisibility());
        assertEquals(View.VISIBLE, notify.mHetNotifyContent.getVisibility());
        assertEquals(View.GONE, notify.mHetNotifyPreTime.getVisibility());
        notify.mHetNotifyTime.value.performClick();
        // Hour wheel then minute wheel: rows 21 and 30 show as 21:30, so these wheels' rows count
        // from zero.
        pick(21, 30);
        assertEquals("21:30", notify.mHetNotifyTime.getRowValue());
        notify.mHetNotifyContent.value.performClick();
        pick(1);
        assertEquals("次日课程", notify.mHetNotifyContent.getRowValue());
        notify.mAppNotifySwitch.setChecked(true);
        assertEquals("晴川课表APP会准时为你推送课程信息", notify.mAppNotifyTips.getText().toString());
        click(notify, R.id.btnSubmit);

        // Submitting saves and finishes the screen; the check reads the first record of the notify
        // table.
        waitFor(notify::isFinishing);
        JsonObject saved = server.table("notify").values().iterator().next();
        assertEquals("NotifyCourse", saved.get("bizType").getAsString());
        // Shown labels map to stored codes: 每日一次 to OncePerDay, 次日课程 to NextDay, and the switch
        // turned on to Enable.
        assertEquals("OncePerDay", saved.get("notifyFrequency").getAsString());
        assertEquals("21:30", saved.get("notifyTime").getAsString());
        assertEquals("NextDay", saved.get("notifyCourse").getAsString());
        assertEquals("Enable", saved.get("appNotifyStatus").getAsString());
    }

    /**
     * With notifications turned off through the shadow NotificationManager, the apply-privilege
     * row is visible, and submitting with the switch on shows a permission alert instead of
     * closing the screen.
     */
    @Test
    public void appNotificationsNeedTheSystemPermissionAndAskingForItReportsTheDevice() throws Exception {
        signIn("13800003202", 1);
        NotificationManager system = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(system).setNotificationsEnabled(false);
        // The device token is set before the screen starts, so the permission request can report
        // it to the server.
        AccountManager.getInstance().deviceToken = "token-of-this-phone";
        CtNotifyActivity notify = start(CtNotifyActivity.class, new Intent());
        waitFor(() -> "NotifyCourse".equals(notify.notifyConfig.getBizType()));
        assertEquals(View.VISIBLE, notify.mAppNotifyApplyPrivilege.getVisibility());
        notify.mAppNotifySwitch.setChecked(true);
        click(notify, R.id.btnSubmit);
        assertEquals("尚未开启APP通知的权限，请到手机里的设置开启APP通知权限",
                ((AlertDialog) ShadowDialog.getLatestDialog()).subtitleView.getText().toString());
        assertFalse(notify.isFinishing());

        click(notify, R.id.appNotifyApplyPrivilege);
        // Tapping the row opens the system's app notification settings and, asynchronously,
        // records this device under the user's id.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted(notify).getAction());
        waitFor(() -> server.table("device").containsKey(usrId));
        assertEquals("token-of-this-phone", server.table("device").get(usrId).get("deviceToken").getAsString());
        assertEquals("", server.table("notify").values().iterator().next().get("appNotifyStatus").getAsString());
    }

    /** Sets the wheels of the picker the screen opened and confirms it. */
    private static void pick(int... rows) {
        // Uses the newest dialog, so it must be called right after the tap that opened the picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        for (int i = 0; i < rows.length; i++) {
            // rows[i] goes to the i-th wheel found; wheels beyond the given rows keep their
            // current item, and more rows than wheels throws IndexOutOfBoundsException.
            wheels.get(i).setCurrentItem(rows[i]);
        }
        // The confirm button is found by its "submit" tag.
        picker.getWindow().getDecorView().findViewWithTag("submit").performClick();
    }

    /**
     * Walks the tree depth-first in child order and does not look inside a WheelView it has
     * already collected.
     */
    private static void collect(View view, List<WheelView> wheels) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }
}
