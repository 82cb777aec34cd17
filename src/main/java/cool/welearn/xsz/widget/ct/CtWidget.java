/*
 * Drives a home-screen widget that shows courses and reminders for one day. Instance ids are
 * stored in local preferences under WidgetId_Ct: onUpdate adds the ids it receives and onDeleted
 * removes them. onUpdate then queues CtWorker to refresh the widget in the background. onReceive
 * handles the widget's own tap actions by changing the shared WidgetDataHolder singleton and
 * redrawing through WidgetUpdater.updateBiz. Because super.onReceive runs first, the system update
 * and delete broadcasts reach onUpdate and onDeleted before the custom switch sees them.
 */
package cool.welearn.xsz.widget.ct;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import codec.ByteCodec;

import cool.welearn.xsz.model.cs.CourseScheduleBean;
import cool.welearn.xsz.model.remind.RemindInfoBean;

import picker.PickerDialogs;

import java.util.Objects;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import remind.RemindService;

import app.storage.LocalPreferences;

import app.timetable.ParseUtils;

import widget.CtWidgetUpdater;
import widget.WidgetDataHolder;
import widget.WidgetRemindCallback;
import widget.WidgetUpdater;

public class CtWidget extends AppWidgetProvider {
    /**
     * Overwritten by each callback before use, so it carries no meaning between broadcasts.
     */
    public Context context;
    /**
     * Set only in onReceive; the tap handler reads its extras through it.
     */
    public Intent intent;

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        this.context = context;

        int[] inputIds = appWidgetIds;
        // The stored list is read, stripped of the deleted ids by ByteCodec.removeIds, and written
        // back under the same key that onUpdate extends.
        int[] finalIds = LocalPreferences.getInstance().getIntArray("WidgetId_Ct");
        finalIds = ByteCodec.removeIds(finalIds, inputIds);
        LocalPreferences.getInstance().putIntArray("WidgetId_Ct", finalIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // AppWidgetProvider dispatches the standard update and delete broadcasts from here. None
        // of those actions match a case below, so they pass through the switch untouched.
        super.onReceive(context, intent);

        String action = intent.getAction();
        Log.i("CtWidget", ParseUtils.newBuilderFrom("Recv broadcast event: ").append(action).toString());

        this.context = context;
        this.intent = intent;

        String action2 = intent.getAction();
        // A broadcast with no action throws here rather than being ignored.
        Objects.requireNonNull(action2);
        switch (action2){
            case "WidgetAction_Ct_TapRefreshBtn":
                WidgetUpdater.updateBiz(this.context);
                break;

            case "WidgetAction_Ct_TapPreDay":
                // move the shown day one day (in seconds) back
                WidgetDataHolder dataHolder = WidgetDataHolder.getInstance();
                // Example: a currentTime of 1000000 becomes 913600. The week index and weekday are
                // then recomputed from the new time, so all three agree before the redraw.
                dataHolder.currentTime = dataHolder.currentTime - 86400;
                dataHolder.weekIndex = dataHolder.ctInfo.getTsWeekIndex(dataHolder.currentTime);
                dataHolder.weekday = PickerDialogs.getWeekday(dataHolder.currentTime);
                WidgetUpdater.updateBiz(this.context);
                break;

            case "WidgetAction_Ct_TapNextDay":
                // move the shown day one day (in seconds) forward
                WidgetDataHolder dataHolder2 = WidgetDataHolder.getInstance();
                // Mirrors the previous-day case with the sign flipped; crossing into another week
                // changes the index that getTsWeekIndex returns.
                dataHolder2.currentTime = dataHolder2.currentTime + 86400;
                dataHolder2.weekIndex = dataHolder2.ctInfo.getTsWeekIndex(dataHolder2.currentTime);
                dataHolder2.weekday = PickerDialogs.getWeekday(dataHolder2.currentTime);
                WidgetUpdater.updateBiz(this.context);
                break;

            case "WidgetAction_Ct_TapCourseRemind":
                CourseScheduleBean courseScheduleBean = null;
                RemindInfoBean remindInfoBean = null;

                // ViewType picks which list the index refers to. A missing extra throws, and any
                // value other than Remind or Course does nothing.
                String courseOrRemind = this.intent.getStringExtra("ViewType");
                Objects.requireNonNull(courseOrRemind);
                switch (courseOrRemind) {
                    case "Remind":
                        // Defaults to 0 when absent. If the index is beyond the list, the size
                        // check leaves the bean null, so tapping an item that a later refresh
                        // removed changes nothing.
                        int remindIndex = this.intent.getIntExtra("remindIndex", 0);

                        WidgetDataHolder dataHolder3 = WidgetDataHolder.getInstance();
                        if (dataHolder3.remindList.size() > remindIndex) {
                            remindInfoBean = dataHolder3.remindList.get(remindIndex);
                        }

                        if (remindInfoBean != null) {
                            Log.i("CtWidget", ParseUtils.newBuilderFrom("tap remind ").append(remindInfoBean.getRemindName()).toString());

                            CtWidgetUpdater updater = new CtWidgetUpdater(this.context);
                            // The loading state is shown before the request is sent, and
                            // WidgetRemindCallback is handed the same updater for when the status
                            // call returns.
                            updater.showLoading();
                            // Requesting the opposite status makes each tap a toggle.
                            RemindService.getInstance().updateRemindStatus(remindInfoBean.getRemindId(), remindInfoBean.getOppositeStatus(), new WidgetRemindCallback(updater));
                        }
                        break;

                    case "Course":
                        int courseIndex = this.intent.getIntExtra("courseIndex", 0);

                        WidgetDataHolder dataHolder4 = WidgetDataHolder.getInstance();
                        if (dataHolder4.courseList.size() > courseIndex) {
                            courseScheduleBean = dataHolder4.courseList.get(courseIndex);
                        }

                        if (courseScheduleBean != null) {
                            // A course tap is only logged; no state changes and no redraw follows.
                            Log.i("CtWidget", ParseUtils.newBuilderFrom("tap course ").append(courseScheduleBean.getCourseName()).toString());
                        }
                        break;
                }

                break;
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        this.context = context;
        Log.i("CtWidget", ParseUtils.newBuilderFrom("onUpdate, recv id count: ").append(appWidgetIds.length).toString());

        int[] inputIds = appWidgetIds;
        int[] finalIds = LocalPreferences.getInstance().getIntArray("WidgetId_Ct");
        // ByteCodec.addIds merges the ids reported by the system into the stored list, so later
        // callbacks see each instance.
        finalIds = ByteCodec.addIds(finalIds, inputIds);
        LocalPreferences.getInstance().putIntArray("WidgetId_Ct", finalIds);

        Log.i("CtWorker", "enqueueTask_OneTime: start to enqueue task");
        OneTimeWorkRequest workRequest;
        // Both branches build the same CtWorker request with no constraints; they differ only in
        // the log line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Log.i("CtWorker", "enqueueTask_OneTime: new android. could run asap");
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(CtWorker.class);
            // not expedited: this WorkManager (2.7) with core 1.5 takes every device for pre-31 and fails expedited work
            // that gives no foreground notification; the job is not made expedited on that build either
            workRequest = builder
                            .addTag(ParseUtils.newBuilderFrom("CtWorker-OneTime-").append(PickerDialogs.nowSeconds()).toString())
                            .build();
        }
        else {
            Log.i("CtWorker", "enqueueTask_OneTime: old android. could run normal");
            workRequest = new OneTimeWorkRequest.Builder(CtWorker.class)
                            .addTag(ParseUtils.newBuilderFrom("CtWorker-OneTime-").append(PickerDialogs.nowSeconds()).toString())
                            .build();
        }

        // The unique name with REPLACE cancels a request still pending from an earlier onUpdate,
        // so a burst of updates ends in one refresh. The seconds in the tag let CtWorker's log
        // show which enqueue it is running.
        WorkManager.getInstance(context).enqueueUniqueWork("Ct-OneTime", ExistingWorkPolicy.REPLACE, workRequest);
    }
}
