/*
 * Wraps the private SharedPreferences file "local_storage" in a lazily created singleton and adds
 * an int array stored as one comma-joined string. FctApp.instance must be set before the first
 * getInstance call, since the constructor reads the preferences through it.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import cool.welearn.xsz.FctApp;

public class LocalPreferences {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    public static volatile LocalPreferences instance;
    public static LocalPreferences getInstance() {
        if (instance == null) {
            synchronized (LocalPreferences.class) {
                if (instance == null) {
                    instance = new LocalPreferences();
                }
            }
        }
        return instance;
    }

    public SharedPreferences prefs;

    public LocalPreferences() {
        prefs = FctApp.instance.getSharedPreferences("local_storage", Context.MODE_PRIVATE);
    }

    public int[] getIntArray( String name )
    {
        String joined = prefs.getString(name, "");
        // A missing or empty value yields an empty array, and a piece that is not a number, such
        // as the empty one in "3,,4", makes parseInt throw NumberFormatException.
        if( joined.length() <= 0 ) return new int[]{};

        String[] splits = joined.split(",");
        int values[] = new int[splits.length];
        for(int i=0; i<splits.length; i++) {
            values[i] = Integer.parseInt(splits[i]);
        }
        return values;
    }

    public long getLong( String name )
    {
        // Returns 0 when the name is unset.
        return prefs.getLong(name, 0);
    }

    public void remove( String name )
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(name);
        // apply changes the in-memory values at once and writes them to disk in the background.
        editor.apply();
    }

    public void putIntArray( String name, int values[] )
    {
        // An empty array removes the value (e.g. the last widget of a kind was removed); {3, 14} is
        // stored as "3,14".
        if( values.length > 0 ) {
            String joined = "";
            for (int i = 0; i < values.length; i++) {
                joined += values[i];
                if (i != values.length - 1)
                    joined += ",";
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(name, joined);
            editor.apply();
        } else {
            remove(name);
        }
    }
}
