package app.storage;

import android.content.Intent;

import java.util.TreeMap;

public class IntentObjectStore {
    // Keys are compared as text: the Long ids of putObject and the named entries ("PayContext")
    // share the map, and a natural-order TreeMap cannot compare a String with a Long.
    public static TreeMap<Object,Object> objects = new TreeMap<Object,Object>(java.util.Comparator.comparing(String::valueOf));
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
