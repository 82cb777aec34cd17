package widget;

import app.coursetable.ct.CtManager;
import app.storage.LocalPreferences;

import cool.welearn.xsz.model.cs.CourseScheduleBean;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.model.remind.RemindInfoBean;

import java.util.ArrayList;
import java.util.List;

import picker.PickerDialogs;
import remind.RemindListCallbackD;
import remind.RemindService;

public class WidgetDataHolder {
    public static volatile WidgetDataHolder instance;

    public long currentTime;
    // The clock reading currentTime was last moved from; a day step keeps its distance from it.
    public long clockTime;
    public int weekIndex;
    public int weekday;
    public CtInfoBean ctInfo;
    public List<CourseScheduleBean> courseList;
    public List<RemindInfoBean> remindList;


    public WidgetDataHolder() {
        currentTime = 0;
        weekIndex = 0;
        weekday = 0;
        // The constructor reads CtManager's ctInfo and calls it at once, so that must be set
        // before the first getInstance.
        ctInfo = CtManager.getInstance().ctInfo;
        this.courseList = new ArrayList<>();
        this.remindList = new ArrayList<>();

        // The time is captured here first. refresh reads the clock again on each call.
        currentTime = PickerDialogs.nowSeconds();
        clockTime = currentTime;
        weekIndex = ctInfo.getTsWeekIndex(currentTime);
        weekday = PickerDialogs.getWeekday(currentTime);

    }

    /**
     * 懒汉单例模式（双重检查加锁）
     */
    public static WidgetDataHolder getInstance() {
        if (instance == null) {
            synchronized (WidgetDataHolder.class) {
                if (instance == null) {
                    instance = new WidgetDataHolder();
                }
            }
        }
        return instance;
    }

    public void refresh(Runnable listener) {
        int[] widgetIds = LocalPreferences.getInstance().getIntArray("WidgetId_Ct");
        // With no stored widget ids the fetch is skipped, but the listener still completes.
        boolean thereAreWidgets = widgetIds.length > 0;

        if (!thereAreWidgets) {
            listener.run();
            return;
        }

        // ctInfo is reread on each refresh, so a changed course table takes effect. The shown time
        // moves on with the clock, so a day stepped to keeps its distance from today, and weekIndex
        // and weekday are recomputed from it.
        ctInfo = CtManager.getInstance().ctInfo;
        long now = PickerDialogs.nowSeconds();
        currentTime = currentTime + (now - clockTime);
        clockTime = now;
        weekday = PickerDialogs.getWeekday(currentTime);
        weekIndex = ctInfo.getTsWeekIndex(currentTime);
        //现在是第几周
        courseList = ctInfo.getScheduleListOnWeekday(weekIndex, weekday);
        //从课表列表中，找到当前周，当前某天的课程
        RemindService remindService=RemindService.getInstance();
        WidgetDataCallback dataCallback = new WidgetDataCallback(this, listener);
        // Reminders from 0 up to currentTime are requested. The callback stores them, then calls
        // the listener.
        remindService.schedule(remindService.getApi().getHomeTodoReminds(0L, currentTime))
                .subscribe(new RemindListCallbackD(remindService, dataCallback));

    }
}
