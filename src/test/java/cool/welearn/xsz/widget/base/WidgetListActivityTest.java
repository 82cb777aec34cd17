/*
 * Checks the widget list page. Adding the course-table widget through a pin request places exactly
 * one instance, and coming back to the page then shows a dialog saying it was installed. A
 * settings button opens the placed widget's config screen with that widget's id, or, when no such
 * widget is placed, starts nothing and shows a dialog asking the user to place one first. Both
 * tests sign in before they start the page.
 */
package cool.welearn.xsz.widget.base;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cool.welearn.xsz.R;
import cool.welearn.xsz.widget.WidgetTestBase;
import cool.welearn.xsz.widget.ct.CtConfigActivity;
import cool.welearn.xsz.widget.ct.CtWidget;
import helper.WidgetPermissionHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The widget page pins widgets to the home screen and opens the settings of placed ones. */
public class WidgetListActivityTest extends WidgetTestBase {

    /**
     * Reads the title view of the newest dialog; it throws a NullPointerException if no dialog has
     * been shown or that dialog has no such view.
     */
    static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void addPinsTheWidgetAndTellsOnReturnThatItIsPlaced() throws Exception {
        signIn("13800006666", 1);
        // the app keeps its pin receiver for the process; this test's application is a new process
        WidgetPermissionHelper.pinReceiver = null;
        // Lets the shadowed AppWidgetManager accept the pin request that the page's add button
        // makes.
        shadowOf(widgets()).setRequestPinAppWidgetSupported(true);
        // The controller is kept, not just the activity, so the test can pause and resume the page
        // below.
        ActivityController<WidgetListActivity> page = Robolectric.buildActivity(WidgetListActivity.class, new Intent()).setup();

        // the launcher places the widget and sends the app's success callback
        click(page.get(), R.id.ctAdd);
        assertEquals(1, widgets().getAppWidgetIds(new ComponentName(context(), CtWidget.class)).length);
        // The pause and resume stand in for the user going to the home screen and coming back; the
        // success dialog is checked only after that return.
        page.pause().resume();
        assertEquals("已成功安装，请返回手机桌面查看", dialogTitle());
    }

    @Test
    public void configOpensThePlacedWidgetsSettingsOrAsksToPlaceOneFirst() throws Exception {
        signIn("13800006667", 1);
        int id = place(CtWidget.class, 7);
        WidgetListActivity page = start(WidgetListActivity.class, new Intent());

        click(page, R.id.ctConfig);
        Intent next = nextStarted(page);
        assertEquals(CtConfigActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the comparison.
        assertEquals(id, next.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

        click(page, R.id.phoneConfig);
        // No phone widget is placed in this test, so its settings button must start no activity
        // and show the dialog instead.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("请添加小组件到桌面后再设置", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_subtitle)).getText().toString());
    }
}
