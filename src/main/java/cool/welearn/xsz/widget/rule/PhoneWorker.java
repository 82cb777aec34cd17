/*
 * WorkManager job that performs the phone-usage refresh by running TaskRunner with the application
 * context.
 */
package cool.welearn.xsz.widget.rule;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import core.TaskRunner;


public class PhoneWorker extends Worker {

    public Context context;

    public PhoneWorker(@NonNull Context context,
                              @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        // Looks up the widget ids passed with the work request; the result is not used.
        getInputData().getIntArray("appWidgetIds");
    }

    @NonNull
    @Override
    public Result doWork() {
        // Logs the tags to show which scheduled request triggered this run.
        Log.i(getClass().getSimpleName(), "Now execute worker task with tag: " + getTags());

        // Runs synchronously on WorkManager's background thread; success is returned regardless of
        // what the task did.
        TaskRunner.run(this.context);
        return Result.success();
    }
}
