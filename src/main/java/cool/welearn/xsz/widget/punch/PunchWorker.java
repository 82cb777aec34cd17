/*
 * Background work scheduled by the punch widget provider; each run updates punch widgets through
 * PunchWidgetUpdater.
 */
package cool.welearn.xsz.widget.punch;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;


import punchwidget.PunchWidgetUpdater;

public class PunchWorker extends Worker {
    public Context context;

    public PunchWorker(Context context, WorkerParameters params){
        super(context, params);
        this.context = context;
        getInputData().getIntArray("appWidgetIds");
    }

    @Override
    public Result doWork(){
        Log.i("PunchWorker", "Now execute worker task with tag: " + getTags());

        PunchWidgetUpdater.update(context);
        // Success is reported unconditionally, so WorkManager never retries a run.
        return Result.success();
    }
}
