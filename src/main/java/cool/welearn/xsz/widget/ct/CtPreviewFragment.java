/*
 * Shows a preview of the widget's look while its style is edited, using fixed sample data: two
 * course entries and one reminder fed to a CourseRemindAdapter. initData builds the sample lists
 * and the adapter. setConfig puts a new ConfigBean on both the fragment and the adapter, then
 * calls refreshView. refreshView recolours the background and header texts and asks the list to
 * redraw. setConfig and refreshView use adapter and the bound views, so they need initData to have
 * run first.
 */
package cool.welearn.xsz.widget.ct;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.cs.CourseScheduleBean;
import cool.welearn.xsz.model.remind.RemindInfoBean;
import cool.welearn.xsz.widget.config.base.ConfigBean;

import ctwidget.CourseRemindAdapter;

import widgetconfig.PreviewFragment;

import java.util.ArrayList;
import java.util.List;

public class CtPreviewFragment extends PreviewFragment {
    @BindView(R.id.widgetBg)
    public ImageView mWidgetBg;
    @BindView(R.id.lvContent)
    public ListView mlvCourseRemind;
    @BindView(R.id.weekHint)
    public TextView mTvWeekHint;
    @BindView(R.id.dateWeekdayHint)
    public TextView mTvDateWeekdayHint;
    @BindView(R.id.pageHint)
    public TextView mTvPageHint;

    /**
     * Created in initData and null until then.
     */
    public CourseRemindAdapter adapter = null;
    public List<CourseScheduleBean> courseList = null;
    public List<RemindInfoBean> remindList = null;

    @Override
    public int getLayoutId() {
        return R.layout.ct_widget;
    }

    @Override
    public void initData(){
        super.initData();

        //初始化课程数据
        courseList = new ArrayList<>();

        // Fixed sample values; the preview never reflects the user's real data.
        CourseScheduleBean courseScheduleBean = new CourseScheduleBean();
        courseScheduleBean.setCourseName("高等数学");
        courseScheduleBean.setBeginSectionIndex(2);
        courseScheduleBean.setEndSectionIndex(3);
        courseScheduleBean.setClassRoomName("A409教室");
        courseList.add(courseScheduleBean);

        courseScheduleBean = new CourseScheduleBean();
        courseScheduleBean.setCourseName("大学英语");
        courseScheduleBean.setBeginSectionIndex(6);
        courseScheduleBean.setEndSectionIndex(7);
        courseScheduleBean.setClassRoomName("A412教室");
        courseList.add(courseScheduleBean);

        //初始化提醒数据
        remindList = new ArrayList<>();
        RemindInfoBean remindInfoBean = new RemindInfoBean();
        remindInfoBean.setRemindName("图书馆还书");
        remindInfoBean.setRemark("已逾期");
        remindList.add(remindInfoBean);

        //初始化列表适配器
        adapter = new CourseRemindAdapter(getContext(), config, courseList, remindList);
        mlvCourseRemind.setAdapter(adapter);

        // Hard-coded to match the sample lists above (two courses, one reminder); change it
        // together with them.
        mTvPageHint.setText("2课程 1待办");
    }

    @Override
    public void setConfig(ConfigBean config){
        this.config = config;
        // The adapter keeps its own config reference, so it must be replaced too, or the list rows
        // would keep the old colours.
        adapter.config = config;

        refreshView();
    }

    @Override
    public void refreshView(){
        //背景
        mWidgetBg.setColorFilter(config.getBgColor_Total());
        // Transparency is set apart from the colour filter, so the config's alpha applies to the
        // whole background image.
        mWidgetBg.setImageAlpha(config.getBgColor_Total_Alpha());

        //头部
        mTvWeekHint.setTextColor(config.getFgColor_Primary());
        mTvDateWeekdayHint.setTextColor(config.getFgColor_Primary());

        mTvPageHint.setTextColor(config.getFgColor_Primary());

        //适配器
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reapplies the current config each time the fragment returns to the foreground.
        refreshView();
    }
}
