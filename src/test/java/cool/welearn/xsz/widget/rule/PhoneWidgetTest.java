/*
 * Tests the phone-usage widget. usageAccess sets the usage-stats app op for this app's uid.
 * placeAndWaitForDrawing places the widget and waits until the unlock text is drawn. With access
 * granted, keyguard events fed into the shadowed UsageStatsManager are counted into unlocks and
 * screen time. Without it, the texts read 未授权 and tapping the background opens RuleActivity.
 */
package cool.welearn.xsz.widget.rule;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import androidx.work.WorkInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.rule.rule.RuleActivity;
import cool.welearn.xsz.widget.WidgetTestBase;
import picker.PickerDialogs;
import store.WidgetIdStore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The phone-usage widget shows today's unlocks, screen time and score against the rule. */
public class PhoneWidgetTest extends WidgetTestBase {

    /**
     * The unlock text is empty until the first draw, so non-empty text means drawing has finished.
     */
    int placeAndWaitForDrawing() throws Exception {
        int id = place(PhoneWidget.class, 11);
        waitFor(() -> text(id, R.id.unlockCountValue).length() > 0);
        return id;
    }

    /**
     * Takes an AppOpsManager mode, such as MODE_ALLOWED or MODE_DEFAULT, for the usage-stats op.
     */
    void usageAccess(int mode) {
        shadowOf((AppOpsManager) context().getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context().getPackageName(), mode);
    }

    @Test
    public void withUsageAccessTheWidgetCountsTodaysUnlocksAndScreenTime() throws Exception {
        signIn("13800004444", 1);
        Context context = context();
        usageAccess(AppOpsManager.MODE_ALLOWED);
        long dayStart = PickerDialogs.todayStartSeconds();
        UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        // unlocked 00:10-00:40 and 01:00-01:10 today
        shadowOf(usage).addEvent("android", (dayStart + 600) * 1000, UsageEvents.Event.KEYGUARD_HIDDEN);
        shadowOf(usage).addEvent("android", (dayStart + 2400) * 1000, UsageEvents.Event.KEYGUARD_SHOWN);
        shadowOf(usage).addEvent("android", (dayStart + 3600) * 1000, UsageEvents.Event.KEYGUARD_HIDDEN);
        shadowOf(usage).addEvent("android", (dayStart + 4200) * 1000, UsageEvents.Event.KEYGUARD_SHOWN);

        int id = placeAndWaitForDrawing();

        assertEquals(WorkInfo.State.SUCCEEDED, queued("PhoneUsageWidget-OneTime").get(0).getState());
        // The placed id is recorded under WidgetId_Rule_PhoneUsage.
        assertArrayEquals(new int[]{id}, WidgetIdStore.getIds("WidgetId_Rule_PhoneUsage"));
        assertEquals("解锁：2次", text(id, R.id.unlockCountValue));
        assertEquals("已用：40分钟", text(id, R.id.usageTimeValue));
        // No rule is created in this test, and the score shows "--".
        assertEquals("得分：--", text(id, R.id.ruleScoreValue));
    }

    @Test
    public void withoutUsageAccessTheWidgetSaysSoAndOpensTheDashboard() throws Exception {
        signIn("13800004445", 1);
        // as on a phone where the user never opened usage access for the app
        usageAccess(AppOpsManager.MODE_DEFAULT);
        int id = placeAndWaitForDrawing();

        assertEquals("解锁：未授权", text(id, R.id.unlockCountValue));
        assertEquals("已用：未授权", text(id, R.id.usageTimeValue));
        tap(id, R.id.widgetBg);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RuleActivity.class.getName(), next.getComponent().getClassName());
    }
}
