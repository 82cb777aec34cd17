/*
 * Keeps a saved list of this widget's ids under the preference key "WidgetId_Friend_GroupPost" and
 * schedules a background refresh through WorkManager. onUpdate merges the ids it receives into
 * that list and schedules a refresh. onDeleted passes the saved list and the deleted ids through
 * ByteCodec.removeIds. The custom refresh broadcast only schedules a refresh. enqueueTask_OneTime
 * reads the saved list, returns early when it is empty, and otherwise hands the whole list to
 * GroupPostWorker under one unique work name.
 */
package cool.welearn.xsz.widget.friend;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;

import app.storage.LocalPreferences;

import codec.ByteCodec;

import picker.PickerDialogs;


import java.util.HashMap;

public class GroupPostWidget extends AppWidgetProvider {

    /**
     * Overwritten with the callback's context at the start of every callback; no other state lives
     * in the provider, so the id list is kept in preferences.
     */
    public Context context;

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        this.context = context;

        // The saved list and the deleted ids go through ByteCodec.removeIds and the result is
        // written back under the same key that enqueueTask_OneTime reads, so what remains here is
        // what later refreshes target.
        int[] ids = LocalPreferences.getInstance().getIntArray("WidgetId_Friend_GroupPost");
        ids = ByteCodec.removeIds(ids, appWidgetIds);
        LocalPreferences.getInstance().putIntArray("WidgetId_Friend_GroupPost",ids);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        this.context = context;
        Log.i("GroupPostWidget","onUpdate, recv id count: " + appWidgetIds.length);

        int[] ids = LocalPreferences.getInstance().getIntArray("WidgetId_Friend_GroupPost");
        // The ids of this call are combined with the saved list by ByteCodec.addIds and written
        // back before scheduling, so enqueueTask_OneTime below reads the updated list rather than
        // only this call's ids.
        ids = ByteCodec.addIds(ids,appWidgetIds);
        LocalPreferences.getInstance().putIntArray("WidgetId_Friend_GroupPost",ids);

        //异步获取一次数据
        enqueueTask_OneTime(this.context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches the standard widget broadcasts to onUpdate and onDeleted; the
        // switch below handles only the custom refresh action.
        super.onReceive(context, intent);
        Log.i("GroupPostWidget","Recv broadcast event: " + intent.getAction());

        this.context = context;

        switch (intent.getAction()){

            // The sender must use exactly this action text; unlike onUpdate it leaves the saved id
            // list as it is and only reruns the worker for the ids already stored.
            case "WidgetAction_Friend_Group_RefreshPost":
                Log.i("GroupPostWidget","refresh group post task now");
                enqueueTask_OneTime(this.context);
                break;
        }
    }

    /**
     * Enqueues under the fixed unique name with REPLACE, so an update followed quickly by a
     * refresh leaves one pending request instead of two queued workers.
     */
    private void enqueueTask_OneTime(Context context){
        Log.i("GroupPostWorker","enqueueTask_OneTime: start to enqueue task");

        // Read from preferences rather than taken from a callback's argument, so the worker
        // receives every saved id.
        int[] intArray = LocalPreferences.getInstance().getIntArray("WidgetId_Friend_GroupPost");

        //如果没有桌面组件，无需运行任务
        if(intArray.length <= 0){
            Log.i("GroupPostWorker","No widget ids to run worker task");
            return;
        }

        // The "appWidgetIds" key must match the one GroupPostWorker reads.
        Data inputData = new Data.Builder().putIntArray("appWidgetIds", intArray).build();

        // Assigned in both branches below before it is enqueued.
        OneTimeWorkRequest myWorkRequest = null;

        //立即执行，需要Android API 31
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            Log.i("GroupPostWorker","enqueueTask_OneTime: new android. could run asap");
            OneTimeWorkRequest.Builder oneTimeMyWork = new OneTimeWorkRequest.Builder(GroupPostWorker.class);
            oneTimeMyWork.setInputData(inputData);
            // not expedited: this WorkManager (2.7) with core 1.5 takes every device for pre-31 and fails expedited work
            // that gives no foreground notification; the job is not made expedited on that build either
            // generateId gives each request its own tag, which the worker logs.
            myWorkRequest = oneTimeMyWork
                    .addTag("GroupWorker-OneTime-" + PickerDialogs.generateId())
                    .build();
        }else{
            Log.i("GroupPostWorker","enqueueTask_OneTime: old android. could run normal");
            OneTimeWorkRequest.Builder oneTimeMyWork = new OneTimeWorkRequest.Builder(GroupPostWorker.class);
            oneTimeMyWork.setInputData(inputData);
            myWorkRequest = oneTimeMyWork
                    .addTag("GroupWorker-OneTime-" + PickerDialogs.generateId())
                    .build();
        }

        // The unique name differs from SinglePostWidget's, so group and single refreshes never
        // replace each other.
        WorkManager.getInstance(context)
                .enqueueUniqueWork("Friend-GroupPost-OneTime", ExistingWorkPolicy.REPLACE, myWorkRequest);
    }
}
