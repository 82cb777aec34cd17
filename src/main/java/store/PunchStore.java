/*
 * Stores one team id per widget key in the shared LocalPreferences; getTeamId, saveTeamId and
 * remove all name the entry through prefKey.
 */
package store;

import android.content.SharedPreferences;

import app.storage.LocalPreferences;

/**
 * The team each punch widget shows, stored per widget key (WidgetKeys.keyOf).
 */
public class PunchStore {
    public static volatile PunchStore instance;

    public static PunchStore getInstance() {
        if (instance == null) {
            // The second null check under the lock stops two threads that both saw null from each
            // making a store.
            synchronized (PunchStore.class) {
                if (instance == null) {
                    instance = new PunchStore();
                }
            }
        }
        return instance;
    }

    /** 0 when no team was chosen for the widget. */
    public long getTeamId(String widgetKey) {
        return LocalPreferences.getInstance().prefs.getLong(prefKey(widgetKey), 0L);
    }

    public void saveTeamId(String widgetKey, long teamId) {
        SharedPreferences.Editor editor = LocalPreferences.getInstance().prefs.edit();
        editor.putLong(prefKey(widgetKey), teamId);
        // apply updates the in-memory preferences at once, so a later getTeamId already sees the
        // new id.
        editor.apply();
    }

    public void remove(String widgetKey) {
        LocalPreferences.getInstance().remove(prefKey(widgetKey));
    }

    public static String prefKey(String widgetKey) {
        // Example: widget key "7" gives "PunchTeamId_7".
        return "PunchTeamId_" + widgetKey;
    }
}
