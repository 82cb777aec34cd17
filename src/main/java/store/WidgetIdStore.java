package store;

import app.storage.LocalPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the home-screen widgets of one kind that are placed, kept in LocalPreferences under
 * a key per kind (e.g. "WidgetId_Rule_PhoneUsage", "WidgetId_Punch").
 */
public class WidgetIdStore {

    public static int[] getIds(String key) {
        return LocalPreferences.getInstance().getIntArray(key);
    }

    /**
     * Adds the ids that are not stored yet; the stored order is kept.
     */
    public static void saveIds(String key, int[] ids) {
        List<Integer> merged = new ArrayList<>();
        for (int id : getIds(key)) {
            merged.add(id);
        }
        for (int id : ids) {
            if (!merged.contains(id)) {
                merged.add(id);
            }
        }
        LocalPreferences.getInstance().putIntArray(key, toArray(merged));
    }

    /**
     * Drops the given ids, e.g. after the user removed those widgets.
     */
    public static void removeIds(String key, int[] ids) {
        List<Integer> kept = new ArrayList<>();
        for (int id : getIds(key)) {
            kept.add(id);
        }
        for (int id : ids) {
            kept.remove(Integer.valueOf(id));
        }
        LocalPreferences.getInstance().putIntArray(key, toArray(kept));
    }

    public static int[] toArray(List<Integer> list) {
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }
}
