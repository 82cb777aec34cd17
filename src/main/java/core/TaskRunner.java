package core;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.widget.RemoteViews;

import app.rule.PhoneScoreRule;
import app.rule.PhoneUsageRuleStore;
import app.usage.UsageAccessHelper;
import app.usage2.UsageStatsRefresher;
import cool.welearn.xsz.R;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;
import cool.welearn.xsz.model.rule.RuleScoreBean;
import cool.welearn.xsz.page.rule.rule.RuleActivity;
import cool.welearn.xsz.widget.config.base.ConfigBean;
import cool.welearn.xsz.widget.config.base.ConfigMgr;
import picker.PickerDialogs;
import store.WidgetIdStore;
import usage.AppEventSummary;

/**
 * Redraws every placed phone-usage widget (PhoneWorker runs it off the main thread): today's
 * unlocks and minutes in use against the user's rule, and the latest score calculated for today,
 * each as a bar in the widget's configured colours. A tap opens the self-discipline dashboard.
 */
public class TaskRunner {

    public static void run(Context context) {
        int[] widgetIds = WidgetIdStore.getIds("WidgetId_Rule_PhoneUsage");
        if (widgetIds.length == 0) {
            return;
        }
        String today = PickerDialogs.currentDate();
        AppEventSummary usage = new AppEventSummary(today);
        boolean granted = UsageAccessHelper.isUsageAccessGranted(context);
        if (granted) {
            UsageStatsRefresher.getInstance().refreshUsage(context, usage);
        }
        PhoneUsageRuleBean rule = PhoneUsageRuleStore.getInstance().cachedRule;
        RuleScoreBean score = PhoneScoreRule.getInstance().scoreCache.get(today);

        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int widgetId : widgetIds) {
            ConfigBean config = ConfigMgr.getInstance().getWidgetConfig(widgetId, "Rule_Phone");
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.rule_phone_widget);
            views.setInt(R.id.widgetBg, "setColorFilter", config.getBgColor_Total());
            views.setInt(R.id.widgetBg, "setImageAlpha", config.getBgColor_Total_Alpha());

            int minutes = usage.duration / 60;
            int unlockMax = (rule != null && rule.getUnlockCount() > 0) ? rule.getUnlockCount() : 100;
            int minutesMax = (rule != null && rule.getUsageMinutes() > 0) ? rule.getUsageMinutes() : 240;
            drawCell(views, config, R.id.unlockCountBg, R.id.unlockCountProgress, R.id.unlockCountValue,
                    percent(usage.openCount, unlockMax),
                    granted ? String.format("解锁：%d次", usage.openCount) : "解锁：未授权");
            drawCell(views, config, R.id.usageTimeBg, R.id.usageTimeProgress, R.id.usageTimeValue,
                    percent(minutes, minutesMax),
                    granted ? String.format("已用：%d分钟", minutes) : "已用：未授权");
            // The cache holds the last score of a date under any rule (a team's too), so only
            // one of the user's own rule counts here.
            boolean hasScore = score != null && score.hasCalculatedScore()
                    && (rule == null || score.getPhoneUsageRuleId() == rule.getRuleId());
            drawCell(views, config, R.id.ruleScoreBg, R.id.ruleScoreProgress, R.id.ruleScoreValue,
                    hasScore ? percent(score.getScoreFinal(), 100) : 0,
                    hasScore ? String.format("得分：%d分", score.getScoreFinal()) : "得分：--");

            Intent intent = new Intent(context, RuleActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, widgetId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.widgetBg, pendingIntent);
            manager.updateAppWidget(widgetId, views);
        }
    }

    public static void drawCell(RemoteViews views, ConfigBean config, int bgId, int progressId, int valueId,
                                int progress, String text) {
        views.setInt(bgId, "setColorFilter", config.getBgColor_DataUnit());
        views.setInt(bgId, "setImageAlpha", config.getBgColor_DataUnit_Alpha());
        views.setProgressBar(progressId, 100, progress, false);
        // Bar colours can be set on a widget only from API 31; older launchers keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            views.setColorStateList(progressId, "setProgressTintList", ColorStateList.valueOf(config.getBgColor_Control()));
            views.setColorStateList(progressId, "setProgressBackgroundTintList", ColorStateList.valueOf(config.getBgColor_DataUnit()));
        }
        views.setTextViewText(valueId, text);
        views.setTextColor(valueId, config.getFgColor_Fill());
    }

    /** value as a share of max in percent, capped at 100. */
    public static int percent(int value, int max) {
        return Math.min(100, Math.max(0, value * 100 / Math.max(1, max)));
    }
}
