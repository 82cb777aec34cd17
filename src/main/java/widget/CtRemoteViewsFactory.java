/*
 * Supplies the rows of the widget list: courses first, then reminders, each built as RemoteViews
 * with a fill-in intent that carries its type and index. The lists start empty in onCreate and are
 * replaced by WidgetDataHolder's lists in onDataSetChanged. The host runs onDataSetChanged after
 * CtWidgetUpdater reports a data change. Positions run across both lists, so the count is their
 * combined size.
 */
package widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.cs.CourseScheduleBean;
import cool.welearn.xsz.model.remind.RemindInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CtRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public Context context;
    public List<CourseScheduleBean> courseList;
    public List<RemindInfoBean> remindList;

    public CtRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
        int widgetId = intent.getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    @Override
    public int getCount() {
        // Assumes onCreate or onDataSetChanged has already set both lists.
        int courseCount = courseList.size();
        int remindCount = remindList.size();
        return courseCount + remindCount;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // With 3 courses and 2 reminders, positions 0 to 2 are courses and positions 3 and 4 are
        // reminders 0 and 1.
        if (position < courseList.size()) {
            CourseScheduleBean item = courseList.get(position);
            RemoteViews views = new RemoteViews(this.context.getPackageName(), R.layout.ct_widget_course_item);
            // The expression runs left to right, so position + 1 is added as a number first.
            // Position 0 shows "1. " before the name.
            views.setTextViewText(R.id.courseName, position + 1 + ". " + item.getCourseName());
            views.setTextViewText(R.id.schedule, item.getCsHint_SectionAddress());
            Intent fillIntent = new Intent();
            Bundle extras = new Bundle();
            // ViewType and the index tell the click handler which list the tap came from. These
            // extras are filled into the PendingIntent template that CtWidgetUpdater sets on the
            // list.
            extras.putString("ViewType", "Course");
            extras.putInt("courseIndex", position);
            fillIntent.putExtras(extras);
            // Only this row's layout carries the fill-in intent, so only taps on it send the
            // click.
            views.setOnClickFillInIntent(R.id.courseLayout, fillIntent);//点击这个view，就转到某页面
            return views;
        }
        if (position < courseList.size() + remindList.size()) {
            // Position is shifted down by the course count to give the reminder's
            // index.
            int remindIndex = position - courseList.size();
            RemindInfoBean item = remindList.get(remindIndex);
            RemoteViews views = new RemoteViews(this.context.getPackageName(), R.layout.ct_widget_remind_item);
            views.setTextViewText(R.id.remindName, item.getRemindName());
            Intent fillIntent = new Intent();
            Bundle extras = new Bundle();
            extras.putString("ViewType", "Remind");
            extras.putInt("remindIndex", remindIndex);
            fillIntent.putExtras(extras);
            views.setOnClickFillInIntent(R.id.remindLayout, fillIntent);//点击这个view，就转到某页面
            return views;
        }
        // Positions beyond both lists get no view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts are used: one for course rows and one for reminder rows.
        return 2;
    }

    @Override
    public void onCreate() {
        this.courseList = new ArrayList<>();
        this.remindList = new ArrayList<>();
    }

    @Override
    public void onDataSetChanged() {
        // The holder's list references are taken as they are, so a list that WidgetDataHolder
        // replaces later appears only after the next data change.
        this.courseList = WidgetDataHolder.getInstance().courseList;
        this.remindList = WidgetDataHolder.getInstance().remindList;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are not stable, so each row reports 0.
        return false;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null makes the host use its default loading view.
        return null;
    }

    @Override
    public void onDestroy() {
        //onDestroy()方法中不要做耗时操作
    }
}
