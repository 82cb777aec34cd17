package app.storage;

import android.content.Intent;

import java.util.TreeMap;

public class IntentObjectStore {
    public static TreeMap<Object,Object> objects = new TreeMap<Object,Object>();
    public static Long last_idx = System.currentTimeMillis();
    public static Object getObject(Intent intent, String key) {
        Long id = intent.getLongExtra(key, 0);
        return objects.get(id);
    }
    public static void putObject(Intent intent, String key, Object value) {
        // Ids start at the current time and only increase, so each stored object gets its own key.
        Long id = ++ last_idx;
        objects.put(id, value);
        intent.putExtra(key, last_idx);
    }
}
