/*
 * Checks the vendor push work done at start and by the push service. The first test makes the
 * device report a manufacturer string, opens the splash screen and checks three things: the
 * MiPushClient registration id became AccountManager's deviceToken, the notification channels
 * exist in their groups, and reportDevice stores that token in the server's device table. The
 * second test builds HonorPushService directly and feeds it an empty token, a data message and
 * null. It checks that the account's 32-character token survives and that nothing is posted. Each
 * test signs in first, and waitFor runs the main looper until server answers land.
 */
package app.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.hihonor.push.sdk.HonorPushDataMsg;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import app.account.AccountManager;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.engine.vendor.honor.HonorPushService;
import cool.welearn.xsz.page.common.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The vendor push set-up at start, the push token the server is told, and what a pushed notice does. */
public class AppBootstrapTest extends AppTestBase {

    @Test
    public void aXiaomiPhoneRegistersForPushMakesTheChannelsAndReportsItsToken() throws Exception {
        // Set before sign-in and start, so any code reading Build.MANUFACTURER during this test
        // sees this value.
        ShadowBuild.setManufacturer("Redmi");
        Context app = RuntimeEnvironment.getApplication();
        // as on a phone, where the main process is named after the package (Robolectric leaves it unset)
        app.getApplicationInfo().processName = app.getPackageName();
        // Leaves a session and institution 1 in AccountManager, as after a normal login.
        signIn("13800003401", 1);
        start(SplashActivity.class, new Intent());

        String regId = MiPushClient.getRegId(app);
        // Registration must have produced an id; null and "" both fail here.
        assertFalse(regId == null || regId.isEmpty());
        // The app keeps the registration id as the token it will report.
        assertEquals(regId, AccountManager.getInstance().deviceToken);
        NotificationManager system = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both time-management channels share one group and must post at high importance.
        for (String id : new String[]{"RemindNotify", "CourseNotify"}) {
            NotificationChannel channel = system.getNotificationChannel(id);
            assertEquals("TimeManagement", channel.getGroup());
            assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        }
        assertEquals("GeneralBiz", system.getNotificationChannel("GeneralBizEvent").getGroup());
        assertEquals("UsrBiz", system.getNotificationChannel("UsrBizEvent").getGroup());

        // The report goes out over the network, so the table row is only checked after waitFor
        // sees it keyed by this usrId.
        AccountManager.getInstance().reportDevice();
        waitFor(() -> server.table("device").containsKey(usrId));
        // The stored row carries the same token and the platform string "android".
        assertEquals(regId, server.table("device").get(usrId).get("deviceToken").getAsString());
        assertEquals("android", server.table("device").get(usrId).get("platform").getAsString());
    }

    @Test
    public void anHonorTokenIsKeptAndANoticeNeitherChangesItNorPostsANotification() throws Exception {
        signIn("13800003402", 1);
        // create() runs the service's onCreate, as the system would before delivering callbacks.
        HonorPushService service = Robolectric.buildService(HonorPushService.class).create().get();
        String token = AccountManager.getInstance().deviceToken;
        // Sign-in already left a 32-character token; later checks compare against this exact
        // value.
        assertEquals(32, token.length());

        // An empty new token must not overwrite the held one.
        service.onNewToken("");
        HonorPushDataMsg notice = new HonorPushDataMsg();
        notice.setMsgId("m1");
        // A data payload naming a business type and a remind id.
        notice.setData("{\"bizType\":\"NotifyRemind\",\"remindId\":7}");
        service.onMessageReceived(notice);
        // A null message must be tolerated without throwing.
        service.onMessageReceived(null);

        assertEquals(token, AccountManager.getInstance().deviceToken);
        NotificationManager system = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Neither message may leave a notification in the shadow's list.
        assertTrue(shadowOf(system).getAllNotifications().isEmpty());
    }
}
