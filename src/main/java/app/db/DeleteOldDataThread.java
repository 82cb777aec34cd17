/*
 * Background thread that trims old rows from the shared database. It removes OS usage events whose
 * millisecond timestamp is 30 days old or older, then usage rules with ids below 100001 stored
 * more than 7 days ago. Each delete logs the number of rows it removed.
 */
package app.db;

import android.util.Log;

import picker.PickerDialogs;

public class DeleteOldDataThread extends Thread {

    public final DbHelper dbHelper;

    public DeleteOldDataThread(DbHelper dbHelper){
        super();
        this.dbHelper = dbHelper;
    }

    @Override
    public void run() {
        Log.i(DbHelper.TAG, "Begin to delete db old data");

        //os usage events older than 30 days
        Log.i("c", "Begin to delete old os usage event");
        // 86400 * 30L is 30 days in seconds; the L makes the arithmetic long, and the result is
        // scaled to milliseconds to match timestamp_milli. With nowSeconds() = 1,000,000,000 the
        // cutoff is 997,408,000,000.
        String[] eventArgs = new String[]{String.valueOf((PickerDialogs.nowSeconds() - 86400 * 30L) * 1000L)};
        Log.i("c", "End to delete os usage event: "
                + DbHelper.getInstance().getWritableDatabase().delete("t_os_usage_event", "timestamp_milli <= ?", eventArgs));

        //standard rules stored more than 7 days ago
        Log.i("d", "Begin to delete old standard rule list");
        // 604800 seconds is 7 days. client_db_create_time is text, so the comparison is by string
        // and follows age only if formatDateTime output sorts in time order.
        String[] ruleArgs = new String[]{String.valueOf(100001), PickerDialogs.formatDateTime(PickerDialogs.nowSeconds() - 604800)};
        Log.i("d", "End to delete old standard rule list: "
                + DbHelper.getInstance().getWritableDatabase().delete("t_phone_usage_rule", "rule_id < ? and client_db_create_time < ?", ruleArgs));

        Log.i(DbHelper.TAG, "End to delete db old data");
    }
}
