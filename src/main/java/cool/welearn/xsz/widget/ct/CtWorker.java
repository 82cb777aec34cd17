/*
 * Background job queued by CtWidget.onUpdate; it logs its tags and redraws the widget through
 * WidgetUpdater.updateBiz.
 */
package cool.welearn.xsz.widget.ct;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import codec.ByteCodec;

import app.timetable.ParseUtils;

import widget.WidgetUpdater;

public class CtWorker extends Worker {
    public Context context;

    public CtWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public ListenableWorker.Result doWork() {
        Log.i("CtWorker", ParseUtils.newBuilderFrom("Now execute worker task with tag: ").append(ByteCodec.joinTags(getTags())).toString());
        WidgetUpdater.updateBiz(context);

        // Constructing Result.Success directly is a restricted API, which the SuppressLint
        // annotation covers.
        return new ListenableWorker.Result.Success();
    }
}
