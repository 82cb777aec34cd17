package work;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

/**
 * Queues one run of a widget's worker. Each name keeps at most one pending run: a newer request
 * replaces the one still waiting.
 */
public class WorkScheduler {

    public static void schedule(Context context, String name, Class<? extends ListenableWorker> workerClass) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workerClass);
        // From API 31 up the run may start at once; out of quota it runs as normal work.
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
        }
        OneTimeWorkRequest request = builder
                .addTag(name + "-OneTime-" + System.currentTimeMillis() / 1000)
                .build();
        Log.i("WorkScheduler", "enqueue " + name);
        WorkManager.getInstance(context).enqueueUniqueWork(name + "-OneTime", ExistingWorkPolicy.REPLACE, request);
    }
}
