/*
 * App widget provider for punch widgets. onUpdate records the current widget ids under
 * "WidgetId_Punch" and schedules PunchWorker to refresh them. onDeleted removes those ids and each
 * widget's PunchStore entry. onReceive dispatches two custom actions. A refresh tap goes to
 * WidgetRefresher. A segment tap looks up the segment in PunchDataCache and rejects segments
 * needing location with a toast; otherwise it builds a punch log, redraws that team's widget with
 * PunchTeamTask and submits the punch through PunchApi. The context and intent of the latest
 * callback are kept in fields for the tap helpers.
 */
package cool.welearn.xsz.widget.punch;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import api.PunchApi;

import cool.welearn.xsz.model.punch.PunchLogBean;
import cool.welearn.xsz.model.punch.PunchSegmentBean;

import refresh.WidgetRefresher;

import keys.WidgetKeys;

import punchwidget.PunchCallback;
import punchwidget.PunchDataCache;
import punchwidget.PunchTeamTask;

import store.PunchStore;

import store.WidgetIdStore;

import work.WorkScheduler;

public class PunchWidget extends AppWidgetProvider {
    /**
     * Set at the start of every callback, before any helper reads it.
     */
    public Context context;
    public Intent intent;

    @Override
    public void onDeleted(Context context, int[] appWidgetIds){
        this.context = context;

        WidgetIdStore.removeIds(
                "WidgetId_Punch", appWidgetIds);

        for(int appWidgetId : appWidgetIds){
            String key = WidgetKeys.keyOf(appWidgetId);
            // Each widget's settings live under the key derived from its id, the same key the
            // config screen writes.
            PunchStore.getInstance().remove(key);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds){
        this.context = context;

        Log.i(TAG, "onUpdate, recv id count: " + appWidgetIds.length);

        //保存当前的小部件列表的ID列表
        WidgetIdStore.saveIds(
                "WidgetId_Punch", appWidgetIds);

        //发起一个自动刷新团队打卡段记录的任务
        PunchDataCache.getInstance();
        // The widgets are redrawn by PunchWorker when this scheduled work runs, not inside
        // onUpdate.
        WorkScheduler.schedule(context, "PunchWidget", PunchWorker.class);
    }

    //接收任意的内部广播消息
    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class handles the standard widget broadcasts and calls onUpdate or onDeleted
        // from here.
        super.onReceive(context, intent);
        Log.i(TAG, "Recv broadcast event: " + intent.getAction());

        this.context = context;
        this.intent = intent;

        // Actions other than these two get only the base-class handling above.
        switch (intent.getAction()){
            case "WidgetAction_Punch_TapSegment":
                doTapSegment();
                break;
            case "WidgetAction_Punch_TapRefreshBtn":
                WidgetRefresher.refresh(this.context, "Punch");
                break;
        }
    }


    //////////////////////////////////////////////////////////////////////////////////
    //点击段
    //////////////////////////////////////////////////////////////////////////////////
    private void doTapSegment(){
        // Missing extras read as 0.
        long teamId = this.intent.getLongExtra("teamId", 0);
        long segmentId = this.intent.getLongExtra("segmentId", 0);

        Log.i(TAG, "tap segment " + segmentId);

        startPunchAction(context, teamId, segmentId);
    }

    private void startPunchAction(Context context, long teamId, long segmentId){
        PunchDataCache punchDataCache = PunchDataCache.getInstance();

        //从缓存中查找指定teamId与segmentId的打卡段
        PunchSegmentBean segmentBean = null;
        // Scans the team's cached segments and takes the first whose id matches.
        for (PunchSegmentBean bean : punchDataCache.segmentMap.get(teamId)) {
            if (bean.getSegmentId() == segmentId) {
                segmentBean = bean;
                break;
            }
        }

        //没有找到打卡段
        if(segmentBean == null){
            Log.e("a", "Can NOT find segment for: " + teamId + ", " + segmentId);
            // No punch is sent when the tap refers to a segment that is not in the cache.
            return;
        }

        //如果需要获取用户的地理位置，则提示用APP进行打卡操作
        if (segmentBean.isNeedLocation()) {
            // Segments that need location are never punched from the widget; the user gets only
            // this toast.
            Toast.makeText(context, "需要定位，请用APP来打卡", Toast.LENGTH_LONG).show();
            return;
        }

        // The log is built from the cache before the redraw and the network submission that
        // follow.
        PunchLogBean punchLogBean = punchDataCache.createLog(teamId, segmentId);//准备打卡记录

        //刷新小部件
        new PunchTeamTask(context, teamId).run();

        //提交打卡
        PunchApi.getInstance().punch(
                punchLogBean,
                new PunchCallback(context));
    }

    private static final String TAG = "PunchWidget";
}
