package wd;

import android.util.Log;

import app.storage.LocalPreferences;

/**
 * Records user events. No analytics service is linked into the app, so each event is logged and
 * counted in the local preferences under "Analytics_" followed by the event name.
 */
public class Analytics {

    public static final String TAG = "Analytics";

    public static volatile Analytics instance;

    public static Analytics getInstance() {
        if (instance == null) {
            synchronized (Analytics.class) {
                if (instance == null) {
                    instance = new Analytics();
                }
            }
        }
        return instance;
    }

    public void onEvent(String event) {
        String key = "Analytics_" + event;
        LocalPreferences preferences = LocalPreferences.getInstance();
        long count = preferences.prefs.getLong(key, 0) + 1;
        preferences.prefs.edit().putLong(key, count).apply();
        Log.i(TAG, event + " #" + count);
    }
}
