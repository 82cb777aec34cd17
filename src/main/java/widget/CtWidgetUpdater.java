/*
 * Draws every course-table widget whose id is stored under WidgetId_Ct. showLoading shows each
 * widget's progress bar. updateWidgets rebuilds each widget from WidgetDataHolder, covering the
 * placeholder, week, date, counts, buttons, list adapter and click template, and then hides the
 * progress bar. Widgets change through partiallyUpdateAppWidget, so each call touches only the
 * views it sets. Button taps are sent back to CtWidget as broadcasts with fixed action names.
 */
package widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import app.storage.LocalPreferences;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.tab.main.MainActivity;
import cool.welearn.xsz.widget.ct.CtRemoteService;
import cool.welearn.xsz.widget.ct.CtWidget;

import java.text.SimpleDateFormat;
import java.util.Objects;

import picker.PickerDialogs;
import common.DateUtils;

public class CtWidgetUpdater {
    /**
     * Read once when the updater is built, so widgets added later are drawn only by a new updater.
     */
    public int[] widgetIds;//所有的widget的id
    public AppWidgetManager appWidgetManager;
    public Context context;


    public CtWidgetUpdater(Context context) {
        this.context = context;

        WidgetDataHolder widgetDataHolder = WidgetDataHolder.getInstance();
        int[] widgetIds = LocalPreferences.getInstance().getIntArray("WidgetId_Ct");
        // getInstance builds the holder here if it does not exist yet, and the check throws at
        // once if it returned null.
        Objects.requireNonNull(widgetDataHolder);//就是判断一下数据不为null
        this.widgetIds = widgetIds;

        appWidgetManager = AppWidgetManager.getInstance(this.context);
    }

    public PendingIntent createBroadcastIntent(String actionStr) {
        /*创建用于点击的pendingIntent*/
        Intent intent = new Intent(actionStr);//创建一个Intent
        ComponentName component = new ComponentName(this.context, CtWidget.class);
        intent.setComponent(component);
        // Intent matching includes the action, so each action name gets its own PendingIntent even
        // though the request code is 0 for all of them.
        return PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public PendingIntent createLaunchIntent() {
        Intent intent = new Intent(this.context, MainActivity.class);/*这里传入包名和任意需要跳转的Activity*/
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_UPDATE_CURRENT refreshes a matching PendingIntent that already exists, and
        // FLAG_IMMUTABLE stops a sender from filling in the intent.
        return PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }


    /**
     * Only the progress bar is set, so the rest of each widget keeps what it showed before.
     */
    public void showLoading() {
        for (int widgetId : this.widgetIds) {
            RemoteViews views = new RemoteViews(this.context.getPackageName(), R.layout.ct_widget);//初始化
            views.setViewVisibility(R.id.progressBar, View.VISIBLE);
            // 重要，log一下
            Log.i("f", "will update remote view: " + views.toString());
            appWidgetManager.partiallyUpdateAppWidget(widgetId, views);
        }
    }

    public void updateWidgets() {
        for (int widgetId : this.widgetIds) {
            updateOneWidgetView(widgetId);
        }
        // A second pass hides the progress bar once every widget has been rebuilt.
        for (int widgetId : this.widgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ct_widget);//初始化
            views.setViewVisibility(R.id.progressBar, View.INVISIBLE);
            // 重要，log一下
            Log.i("f", "will update remote view: " + views.toString());
            appWidgetManager.partiallyUpdateAppWidget(widgetId, views);
        }
        Log.i("f", "end updateOneWidgetView");
    }

    private void updateOneWidgetView(int widgetId) {
        Log.i("f", "begin updateOneWidgetView: " + widgetId);
        //更新操作
        RemoteViews views = new RemoteViews(this.context.getPackageName(), R.layout.ct_widget);//初始化

        /*
        hide placeHolder
         */
        WidgetDataHolder dataHolder = WidgetDataHolder.getInstance();
        // The placeholder is shown only when there are no courses and no reminders; 0 + 0 makes it
        // visible.
        boolean isBusy = (dataHolder.courseList.size() + dataHolder.remindList.size()) > 0;
        views.setViewVisibility(R.id.placeHolder, isBusy ? View.INVISIBLE : View.VISIBLE);
        views.setOnClickPendingIntent(R.id.placeHolder, createLaunchIntent());


        // weekIndex counts from zero, so index 0 shows 第1周.
        views.setTextViewText(R.id.weekHint, String.format("第%d周", WidgetDataHolder.getInstance().weekIndex + 1));
        views.setOnClickPendingIntent(R.id.weekHint, createLaunchIntent());


        WidgetDataHolder dataHolder1 = WidgetDataHolder.getInstance();
        Object[] dateAndWeekday = new Object[2];
        // Month and day are unpadded, so the seventh of March shows as 3/7.
        dateAndWeekday[0] = new SimpleDateFormat("M/d").format(PickerDialogs.toDate(dataHolder1.currentTime));
        // The weekday number from getWeekday indexes DateUtils.weekdayNames.
        dateAndWeekday[1] = DateUtils.weekdayNames.get(PickerDialogs.getWeekday(dataHolder1.currentTime));
        // The array fills the varargs, so its two values go into the two %s in order.
        views.setTextViewText(R.id.dateWeekdayHint, String.format("%s%s", dateAndWeekday));
        views.setOnClickPendingIntent(R.id.dateWeekdayHint, createLaunchIntent());


        WidgetDataHolder dataHolder2 = WidgetDataHolder.getInstance();
        // Two courses and one reminder show as 2课程 1提醒.
        views.setTextViewText(R.id.brief, String.format("%d课程 %d提醒", dataHolder2.courseList.size(), dataHolder2.remindList.size()));
        views.setOnClickPendingIntent(R.id.brief, createLaunchIntent());


        views.setOnClickPendingIntent(R.id.preDayButton, createBroadcastIntent("WidgetAction_Ct_TapPreDay"));
        views.setOnClickPendingIntent(R.id.nextDayButton, createBroadcastIntent("WidgetAction_Ct_TapNextDay"));
        views.setOnClickPendingIntent(R.id.refreshButton, createBroadcastIntent("WidgetAction_Ct_TapRefreshBtn"));

        // show datas
        final Intent intent = new Intent(this.context, CtRemoteService.class);
        intent.putExtra("appWidgetId", widgetId);
        // The data URI is built from the intent itself, so it includes the widget id. Intent
        // matching ignores extras but compares data, so each widget gets its own adapter and does
        // not share one.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        views.setRemoteAdapter(R.id.lvContent, intent);

        // set action
        final Intent clickIntent = new Intent(this.context, CtWidget.class);  //点击列表项时发给CtWidget的广播
        clickIntent.setAction("WidgetAction_Ct_TapCourseRemind");
        clickIntent.putExtra("appWidgetId", widgetId);
        // Same reason as for the adapter intent: the data URI keeps the templates of different
        // widgets from matching, since the request code is 0 for all of them.
        clickIntent.setData(Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME)));
        // FLAG_MUTABLE is required because each row's fill-in intent adds its extras to this
        // template.
        final PendingIntent clickPI = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        views.setPendingIntentTemplate(R.id.lvContent, clickPI);
        // 重要，log一下
        Log.i("f", "will update remote view: " + views.toString());
        appWidgetManager.partiallyUpdateAppWidget(widgetId, views);
        // Makes the list's factory run onDataSetChanged and reload its rows from WidgetDataHolder.
        appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.lvContent);
    }
}
