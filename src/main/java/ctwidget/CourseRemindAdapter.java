/*
 * Adapts two lists into one list view: positions below courseList.size() are courses, and the rest
 * are reminders shifted down by that size. getItemViewType tells the two layouts apart, so the
 * convertView a list view hands to getView comes from the same row kind and can be refilled
 * without a check. A null config leaves the layouts' own text colours.
 */
package ctwidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.cs.CourseScheduleBean;
import cool.welearn.xsz.model.remind.RemindInfoBean;
import cool.welearn.xsz.widget.config.base.ConfigBean;

/**
 * The list of the course widget's preview: the same rows as widget.CtRemoteViewsFactory (all
 * courses, numbered from 1, then all reminders), drawn in the colours of config.
 */
public class CourseRemindAdapter extends BaseAdapter {

    public Context context;
    public ConfigBean config;
    public List<CourseScheduleBean> courseList;
    public List<RemindInfoBean> remindList;

    public CourseRemindAdapter(Context context, ConfigBean config, List<CourseScheduleBean> courseList,
                               List<RemindInfoBean> remindList) {
        this.context = context;
        this.config = config;
        this.courseList = courseList;
        this.remindList = remindList;
    }

    @Override
    public int getCount() {
        // Both lists must be non-null here and in every method; an empty one contributes no rows.
        return courseList.size() + remindList.size();
    }

    @Override
    public Object getItem(int position) {
        // Example: with 3 courses, position 4 maps to remindList index 1.
        return position < courseList.size() ? courseList.get(position) : remindList.get(position - courseList.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, 0 for courses and 1 for reminders, must match the values getItemViewType
        // returns.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < courseList.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (position < courseList.size()) {
            View view = convertView != null ? convertView
                    : inflater.inflate(R.layout.ct_widget_course_item, parent, false);
            CourseScheduleBean item = courseList.get(position);
            TextView courseName = view.findViewById(R.id.courseName);
            TextView schedule = view.findViewById(R.id.schedule);
            // Addition runs left to right, so position + 1 is summed before the string is joined:
            // position 0 reads "1. " followed by the course name.
            courseName.setText(position + 1 + ". " + item.getCourseName());
            schedule.setText(item.getCsHint_SectionAddress());
            if (config != null) {
                courseName.setTextColor(config.getFgColor_Primary());
                schedule.setTextColor(config.getFgColor_Secondary());
            }
            return view;
        }
        View view = convertView != null ? convertView
                : inflater.inflate(R.layout.ct_widget_remind_item, parent, false);
        // Reminder rows are not numbered; their index restarts at 0 after the last course.
        RemindInfoBean item = remindList.get(position - courseList.size());
        TextView remindName = view.findViewById(R.id.remindName);
        remindName.setText(item.getRemindName());
        if (config != null) {
            remindName.setTextColor(config.getFgColor_Primary());
        }
        return view;
    }
}
