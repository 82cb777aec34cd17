package helper;

import android.content.Context;
import android.content.Intent;

/**
 * Opens a page that takes one long id as its extra, e.g. an edit page for the table or reminder
 * the caller shows.
 */
public class ActivityStarter {

    public static void start(Context context, Class<?> page, String key, long value) {
        Intent intent = new Intent(context, page);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }
}
