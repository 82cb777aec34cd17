package punchwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.team.TeamInfoBean;
import cool.welearn.xsz.widget.config.base.ConfigBean;
import cool.welearn.xsz.widget.config.base.ConfigMgr;
import cool.welearn.xsz.widget.punch.PunchRemoteService;
import cool.welearn.xsz.widget.punch.PunchWidget;
import keys.WidgetKeys;
import store.PunchStore;
import store.WidgetIdStore;
import team.TeamCache;

/**
 * Redraws the punch widgets: each shows today's segments of the team chosen for it, how many are
 * punched, and takes taps on a segment (punch) and on 刷新.
 */
public class PunchWidgetUpdater {

    /**
     * Loads every shown team's punch data afresh and redraws all punch widgets. The loading runs
     * on a worker thread when called from the main thread (e.g. the config screen).
     */
    public static void update(final Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread() {
                @Override
                public void run() {
                    updateNow(context);
                }
            }.start();
        } else {
            updateNow(context);
        }
    }

    public static void updateNow(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int widgetId : WidgetIdStore.getIds("WidgetId_Punch")) {
            long teamId = PunchStore.getInstance().getTeamId(WidgetKeys.keyOf(widgetId));
            if (teamId > 0) {
                try {
                    PunchDataCache.getInstance().loadTeam(teamId);
                } catch (RuntimeException e) {
                    // Offline or refused: the widget keeps showing the data cached before.
                    Log.w("PunchWidgetUpdater", "load team " + teamId, e);
                }
            }
            draw(context, manager, widgetId, teamId);
        }
    }

    /**
     * Draws one widget from the cached data of its team.
     */
    public static void draw(Context context, AppWidgetManager manager, int widgetId, long teamId) {
        ConfigBean config = ConfigMgr.getInstance().getWidgetConfig(widgetId, "Punch");
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.punch_widget);
        views.setInt(R.id.widgetBg, "setColorFilter", config.getBgColor_Total());
        views.setInt(R.id.widgetBg, "setImageAlpha", config.getBgColor_Total_Alpha());
        views.setTextColor(R.id.brief, config.getFgColor_Primary());
        views.setViewVisibility(R.id.progressBar, View.INVISIBLE);

        if (teamId <= 0) {
            views.setTextViewText(R.id.brief, "未选择团队");
            views.setTextViewText(R.id.placeHolder, "请在小组件设置中选择要打卡的团队");
        } else {
            TeamInfoBean team = TeamCache.getInstance().getTeamInfo(teamId);
            PunchDataCache cache = PunchDataCache.getInstance();
            int total = cache.todaySegments(teamId).size();
            int punched = cache.punchedCount(teamId);
            String name = team.getTeamName() == null ? "" : team.getTeamName();
            views.setTextViewText(R.id.brief, name + "  " + total + " / " + punched);
            views.setTextViewText(R.id.placeHolder, "今天没有打卡任务");
        }

        // The list rows come from PunchRemoteService; the data uri keeps one adapter per widget.
        Intent serviceIntent = new Intent(context, PunchRemoteService.class);
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        serviceIntent.putExtra("teamId", teamId);
        serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
        views.setRemoteAdapter(R.id.lvContent, serviceIntent);
        views.setEmptyView(R.id.lvContent, R.id.placeHolder);

        // A tap on a row fills in teamId and segmentId (PunchRemoteViewsFactory) and punches.
        Intent tapIntent = new Intent(context, PunchWidget.class);
        tapIntent.setAction("WidgetAction_Punch_TapSegment");
        views.setPendingIntentTemplate(R.id.lvContent, PendingIntent.getBroadcast(context, widgetId, tapIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));

        Intent refreshIntent = new Intent(context, PunchWidget.class);
        refreshIntent.setAction("WidgetAction_Punch_TapRefreshBtn");
        views.setOnClickPendingIntent(R.id.refreshButton, PendingIntent.getBroadcast(context, widgetId, refreshIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        manager.updateAppWidget(widgetId, views);
        manager.notifyAppWidgetViewDataChanged(widgetId, R.id.lvContent);
    }
}
