package work;

import android.content.Context;
import android.util.Log;

import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

/**
 * Queues one run of a widget's worker. Each name keeps at most one pending run: a newer request
 * replaces the one still waiting.
 */
public class WorkScheduler {

    public static void schedule(Context context, String name, Class<? extends ListenableWorker> workerClass) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workerClass);
        // Not expedited: this WorkManager (2.7) with core 1.5 takes every device for pre-31 and fails expedited
        // work that gives no foreground notification.
        OneTimeWorkRequest request = builder
                .addTag(name + "-OneTime-" + System.currentTimeMillis() / 1000)
                .build();
        Log.i("WorkScheduler", "enqueue " + name);
        WorkManager.getInstance(context).enqueueUniqueWork(name + "-OneTime", ExistingWorkPolicy.REPLACE, request);
    }
}
