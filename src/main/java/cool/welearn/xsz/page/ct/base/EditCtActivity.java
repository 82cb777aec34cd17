/*
 * Edits one course table's settings. init reads the ctId extra and starts loading the semester
 * names and the table itself through callbacks, and refreshViews copies the shared ctInfo into the
 * form rows. Taps on the year, semester and section rows open pickers or the section editor, and
 * the section list that comes back is written into ctInfo by onActivityResult. Submit checks
 * ctInfo in a fixed order and, only when every check passes, copies the typed name into ctInfo and
 * hands it to CtManager.saveCt.
 */
package cool.welearn.xsz.page.ct.base;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import codec.ByteCodec;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.ActionListRow;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.model.inst.SectionTimeListBean;
import cool.welearn.xsz.model.inst.SemesterResponse;
import cool.welearn.xsz.page.ct.section.SectionTimeEditActivity;

import app.coursetable.ct.CtManager;

import ctpage.EditBeginDateListener;
import ctpage.EditCtInfoCallback;
import ctpage.EditCtSaveCallback;
import ctpage.EditSemesterCallback;
import ctpage.EditSemesterRowListener;
import ctpage.EditYearOrWeekListener;

import common.DateUtils;

import app.util.DialogUtils;

import loader.GradeDataLoader;

import app.timetable.ParseUtils;

import java.util.Date;
import java.util.List;

import picker.PickerDialogs;

import app.storage.IntentObjectStore;

/**
 * 编辑ct界面
 */
public class EditCtActivity extends BaseActivity {
    @BindView(R.id.hetCtName)
    public FormRowEdit mHetCtName;
    @BindView(R.id.startYear)
    public TextView mStartYear;
    @BindView(R.id.endYear)
    public TextView mEndYear;
    @BindView(R.id.semester)
    public TextView mSemester;
    @BindView(R.id.hetWeekCount)
    public FormRowEdit mHetWeekCount;
    @BindView(R.id.hetBeginDate)
    public FormRowEdit mHetBeginDate;
    @BindView(R.id.hivSectionCount)
    public ActionListRow mHivSectionCount;

    /**
     * Request code that links the section editor launch to its result; onActivityResult ignores
     * results that carry any other code.
     */
    public static final int DEFAULT_CT_REQUEST_CODE = 2011;
    /**
     * Working copy that refreshViews, submit validation and onActivityResult all read or update.
     * Nothing in this class assigns it, so it must be set before any of these run; refreshViews
     * dereferences it at once.
     */
    public CtInfoBean ctInfo;
    // 传递过来的 ctId
    public long ctId;
    public List<String> semesterNames;
    public SemesterResponse semesterResponse;
    public Date beginDate;

    @Override
    public void init() {
        Intent intent = getIntent();
        // Falls back to 0 when the launching intent carries no ctId extra.
        ctId = intent.getLongExtra("ctId", 0);

        mHetWeekCount.setTextClickListener(new EditBeginDateListener(this));
        mHetBeginDate.setTextClickListener(new EditSemesterRowListener(this));

        showLoading();
        GradeDataLoader.getInstance().loadSemesters(new EditSemesterCallback(this));
        showUncancellableLoading();

        // 获取用户的课表信息
        CtManager.getInstance().loadCt(ctId, new EditCtInfoCallback(this));
    }

    /**
     * 刷新页面信息
     */
    public void refreshViews() {
        // Keeps the begin timestamp as a Date alongside the text rows. The rows show ctInfo's
        // values, e.g. a week count of 18 becomes 共18周 and 12 sections become 每天共12节.
        beginDate = PickerDialogs.toDate(ctInfo.getBeginTs());
        mHetCtName.setRowValue(ctInfo.getCtName());
        mStartYear.setText(ctInfo.getCollegeYearBegin());
        mEndYear.setText(ctInfo.getCollegeYearEnd());
        mSemester.setText(ctInfo.getSemester());
        mHetWeekCount.setRowValue(ParseUtils.newBuilderFrom("共").append(ctInfo.getWeekCount()).append("周").toString());
        mHetBeginDate.setRowValue(ctInfo.getBeginDate());
        mHivSectionCount.setRightText(ParseUtils.newBuilderFrom("每天共").append(ctInfo.getSectionCount()).append("节").toString());
    }

    // 处理各种事件
    @OnClick({R.id.startYear,R.id.endYear,R.id.semester,R.id.hivSectionCount,R.id.btnSubmit})
    public void onClick(View view){
        //不管怎么样，都要隐藏键盘
        hideKeyboard();
        switch (view.getId()) {
            // 起始学年
            case R.id.startYear:{
                PickerDialogs.createYearPicker(this, mStartYear.getText().toString(), new EditYearOrWeekListener(this, 0))
                        .show();
                break;
            }
            // 结束学年
            case R.id.endYear: {
                PickerDialogs.createYearPicker(this, mEndYear.getText().toString(), new EditBeginDateListener(this))
                        .show();
                break;
            }
            // 学期名称
            case R.id.semester: {
                PickerDialogs
                        .showOptionPicker(
                                this,
                                mSemester.getText().toString(),
                                semesterNames,
                                new EditSemesterRowListener(this)
                        )
                        .show();
                break;
            }
            // 课表节次
            case R.id.hivSectionCount: {
                // Passes the current section list to the editor through IntentObjectStore, under
                // the same key that onActivityResult reads back.
                SectionTimeListBean sectionTimeList = ctInfo.getSectionJson();
                Intent intent = new Intent(this, SectionTimeEditActivity.class);
                IntentObjectStore.putObject(intent, "Key_sectionTimeListBean", sectionTimeList);
                startActivityForResult(intent, DEFAULT_CT_REQUEST_CODE);
                break;
            }
            // 检查字段有效性，并提交
            case R.id.btnSubmit: {
                // The checks run as an else-if chain, so only the first failure is reported: name
                // A with years 2023 and 2022 stops at the year-order check, and the week, date and
                // section checks never run. The name is read from the form row, but every other
                // value is read from ctInfo.
                String errorMsg = "";
                if (mHetCtName.getRowValue().isEmpty()) {
                    errorMsg = "请输入课表名称";
                }
                else if (ByteCodec.isEmpty(ctInfo.getCollegeYearBegin())) {
                    errorMsg = "请选择起始学年";
                }
                else if (ByteCodec.isEmpty(ctInfo.getCollegeYearEnd())) {
                    errorMsg = "请选择结束学年";
                }
                else if (Integer.parseInt(ctInfo.getCollegeYearBegin()) > Integer.parseInt(ctInfo.getCollegeYearEnd()))
                    errorMsg = "起始学年不得晚于结束学年";
                else if (ctInfo.getWeekCount() <= 0) {
                    errorMsg = "请选择课表周数";
                }
                else if (ByteCodec.isEmpty(ctInfo.getBeginDate())){
                    errorMsg = "请选择开学日期";
                }
                else if (ctInfo.getSectionJson() == null ||
                        ctInfo.getSectionJson().getSectionTimeList().isEmpty()) {
                    errorMsg = "请设置课表节数";
                }
                else {
                    //检查该日期的weekday
                    int weekday = PickerDialogs.getWeekday(ctInfo.getBeginTs());
                    String weekdayName = DateUtils.weekdayName(weekday);
                    if (weekday != 0) {
                        errorMsg = ctInfo.getBeginDate() + "是" + weekdayName + "，请选择该学期第一周星期一对应的日期";
                    }
                }
                // An empty message means every check passed.
                if (errorMsg.length() > 0) {
                    DialogUtils.showAlertDialog(activity, "提示", errorMsg);
                } else {
                    // The typed name reaches ctInfo only here, after validation, so a rejected
                    // submit leaves ctInfo's name unchanged.
                    ctInfo.setCtName(mHetCtName.getRowValue());
                    showUncancellableLoading();
                    CtManager.getInstance().saveCt(ctInfo, new EditCtSaveCallback(this));
                }
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ct_edit_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == DEFAULT_CT_REQUEST_CODE) {
                // Returns early when the editor sends back no intent, because the section list is
                // read from that intent.
                if (data == null) {
                    return;
                }
                //获取节次编辑页传回的课表节次数据
                SectionTimeListBean sectionTimeListBean = (SectionTimeListBean) IntentObjectStore.getObject(data,
                        "Key_sectionTimeListBean");
                ctInfo.setSectionJson(sectionTimeListBean);
                // The section count is taken from the size of the returned list, so the count
                // shown by refreshViews always matches the stored sections.
                ctInfo.setSectionCount(sectionTimeListBean.getSectionTimeList().size());
                refreshViews();
            }
        }
    }
}
