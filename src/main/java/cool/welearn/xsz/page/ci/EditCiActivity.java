/*
 * Edits one course on a course table. The table id and course id come from the launch intent. The
 * schedule list's header holds the course name, credit, attribute and colour inputs, its footer
 * holds the remarks and the add and submit buttons, and each row between them is a
 * CourseEditAdapter schedule. Text watchers, pickers and the week chooser's result all write into
 * the adapter's data list. Submit checks that list, copies the form into courseInstance and sends
 * it through CtManager.
 */
package cool.welearn.xsz.page.ci;

import android.app.Activity;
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
import cool.welearn.xsz.model.ct.base.CtInfoBean;

import app.schedule.ui.EditCiColorListener;
import app.schedule.ui.EditCiLoadCallback;
import app.schedule.ui.EditCiSaveCallback;
import app.schedule.ui.OptionPickListener;
import app.schedule.ui.SectionPickListener;

import listener.PickerResultListener;

import app.coursetable.ct.CtManager;
import app.coursetable.ct.CtSyncCallback;

import app.util.DialogUtils;
import app.util.JsonUtils;

import picker.PickerDialogs;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.TreeMap;

public class EditCiActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, CourseEditAdapter.OnEditListener {
    /**
     * Taken from the "ctId" extra, or 0 when the extra is absent; it is sent back unchanged in the
     * submit body.
     */
    public long ctId;
    public String courseId;
    public CtInfoBean ctInfo;

    public CourseEditAdapter scheduleAdapter;
    /**
     * Found once in init from the header and footer views and read only when submit is pressed.
     */
    public FormRowEdit courseNameEdit, creditEdit, attributeEdit, questionInfoEdit, otherInfoEdit;
    public TextView bgColorView;
    /**
     * Not assigned in this class, but submit writes the form into it and builds the request from
     * its getters, so it must be non-null before submit.
     */
    public CourseInstanceBean courseInstance;

    @BindView(R.id.rvSchedule)
    public RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.ci_edit_activity;
    }

    /**
     * The extra names must match the keys that init reads.
     */
    public static void launch(Context context, long ctId, String courseId) {
        Intent intent = new Intent(context, EditCiActivity.class);
        intent.putExtra("ctId", ctId);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        ctId = getIntent().getLongExtra("ctId", 0);
        courseId = getIntent().getStringExtra("courseId");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        scheduleAdapter = new CourseEditAdapter();
        // Binding gives the adapter its RecyclerView, which getViewByPosition needs when the click
        // and result handlers look up a row's labels.
        scheduleAdapter.bindToRecyclerView(mRecyclerView);
        // Must be this activity, since the edit watchers cast the adapter's listener to
        // EditCiActivity.
        scheduleAdapter.listener = this;
        scheduleAdapter.disableLoadMoreIfNotFullPage();
        mRecyclerView.setAdapter(scheduleAdapter);
        scheduleAdapter.setOnItemChildClickListener(this);

        View headerView = LayoutInflater.from(this).inflate(R.layout.ci_edit_header, null);
        this.courseNameEdit = headerView.findViewById(R.id.hetCourseName);
        this.creditEdit = headerView.findViewById(R.id.hetCredit);
        // Lets the credit field take decimal values.
        creditEdit.setDecimalInputType();
        this.attributeEdit = headerView.findViewById(R.id.hetAttr);
        this.bgColorView = headerView.findViewById(R.id.tvBgColor);
        this.bgColorView.setOnClickListener(this);

        View footerView = LayoutInflater.from(this).inflate(R.layout.ci_edit_footer, null);
        this.questionInfoEdit = footerView.findViewById(R.id.hetQuestionInfo);
        this.otherInfoEdit = footerView.findViewById(R.id.hetOtherInfo);
        TextView btAddSchedule = footerView.findViewById(R.id.btAddSchedule);
        Button btCommit = footerView.findViewById(R.id.btnSubmit);
        btAddSchedule.setOnClickListener(this);
        btCommit.setOnClickListener(this);

        // With exactly one header, data index i sits at layout position i + 1. The +1 lookups
        // below and the subtraction in updateScheduleText both rely on that single header.
        scheduleAdapter.addHeaderView(headerView);
        scheduleAdapter.addFooterView(footerView);

        showLoading();
        // The table load result is handed to EditCiLoadCallback, which is given this activity.
        CtManager.getInstance().loadCt(ctId, new EditCiLoadCallback(this));

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // item views are looked up with position + 1 because of the header view
        switch (view.getId()) {
            case R.id.weekCount: {
                // The row's current weeks go out as JSON together with the row index. The chooser
                // returns both under the same keys, and onActivityResult writes them back into
                // that row.
                String weekIndexJson = JsonUtils.toJson(scheduleAdapter.getData().get(position).getWeekIndexList());
                Intent intent = new Intent(this, WeekIndexChooseActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("weekIndexList", weekIndexJson);
                // This request code must match the case handled in onActivityResult.
                startActivityForResult(intent, 5001);
                break;
            }
            case R.id.weekNum: {
                TextView weekdayText = (TextView) scheduleAdapter.getViewByPosition(position + 1, R.id.weekNum);
                // The picker starts from the label's current text, and its listener receives the
                // data index and the label view.
                PickerDialogs.showWeekdayPicker(this, weekdayText.getText().toString(), new OptionPickListener(this, position, weekdayText, 1)).show();
                break;
            }
            case R.id.beginSection: {
                TextView beginSectionText = (TextView) scheduleAdapter.getViewByPosition(position + 1, R.id.beginSection);
                PickerDialogs.showSectionPicker(this, beginSectionText.getText().toString(), new PickerResultListener(this, position, beginSectionText, 3)).show();
                break;
            }
            case R.id.endSection: {
                TextView endSectionText = (TextView) scheduleAdapter.getViewByPosition(position + 1, R.id.endSection);
                PickerDialogs.showSectionPicker(this, endSectionText.getText().toString(), new SectionPickListener(this, position, endSectionText, 1)).show();
                break;
            }
            case R.id.imgDel: {
                // Removes the bean from the data list together with its row, so later rows move up
                // by one index.
                scheduleAdapter.remove(position);
                break;
            }
        }

    }

    /**
     * Called by the text watchers on every edit. index is the row holder's layout position, so row
     * must land inside the adapter's data list or get() throws. Text is trimmed before it is stored.
     */
    public void updateScheduleText(int viewId, Editable text, int index) {
        // With one header, a holder at layout position 3 edits data row 2, and position 0 would be
        // the header itself, giving row -1.
        int row = index - this.scheduleAdapter.getHeaderLayoutCount();
        CourseScheduleBean courseSchedule = this.scheduleAdapter.getData().get(row);
        // Any other view id leaves the bean unchanged.
        switch (viewId) {
            case R.id.hetTeacherName: {
                courseSchedule.setTeacherName(text.toString().trim());
                break;
            }
            case R.id.hetAddress: {
                courseSchedule.setClassRoomName(text.toString().trim());
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the row as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 5001: {
                // This is the row index sent out in the weekCount case and echoed back by the
                // chooser; it falls back to 0 if missing.
                int position = data.getIntExtra("position", 0);
                String weekIndexListJson = data.getStringExtra("weekIndexList");
                List<Integer> weekIndexList = JsonUtils.fromJsonList(weekIndexListJson, Integer.class);
                CourseScheduleBean courseSchedule = scheduleAdapter.getData().get(position);
                courseSchedule.setWeekIndexList(weekIndexList);
                // Only this label view is refreshed; its layout position is the data index plus
                // the one header.
                TextView textView = (TextView) scheduleAdapter.getViewByPosition(position + 1, R.id.weekCount);
                // Three chosen weeks show as "共3周".
                textView.setText(String.format("共%d周", weekIndexList.size()));
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBgColor:
                DialogUtils.showColorPicker(this, new EditCiColorListener(this));
                break;
            case R.id.btAddSchedule:
                // Appends a schedule row that holds the bean's default values.
                scheduleAdapter.addData(new CourseScheduleBean());
                break;
            case R.id.btnSubmit:
                // An empty message means valid. Checks run header first and then row by row, and
                // the first failing row ends the loop, so only one message is shown.
                String errMsg = "";
                if (this.courseNameEdit.getRowValue().isEmpty()) {
                    errMsg = "缺少课程名称";
                } else {
                    List<CourseScheduleBean> scheduleList = scheduleAdapter.getData();
                    if (scheduleList.isEmpty()) {
                        errMsg = "缺少上课时段";
                    } else {
                        for (int i = 0; i < scheduleList.size(); i++) {
                            CourseScheduleBean courseSchedule = scheduleList.get(i);
                            if (courseSchedule.getWeekIndexList().isEmpty()) {
                                errMsg = "上课时段缺少上课周次";
                            } else if (courseSchedule.getBeginSectionIndex() > courseSchedule.getEndSectionIndex()) {
                                errMsg = "起始节不得晚于结束节";
                            } else if (!(courseSchedule.getWeekdayIndex() >= 0 && courseSchedule.getWeekdayIndex() <= 6)) {
                                errMsg = "星期非法";
                            } else {
                                errMsg = "";
                            }
                            if (errMsg.length() > 0) {
                                break;
                            }
                        }
                    }
                }
                if (errMsg.length() > 0) {
                    DialogUtils.showAlertDialog(activity, "提示", errMsg);
                    return;
                }

                CourseInstanceRemarkBean courseInstanceRemarkBean = new CourseInstanceRemarkBean();
                // The course time is always sent empty, so the remark carries only the question
                // and other info.
                courseInstanceRemarkBean.setCourseTime("");
                courseInstanceRemarkBean.setQuestionInfo(this.questionInfoEdit.getRowValue());
                courseInstanceRemarkBean.setOtherInfo(this.otherInfoEdit.getRowValue());

                this.courseInstance.setCourseName(this.courseNameEdit.getRowValue());
                this.courseInstance.setCredit(this.creditEdit.getRowValue());
                this.courseInstance.setCourseAttribute(this.attributeEdit.getRowValue());
                this.courseInstance.setRemark(courseInstanceRemarkBean);
                this.courseInstance.setScheduleList(this.scheduleAdapter.getData());
                this.courseInstance.setCourseId(courseId);
                showLoading();
                // send the edited course instance
                CtManager ctManager = CtManager.getInstance();
                // A TreeMap keeps its keys sorted, so buildBody receives the fields in
                // alphabetical key order.
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("ctId", ctId);
                map.put("courseId", courseInstance.getCourseId());
                map.put("courseName", courseInstance.getCourseName());
                map.put("credit", courseInstance.getCredit());
                map.put("courseAttribute", courseInstance.getCourseAttribute());
                // This screen never sets courseSet, so whatever value courseInstance already holds
                // is sent.
                map.put("courseSet", courseInstance.getCourseSet());
                map.put("remark", courseInstance.getRemark());
                map.put("scheduleList", courseInstance.getScheduleList());
                // The save result reaches EditCiSaveCallback through CtSyncCallback, which is
                // given the same manager.
                ctManager.schedule(ctManager.getApi().modifyCiOnCt(ctManager.buildBody(map)))
                        .subscribe(new CtSyncCallback(ctManager, new EditCiSaveCallback(this)));

                break;
        }
    }


}
