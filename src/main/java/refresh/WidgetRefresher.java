package refresh;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import component.ComponentUtils;

/**
 * Asks every placed widget of one type to redraw, by sending its provider the standard update
 * broadcast with the ids of those widgets (the provider's onUpdate then queues its work).
 */
public class WidgetRefresher {

    public static void refresh(Context context, String widgetType) {
        Class<?> providerClass = ComponentUtils.getProviderClass(widgetType);
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, providerClass));
        // nothing placed, nothing to redraw
        if (ids == null || ids.length == 0) {
            return;
        }
        Intent intent = new Intent(context, providerClass);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }
}
