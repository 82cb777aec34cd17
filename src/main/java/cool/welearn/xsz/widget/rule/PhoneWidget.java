/*
 * Keeps the set of placed phone-usage widget ids in a shared store and triggers background refresh
 * work. Updates save the ids and schedule PhoneWorker under a fixed name, deletions remove the
 * ids, and a custom update broadcast schedules the same work.
 */
package cool.welearn.xsz.widget.rule;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Objects;

import work.WorkScheduler;

import store.WidgetIdStore;


public class PhoneWidget extends AppWidgetProvider {

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        Log.i(getClass().getSimpleName(), "onDeleted, recv id count: " + appWidgetIds.length);
        // The store key must match the one saveIds uses below, or deleted ids would stay recorded.
        WidgetIdStore.removeIds("WidgetId_Rule_PhoneUsage", appWidgetIds);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.i(getClass().getSimpleName(), "onUpdate, recv id count: " + appWidgetIds.length);

        WidgetIdStore.saveIds("WidgetId_Rule_PhoneUsage", appWidgetIds);
        WorkScheduler.schedule(context, "PhoneUsageWidget", PhoneWorker.class);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches the standard widget broadcasts to onUpdate and onDeleted, so
        // it must run before the custom action check.
        super.onReceive(context, intent);

        Log.i(getClass().getSimpleName(), "Recv broadcast event: " + intent.toString());
        String action = intent.getAction();
        // A broadcast with no action throws here instead of failing later in equals.
        Objects.requireNonNull(action);

        if (action.equals("WidgetAction_System_UpdateWidget")) {
            WorkScheduler.schedule(context, "PhoneUsageWidget", PhoneWorker.class);
        }
    }
}
