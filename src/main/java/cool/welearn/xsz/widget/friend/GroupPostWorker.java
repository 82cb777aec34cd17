/*
 * Runs the group-post refresh that GroupPostWidget schedules: the constructor reads the id array
 * stored under "appWidgetIds" and hands it to a GroupPostUpdater. doWork then calls that updater's
 * updateBiz on WorkManager's background thread and returns success once it returns, so no retry is
 * requested.
 */
package cool.welearn.xsz.widget.friend;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;


import friend.widget.GroupPostUpdater;

public class GroupPostWorker extends Worker {

    public Context context;
    public int[] appWidgetIds;
    public GroupPostUpdater task;

    public GroupPostWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;

        // Data.getIntArray gives null when the key is absent; the value is passed on to the
        // updater as is.
        this.appWidgetIds = getInputData().getIntArray("appWidgetIds");
        task = new GroupPostUpdater(this.context,appWidgetIds);
    }

    @Override
    public Result doWork() {
        Log.i("GroupPostWorker","Now execute worker task with tag: " + getTags());

        task.updateBiz();

        return Result.success();
    }
}
