package punchwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import keys.WidgetKeys;
import store.PunchStore;
import store.WidgetIdStore;

/**
 * Redraws, from the cached data, every punch widget that shows one team (e.g. right after a punch
 * on it), without asking the server.
 */
public class PunchTeamTask implements Runnable {
    public final Context context;
    public final long teamId;

    public PunchTeamTask(Context context, long teamId) {
        this.context = context;
        this.teamId = teamId;
    }

    @Override
    public void run() {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int widgetId : WidgetIdStore.getIds("WidgetId_Punch")) {
            if (PunchStore.getInstance().getTeamId(WidgetKeys.keyOf(widgetId)) == teamId) {
                PunchWidgetUpdater.draw(context, manager, widgetId, teamId);
            }
        }
    }
}
