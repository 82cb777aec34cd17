package synsetting;

import android.text.TextUtils;

import app.storage.LocalPreferences;
import app.util.JsonUtils;

import cool.welearn.xsz.model.calendar.CalendarSynRecord;

/**
 * When the course table, the reminders and the punch plans were last copied into the phone's
 * calendar, kept in the local preferences under "Calendar_SynRecord".
 */
public class SynSettingManager {

    public static volatile SynSettingManager instance;

    public CalendarSynRecord synSetting;

    public static SynSettingManager getInstance() {
        if (instance == null) {
            synchronized (SynSettingManager.class) {
                if (instance == null) {
                    instance = new SynSettingManager();
                }
            }
        }
        return instance;
    }

    public SynSettingManager() {
        String json = LocalPreferences.getInstance().prefs.getString("Calendar_SynRecord", "");
        CalendarSynRecord saved = TextUtils.isEmpty(json) ? null : JsonUtils.fromJson(json, CalendarSynRecord.class);
        synSetting = saved != null ? saved : new CalendarSynRecord();
    }

    public void save() {
        LocalPreferences.getInstance().prefs.edit()
                .putString("Calendar_SynRecord", JsonUtils.toJson(synSetting)).apply();
    }
}
