/*
 * Runs the single-post refresh that SinglePostWidget schedules: the constructor reads the id array
 * stored under "appWidgetIds" and gives it to a SinglePostWidgetUpdater. doWork calls that
 * updater's refreshWidgets on WorkManager's background thread and returns success once it returns.
 */
package cool.welearn.xsz.widget.friend;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;


import friend.widget.SinglePostWidgetUpdater;

public class SinglePostWorker extends Worker {

    public Context context;
    public int[] appWidgetIds;
    public SinglePostWidgetUpdater task;

    public SinglePostWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;

        // Data.getIntArray gives null when the key is absent; the value is handed to the updater
        // as is.
        this.appWidgetIds = getInputData().getIntArray("appWidgetIds");
        task = new SinglePostWidgetUpdater(this.context,appWidgetIds);
    }

    @Override
    public Result doWork() {
        Log.i("SinglePostWorker","Now execute worker task with tag: " + getTags());

        task.refreshWidgets();

        return Result.success();
    }
}
