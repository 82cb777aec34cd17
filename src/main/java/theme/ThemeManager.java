package theme;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import app.storage.LocalPreferences;
import app.util.JsonUtils;

import cool.welearn.xsz.model.set.AppSetBean;

/**
 * Holds the app settings saved under "App_Set" (the dark-mode choice) and applies the night mode
 * they ask for when first created.
 */
public class ThemeManager {

    public static volatile ThemeManager instance;

    public AppSetBean appSet;

    public static ThemeManager getInstance() {
        if (instance == null) {
            synchronized (ThemeManager.class) {
                if (instance == null) {
                    instance = new ThemeManager();
                }
            }
        }
        return instance;
    }

    /**
     * LocalPreferences must be usable, so FctApp.instance is set first.
     */
    public ThemeManager() {
        String json = LocalPreferences.getInstance().prefs.getString("App_Set", "");
        AppSetBean saved = TextUtils.isEmpty(json) ? null : JsonUtils.fromJson(json, AppSetBean.class);
        if (saved != null) {
            appSet = saved;
            // Only a saved choice overrides the system's mode; a fresh install keeps it.
            AppCompatDelegate.setDefaultNightMode(appSet.isInDarkMode()
                    ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            appSet = new AppSetBean();
        }
    }

    public boolean isDarkMode() {
        return appSet.isInDarkMode();
    }
}
