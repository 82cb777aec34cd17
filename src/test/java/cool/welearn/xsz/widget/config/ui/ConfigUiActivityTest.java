package cool.welearn.xsz.widget.config.ui;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Process;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cool.welearn.xsz.R;
import cool.welearn.xsz.widget.WidgetTestBase;
import cool.welearn.xsz.widget.config.base.ConfigBean;
import cool.welearn.xsz.widget.config.base.ConfigMgr;
import cool.welearn.xsz.widget.rule.PhoneConfigActivity;
import cool.welearn.xsz.widget.ct.CtWidget;
import cool.welearn.xsz.widget.friend.GroupPostWidget;
import cool.welearn.xsz.widget.friend.SinglePostWidget;
import cool.welearn.xsz.widget.punch.PunchWidget;
import cool.welearn.xsz.widget.rule.PhoneWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A widget's theme chosen on its look settings is stored for that widget and redrawn on the home screen. */
public class ConfigUiActivityTest extends WidgetTestBase {

    @Test
    public void chosenThemeIsSavedForTheWidgetAndRedrawsIt() throws Exception {
        signIn("13800007777", 1);
        shadowOf((AppOpsManager) context().getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context().getPackageName(), AppOpsManager.MODE_ALLOWED);
        int id = place(PhoneWidget.class, 41);
        waitFor(() -> text(id, R.id.unlockCountValue).length() > 0);
        // the placing draw is over before the theme changes, so it can't land after the new one
        waitFor(() -> {
            try {
                return queued("PhoneUsageWidget-OneTime").stream().allMatch(w -> w.getState().isFinished());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // from the widget's settings: 外观 opens the look settings of this widget
        PhoneConfigActivity settings = start(PhoneConfigActivity.class,
                new Intent().putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        click(settings, R.id.editGuiInfo);
        Intent look = nextStarted(settings);
        assertEquals(ConfigUiActivity.class.getName(), look.getComponent().getClassName());
        ConfigUiActivity page = Robolectric.buildActivity(ConfigUiActivity.class, look).setup().get();

        RecyclerView themes = page.findViewById(R.id.rvThemeList);
        themes.measure(0, 0);
        themes.layout(0, 0, 2000, 200);
        themes.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Android gives the explicit update broadcast to the phone widget's provider only; Robolectric hands it to
        // every provider whose filter matches, so the others are switched off as a phone would not wake them
        for (Class<?> other : new Class<?>[]{CtWidget.class, PunchWidget.class, GroupPostWidget.class, SinglePostWidget.class}) {
            context().getPackageManager().setComponentEnabledSetting(new ComponentName(context(), other),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
        click(page, R.id.btnSaveConfig);

        assertTrue(page.isFinishing());
        ConfigBean stored = ConfigMgr.getInstance().getWidgetConfigFromStorage(id);
        assertEquals(3, stored.getThemeIndex());
        // the placed widget is redrawn in the new background colour
        int themeBg = Color.parseColor("#FFFFE2B6");
        waitFor(() -> new PorterDuffColorFilter(themeBg, PorterDuff.Mode.SRC_ATOP).equals(
                ((ImageView) shadowOf(widgets()).getViewFor(id).findViewById(R.id.widgetBg)).getColorFilter()));
    }
}
