/*
 * Keeps a saved list of this widget's ids under "WidgetId_Friend_SinglePost" and schedules a
 * background refresh through WorkManager. onUpdate merges incoming ids into the list and
 * schedules; onDeleted removes the deleted ids from the list and also deletes each one's friend
 * setting. That setting is stored under a ByteCodec.toKey key by SinglePostConfigActivity. The
 * custom refresh broadcast only schedules. enqueueTask_OneTime reads the saved list, returns early
 * when it is empty, and otherwise hands the whole list to SinglePostWorker under one unique work
 * name.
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

public class SinglePostWidget extends AppWidgetProvider {

    /**
     * Overwritten with the callback's context at the start of every callback; the id list and
     * friend settings are kept in preferences.
     */
    public Context context;

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        this.context = context;

        int[] ids = LocalPreferences.getInstance().getIntArray("WidgetId_Friend_SinglePost");
        // The saved list and the deleted ids go through ByteCodec.removeIds and the result is
        // written back under the key that enqueueTask_OneTime reads.
        ids = ByteCodec.removeIds(ids, appWidgetIds);
        LocalPreferences.getInstance().putIntArray("WidgetId_Friend_SinglePost",ids);

        //删除存在prefs文件中的设置
        for(int i=0;i<appWidgetIds.length;i++) {
            // Each key is built exactly as SinglePostConfigActivity builds widgetKey, so the
            // friend id saved for a deleted widget is removed with it.
            int appWidgetId = appWidgetIds[i];
            String key = ByteCodec.toKey(appWidgetId);
            LocalPreferences.getInstance().remove(key);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches the standard widget broadcasts to onUpdate and onDeleted; the
        // switch below handles only the custom refresh action.
        super.onReceive(context, intent);

        Log.i("SinglePostWidget","Recv broadcast event: " + intent.getAction());

        this.context = context;

        switch (intent.getAction()){

            // The sender must use exactly this action text; the saved id list is left as it is,
            // and only the worker is rerun.
            case "WidgetAction_Friend_Single_RefreshPost":
                Log.i("SinglePostWidget","refresh single post task now");
                enqueueTask_OneTime(this.context);
                break;
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        this.context = context;
        Log.i("SinglePostWidget","onUpdate, recv id count: " + appWidgetIds.length);

        int[] ids = LocalPreferences.getInstance().getIntArray("WidgetId_Friend_SinglePost");
        // Combined with the saved list by ByteCodec.addIds and written back before scheduling, so
        // enqueueTask_OneTime reads the updated list.
        ids = ByteCodec.addIds(ids,appWidgetIds);
        LocalPreferences.getInstance().putIntArray("WidgetId_Friend_SinglePost",ids);

        //异步获取一次数据
        enqueueTask_OneTime(this.context);
    }

    /**
     * Enqueues under the fixed unique name with REPLACE, so a newer call replaces a still-pending
     * request instead of queueing a second worker.
     */
    private void enqueueTask_OneTime(Context context){
        Log.i("SinglePostWorker","enqueueTask_OneTime: start to enqueue task");

        // Read from preferences, not from a callback's argument, so the worker receives every
        // saved id.
        int[] intArray = LocalPreferences.getInstance().getIntArray("WidgetId_Friend_SinglePost");

        //如果没有桌面组件，无需运行任务
        if(intArray.length <= 0){
            Log.i("SinglePostWorker","No widget ids to run worker task");
            return;
        }

        // The key must match the one SinglePostWorker reads.
        Data inputData = new Data.Builder().putIntArray("appWidgetIds", intArray).build();

        OneTimeWorkRequest myWorkRequest = null;

        //立即执行，需要Android API 31
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            Log.i("SinglePostWorker","enqueueTask_OneTime: new android. could run asap");
            OneTimeWorkRequest.Builder oneTimeMyWork = new OneTimeWorkRequest.Builder(SinglePostWorker.class);
            oneTimeMyWork.setInputData(inputData);
            // not expedited: this WorkManager (2.7) with core 1.5 takes every device for pre-31 and fails expedited work
            // that gives no foreground notification; the job is not made expedited on that build either
            // Each request gets a distinct tag from generateId, which the worker logs.
            myWorkRequest = oneTimeMyWork
                    .addTag("SingleWorker-OneTime-" + PickerDialogs.generateId())
                    .build();
        }else{
            Log.i("SinglePostWorker","enqueueTask_OneTime: old android. could run normal");
            OneTimeWorkRequest.Builder oneTimeMyWork = new OneTimeWorkRequest.Builder(SinglePostWorker.class);
            oneTimeMyWork.setInputData(inputData);
            myWorkRequest = oneTimeMyWork
                    .addTag("SingleWorker-OneTime-" + PickerDialogs.generateId())
                    .build();
        }

        // The unique name differs from GroupPostWidget's, so the two widget kinds never replace
        // each other's work.
        WorkManager.getInstance(context)
                .enqueueUniqueWork("Friend-SinglePost-OneTime", ExistingWorkPolicy.REPLACE, myWorkRequest);
    }

}
