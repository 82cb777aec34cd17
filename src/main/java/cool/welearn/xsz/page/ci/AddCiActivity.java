/*
 * Collects a new course instance for the course table passed in by start and sends it to the
 * server. init seeds one schedule at the tapped weekday and section. It then shows a list: a
 * header row holds name, credit, attribute and color, each middle row edits one schedule, and a
 * footer holds remarks plus the add and submit buttons. Row clicks open pickers or the week
 * chooser, whose result comes back through onActivityResult under request code 5001. Submit
 * validates the adapter data, copies the form into courseInstance and posts it through CtManager
 * with an AddCiCallback.
 */
package cool.welearn.xsz.page.ci;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.ci.CourseInstanceBean;
import cool.welearn.xsz.model.ci.CourseInstanceRemarkBean;
import cool.welearn.xsz.model.cs.CourseScheduleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.coursetable.ct.CtLoadCallback;
import app.coursetable.ct.CtManager;
import picker.PickerDialogs;
import playback.WeekNumPickListener;
import app.schedule.ui.AddCiCallback;
import app.schedule.ui.CourseColorListener;
import app.schedule.ui.OptionPickListener;
import app.schedule.ui.SectionPickListener;
import app.util.DialogUtils;
import app.util.JsonUtils;

import java.util.List;
import java.util.TreeMap;

/**
 * Serves as click listener for the header and footer views and for child views inside schedule
 * rows, and as the adapter's AddCiAdapter.AddCiCallback.
 */
public class AddCiActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, AddCiAdapter.AddCiCallback {

    @BindView(R.id.rvSchedule)
    public RecyclerView mRecyclerView;

    /**
     * These header and footer views are inflated in init rather than bound, so the fields stay
     * null until init has run.
     */
    public TextView bgColorView;
    public FormRowEdit courseNameEdit;
    public FormRowEdit attrEdit;
    public FormRowEdit creditEdit;
    public FormRowEdit questionInfoEdit;
    public FormRowEdit otherInfoEdit;

    public AddCiAdapter scheduleAdapter;

    /**
     * Table id from the ctId extra; it is 0 when the extra is absent.
     */
    public long courseTableId;
    /**
     * The model being built; its name, credit, attribute, remark and schedule list are filled from
     * the form only on a submit that passes validation.
     */
    public CourseInstanceBean courseInstance;

    /**
     * Opens this screen for the given table, with the first schedule preset to the given
     * zero-based weekday and section.
     */
    public static void start(Context context, long courseTableId, int weekdayIndex, int sectionIndex) {
        Intent intent = new Intent(context, AddCiActivity.class);
        intent.putExtra("ctId", courseTableId);
        intent.putExtra("weekdayIndex", weekdayIndex);
        intent.putExtra("sectionIndex", sectionIndex);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ci_add_activity;
    }

    @Override
    public void init() {
        // Missing extras default to 0, so the first schedule then starts at weekday 0, section 0.
        courseTableId = getIntent().getLongExtra("ctId", 0);
        int weekdayIndex = getIntent().getIntExtra("weekdayIndex", 0);
        int sectionIndex = getIntent().getIntExtra("sectionIndex", 0);

        courseInstance = new CourseInstanceBean();
        CourseScheduleBean firstSchedule = new CourseScheduleBean();
        firstSchedule.setWeekdayIndex(weekdayIndex);
        firstSchedule.setBeginSectionIndex(sectionIndex);
        // The preset schedule spans one step: tapping section 2 gives begin 2 and end 3.
        firstSchedule.setEndSectionIndex(sectionIndex + 1);
        courseInstance.getScheduleList().add(firstSchedule);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(AddCiActivity.this, RecyclerView.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);

        scheduleAdapter = new AddCiAdapter();
        scheduleAdapter.bindToRecyclerView(mRecyclerView);
        // Rows report back to this activity through the AddCiAdapter.AddCiCallback interface it
        // implements.
        scheduleAdapter.callback = this;
        scheduleAdapter.disableLoadMoreIfNotFullPage();
        mRecyclerView.setAdapter(scheduleAdapter);

        scheduleAdapter.setOnItemChildClickListener(this);

        // Inflated without a parent, then attached to the adapter below as its header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.ci_add_header, null);
        courseNameEdit = headerView.findViewById(R.id.hetCourseName);
        creditEdit = headerView.findViewById(R.id.hetCredit);
        // Credit accepts decimal input.
        creditEdit.setDecimalInputType();
        attrEdit = headerView.findViewById(R.id.hetAttr);
        bgColorView = headerView.findViewById(R.id.tvBgColor);
        bgColorView.setOnClickListener(this);

        View footerView = LayoutInflater.from(this).inflate(R.layout.ci_add_footer, null);
        questionInfoEdit = footerView.findViewById(R.id.hetQuestionInfo);
        otherInfoEdit = footerView.findViewById(R.id.hetOtherInfo);
        TextView addScheduleView = footerView.findViewById(R.id.btAddSchedule);
        Button submitBtn = footerView.findViewById(R.id.btnSubmit);
        addScheduleView.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        // With exactly one header, the schedule at data index i sits at adapter row i + 1. The
        // getViewByPosition calls below rely on that.
        scheduleAdapter.addHeaderView(headerView);
        scheduleAdapter.addFooterView(footerView);
        // The adapter's data starts as the list holding the preset schedule; getData is read back
        // on submit and in every row handler.
        scheduleAdapter.setNewData(courseInstance.getScheduleList());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // New rows start blank, and each must have weeks chosen before submit passes
            // validation.
            case R.id.btAddSchedule -> scheduleAdapter.addData(new CourseScheduleBean());
            case R.id.btnSubmit -> {
                // Validate the form; the first problem found is shown to the user
                String errorMsg = "";
                if (courseNameEdit.getRowValue().isEmpty()) {
                    errorMsg = "缺少课程名称";
                } else {
                    List<CourseScheduleBean> scheduleList = scheduleAdapter.getData();
                    if (scheduleList.isEmpty()) {
                        errorMsg = "缺少上课时段";
                    } else {
                        // Schedules are checked in order and the loop stops at the first failing
                        // one. For example, begin 3 with end 2 fails, while begin 3 with end 3
                        // passes; the weekday must lie in 0..6.
                        for (int i = 0; i < scheduleList.size(); i++) {
                            CourseScheduleBean schedule = scheduleList.get(i);
                            if (schedule.getWeekIndexList().isEmpty()) {
                                errorMsg = "上课时段缺少上课周次";
                            } else if (schedule.getBeginSectionIndex() > schedule.getEndSectionIndex()) {
                                errorMsg = "起始节不得晚于结束节";
                            } else if (schedule.getWeekdayIndex() < 0 || schedule.getWeekdayIndex() > 6) {
                                errorMsg = "星期非法";
                            }
                            if (errorMsg.length() > 0) {
                                break;
                            }
                        }
                    }
                }
                // Any error shows an alert and nothing is sent.
                if (errorMsg.length() > 0) {
                    DialogUtils.showAlertDialog(activity, "提示", errorMsg);
                } else {
                    CourseInstanceRemarkBean courseRemark = new CourseInstanceRemarkBean();
                    // Course time is sent empty; only the two footer fields carry remark text.
                    courseRemark.setCourseTime("");
                    courseRemark.setQuestionInfo(questionInfoEdit.getRowValue());
                    courseRemark.setOtherInfo(otherInfoEdit.getRowValue());
                    courseInstance.setCourseName(courseNameEdit.getRowValue());
                    courseInstance.setCredit(creditEdit.getRowValue());
                    courseInstance.setCourseAttribute(attrEdit.getRowValue());
                    courseInstance.setRemark(courseRemark);
                    // The schedule list comes from the adapter, so rows added, removed or edited
                    // on this screen are what gets sent.
                    courseInstance.setScheduleList(scheduleAdapter.getData());

                    showLoading();
                    CtManager ctManager = CtManager.getInstance();
                    AddCiCallback addCiListener = new AddCiCallback(this);
                    // A TreeMap holds the parameters, so its keys iterate in sorted order.
                    TreeMap<String, Object> params = new TreeMap<>();
                    params.put("ctId", courseTableId);
                    params.put("courseName", courseInstance.getCourseName());
                    params.put("credit", courseInstance.getCredit());
                    params.put("courseAttribute", courseInstance.getCourseAttribute());
                    // courseSet is not taken from the form; it is whatever the bean already holds.
                    params.put("courseSet", courseInstance.getCourseSet());
                    params.put("remark", courseInstance.getRemark());
                    params.put("scheduleList", courseInstance.getScheduleList());
                    // buildBody turns the map into the request body for addCiToCt. The call is
                    // passed through ctManager.schedule and subscribed with a CtLoadCallback that
                    // carries addCiListener.
                    ctManager.schedule(ctManager.getApi().addCiToCt(ctManager.buildBody(params)))
                            .subscribe(new CtLoadCallback(ctManager, addCiListener));
                }
            }
            // The picked color goes to CourseColorListener with this activity; this method stores
            // nothing itself.
            case R.id.tvBgColor -> DialogUtils.showColorPicker(AddCiActivity.this, new CourseColorListener(AddCiActivity.this));
        }
    }

    /**
     * position here is the data index of the schedule, while getViewByPosition takes an adapter
     * row, so each lookup adds 1 for the single header.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.beginSection -> {
                // For the first schedule (position 0), the view is found at adapter row 1.
                View childView = scheduleAdapter.getViewByPosition(position + 1, R.id.beginSection);
                TextView textView = (TextView) childView;
                // The picker starts from the row's current text; the listener receives the
                // schedule position and the view to update.
                PickerDialogs.showSectionPicker(this, textView.getText().toString(), new SectionPickListener(this, position, textView, 0)).show();
            }
            case R.id.endSection -> {
                View childView = scheduleAdapter.getViewByPosition(position + 1, R.id.endSection);
                TextView textView = (TextView) childView;
                PickerDialogs.showSectionPicker(this, textView.getText().toString(), new OptionPickListener(this, position, textView, 0)).show();
            }
            case R.id.weekNum -> {
                View childView = scheduleAdapter.getViewByPosition(position + 1, R.id.weekNum);
                TextView textView = (TextView) childView;
                PickerDialogs.showWeekPicker(this, textView.getText().toString(), new WeekNumPickListener(this, position, textView, 2)).show();
            }
            case R.id.weekCount -> {
                // The row's current weeks go to the chooser as JSON together with the position.
                // The position comes back in the result, so the right schedule gets updated.
                List<Integer> weekIndexList = scheduleAdapter.getData().get(position).getWeekIndexList();
                String weekIndexListJson = JsonUtils.toJson(weekIndexList);
                Intent intent = new Intent(this, WeekIndexChooseActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("weekIndexList", weekIndexListJson);
                // Request code 5001 is matched in onActivityResult.
                startActivityForResult(intent, 5001);
            }
            // Removes the schedule at this data index; later rows shift up by one.
            case R.id.imgDel -> scheduleAdapter.remove(position);
        }
    }

    /**
     * position here is treated as an adapter row that counts header rows, so the header count is
     * subtracted: with one header, row 2 maps to schedule 1. Address and teacher text are trimmed
     * before storing, and any other view id is ignored.
     */
    public void updateScheduleText(int viewId, Editable text, int position) {
        CourseScheduleBean schedule = scheduleAdapter.getData().get(position - scheduleAdapter.getHeaderLayoutCount());
        if (viewId == R.id.hetAddress) {
            schedule.setClassRoomName(text.toString().trim());
        } else if (viewId == R.id.hetTeacherName) {
            schedule.setTeacherName(text.toString().trim());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data change nothing.
        if (resultCode != RESULT_OK) return;
        if (data == null) return;
        if (requestCode == 5001) {
            // position defaults to 0 if the extra is missing.
            int position = data.getIntExtra("position", 0);
            String weekIndexListJson = data.getStringExtra("weekIndexList");
            List<Integer> weekIndexList = JsonUtils.fromJsonList(weekIndexListJson, Integer.class);
            // The bean is updated first, then the label at adapter row position + 1; three chosen
            // weeks, for example, make the label read 共3周.
            scheduleAdapter.getData().get(position).setWeekIndexList(weekIndexList);
            View weekCountView = scheduleAdapter.getViewByPosition(position + 1, R.id.weekCount);
            TextView weekCountText = (TextView) weekCountView;
            weekCountText.setText(String.format("共%d周", weekIndexList.size()));
        }
    }
}
