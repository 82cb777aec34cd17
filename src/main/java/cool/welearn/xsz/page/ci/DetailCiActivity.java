/*
 * Shows one course instance of a course table and offers share, edit and delete from a bottom
 * sheet. init reads the table and course ids and sets up the schedule list. Each onResume, and
 * each OK result for request code 6001, shows loading and reloads the table through CtManager with
 * a DetailCiCallback. A tap on a row's week count opens a week detail screen with that row's weeks
 * as JSON. The share action builds its message from courseInstance, so it relies on that field
 * having been filled.
 */
package cool.welearn.xsz.page.ci;

import app.timetable.TimetableHelper;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;
import cool.welearn.xsz.model.ci.CourseInstanceBean;
import cool.welearn.xsz.model.cs.CourseScheduleBean;
import cool.welearn.xsz.model.ct.base.CtInfoBean;

import app.account.AccountManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util2.AppUtils;
import app.coursetable.ct.CtManager;
import app.playback.UiEventHandler;
import app.schedule.ui.DetailCiCallback;
import app.schedule.ui.MiscItemAdapter;
import text.HtmlText;
import app.timetable.ParseUtils;
import app.util.DialogUtils;
import app.util.JsonUtils;
import app.wechat.WeChatShare;

import java.util.List;

public class DetailCiActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rvSchedule)
    public RecyclerView mRecyclerView;
    @BindView(R.id.rootLinearLayout)
    public LinearLayout mRootLinearLayout;
    @BindView(R.id.hetCourseName)
    public FormRowDetail mHetCourseName;
    @BindView(R.id.hetCredit)
    public FormRowDetail mHetCredit;
    @BindView(R.id.hetAttr)
    public FormRowDetail mHetAttr;
    @BindView(R.id.tvBgColor)
    public TextView mTvBgColor;
    @BindView(R.id.hetQuestionInfo)
    public FormRowDetail mHetQuestionInfo;
    @BindView(R.id.hetOtherInfo)
    public FormRowDetail mHetOtherInfo;

    public MiscItemAdapter scheduleAdapter;

    public long courseTableId;
    public String courseId;
    /**
     * Not set in this class; it must be non-null before sharing, since the share message reads it.
     */
    public CourseInstanceBean courseInstance;
    public CtInfoBean courseTable;

    /**
     * courseId travels as a string extra and is read back in init.
     */
    public static void start(Context context, long courseTableId, String courseId) {
        Intent intent = new Intent(context, DetailCiActivity.class);
        intent.putExtra("ctId", courseTableId);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.hetWeekCount) {
            // position is used directly as the data index.
            List<Integer> weekIndexList = ((CourseScheduleBean) scheduleAdapter.getData().get(position)).getWeekIndexList();
            String weekIndexListJson = JsonUtils.toJson(weekIndexList);
            Intent intent = new Intent(this, WeekIndexDetailActivity.class);
            intent.putExtra("weekIndexList", weekIndexListJson);
            startActivity(intent);
        }
    }

    @Override
    public void init() {
        courseTableId = getIntent().getLongExtra("ctId", 0);
        // courseId is null when the extra is missing.
        courseId = getIntent().getStringExtra("courseId");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(DetailCiActivity.this, RecyclerView.VERTICAL, false));
        scheduleAdapter = ParseUtils.createFixedSizeListAdapter(mRecyclerView, true, 0);
        scheduleAdapter.bindToRecyclerView(mRecyclerView);
        scheduleAdapter.disableLoadMoreIfNotFullPage();
        mRecyclerView.setAdapter(scheduleAdapter);
        scheduleAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (data == null) return;
        // Android delivers this result before onResume, which reloads as well.
        if (requestCode == 6001) {
            showLoading();
            CtManager.getInstance().loadCt(courseTableId, new DetailCiCallback(this));
        }
    }

    @Override
    public void onResume() {
        // Reloading on every resume means that returning from another screen, such as the edit
        // screen, shows fresh data.
        super.onResume();
        showLoading();
        CtManager.getInstance().loadCt(courseTableId, new DetailCiCallback(this));
    }

    @Override
    public void onRightClick(View v) {
        DetailCiSheet sheet = new DetailCiSheet(this, new HtmlText() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.shareCourse -> {
                        // The share route carries the table id, the course id and the current
                        // user's id as query parameters.
                        String shareRoute = "page/CourseTable/Ci/DetailCi/DetailCi?ctId=" + courseTableId + "&courseId=" + courseId + "&sharerId=" + AccountManager.getInstance().usrId;
                        String templateShareMessage = "%s：";
                        // The message starts with the course name and a colon, then lists each
                        // schedule.
                        String shareMessage = String.format(templateShareMessage, courseInstance.getCourseName());
                        List<CourseScheduleBean> scheduleList = courseInstance.getScheduleList();
                        for (int i = 0; i < scheduleList.size(); i++) {
                            CourseScheduleBean schedule = scheduleList.get(i);
                            // Indices are zero-based, so 1 is added for display: weekdayIndex 0
                            // with sections 0 to 1 yields 星期 plus toChineseNumber(1), a space,
                            // then 第1节~第2节.
                            String weekdayText = String.format("星期%s", AppUtils.toChineseNumber(1 + schedule.getWeekdayIndex()));
                            String beginSectionText = String.format("第%s节", 1 + schedule.getBeginSectionIndex());
                            String endSectionText = String.format("第%s节", 1 + schedule.getEndSectionIndex());
                            String lastText = "~";
                            String commaText = "，";
                            // Each pass rebuilds shareMessage from the text so far; the comma
                            // separator is left off after the last schedule.
                            shareMessage = TimetableHelper.newBuilderOfFive(shareMessage, weekdayText, " ", beginSectionText, lastText)
                                    .append(endSectionText).append(i == scheduleList.size() - 1 ? "" : commaText).toString();
                        }
                        // mRootLinearLayout is passed along with the route and the message.
                        WeChatShare.shareMiniProgram(DetailCiActivity.this, shareRoute, shareMessage, mRootLinearLayout);
                    }
                    case R.id.editCourse -> EditCiActivity.launch(activity, courseTableId, courseId);
                    // Deletion waits for confirmation; the confirmation is handed to a
                    // UiEventHandler with code 12.
                    case R.id.delCourse -> DialogUtils.showTipDialog(activity, "确认删除?", new UiEventHandler(DetailCiActivity.this, 12));
                }
            }
        });
        sheet.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ci_detail_activity;
    }
}
