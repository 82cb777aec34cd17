package utils;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import app.storage.LocalPreferences;

import cool.welearn.xsz.FctApp;

/**
 * Small string settings of the widgets (one theme config per widget id), kept in the app's local
 * preferences, and the ids of the widgets of one provider that sit on the home screen.
 */
public class KeyValueStore {

    public static volatile KeyValueStore instance;

    public static KeyValueStore getInstance() {
        if (instance == null) {
            synchronized (KeyValueStore.class) {
                if (instance == null) {
                    instance = new KeyValueStore();
                }
            }
        }
        return instance;
    }

    /**
     * "" when nothing is stored under the key.
     */
    public String getString(String key) {
        return LocalPreferences.getInstance().prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        LocalPreferences.getInstance().prefs.edit().putString(key, value).apply();
    }

    public int[] getWidgetIds(ComponentName provider) {
        return AppWidgetManager.getInstance(FctApp.instance).getAppWidgetIds(provider);
    }
}
