/*
 * Lets the user correct one course that OCR read from a timetable image. It shows the image, an
 * editable course name and a list of schedule rows, checks the input on submit, writes it into the
 * OcrCourseInfoBean taken from IntentObjectStore and finishes with RESULT_OK. Text typed into a
 * row stays in the row's views, not in its bean, until copyRow moves it across. That happens when
 * a row scrolls off screen and for every row on submit. Validation reads each row through rowText,
 * so it sees live text for rows on screen and the bean value for the rest; init must run before
 * any click handler, since it sets scheduleAdapter and ocrCourseInfo.
 */
package cool.welearn.xsz.page.ct.imports;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.ct.jsbridge.JsCtExtraInfoBean;
import cool.welearn.xsz.model.ct.ocr.OcrCourseInfoBean;
import cool.welearn.xsz.model.ct.ocr.OcrCourseScheduleBean;

import qualevik.OcrScheduleAdapter;

import callback.WeekdayPickListener;

import app.timetable.ParseUtils;

import app.util.DialogUtils;

import app.storage.IntentObjectStore;

import app.schedule.ui.OptionPickListener;

import codec.ByteCodec;

import picker.PickerDialogs;

import constants.AppConstants;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.function.IntFunction;

public class QualeVikOcrEditCourseActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.ctImg)
    public PhotoView mImgCtImg;
    @BindView(R.id.courseNameHint)
    public TextView mCourseNameHint;
    @BindView(R.id.hetCourseName)
    public FormRowEdit mHetCourseName;
    @BindView(R.id.scheduleList)
    public RecyclerView mRvScheduleList;
    @BindView(R.id.btnSubmit)
    public Button mBtnSubmit;

    /**
     * Filled from ocrCourseInfo's schedule list in init; its positions index both getItem and
     * getViewByPosition below.
     */
    public OcrScheduleAdapter scheduleAdapter;
    public OcrCourseInfoBean ocrCourseInfo;


    @Override
    public int getLayoutId() {
        return R.layout.ct_import_ocr_edit_course_activity;
    }

    /**
     * Reached through the generated view binding for the btAddSchedule and btnSubmit views.
     */
    @OnClick
    public void onViewClicked(View view) {
        hideKeyboard();
        int id = view.getId();
        // 添加上课时间
        if (id == R.id.btAddSchedule) {
            // A new row gets the "全周" week flag and the "星期一" weekday as presets; its week range
            // and section range are not set here, so submitting it unedited depends on what the
            // range validators accept for the bean's defaults.
            final OcrCourseScheduleBean courseSchedule = new OcrCourseScheduleBean();
            courseSchedule.setWeekRangeFlag("全周");
            courseSchedule.setWeekdayName("星期一");
            scheduleAdapter.addData(courseSchedule);
        }
        // 提交
        else if (id == R.id.btnSubmit) {
            String courseName = mHetCourseName.getRowValue();
            // An empty message means valid; the first problem found fills it and stops further
            // checks, so only one error is shown at a time.
            String scheduleErrorMsg = "";
            if (ByteCodec.isEmpty(courseName)) {
                scheduleErrorMsg = "缺少课程名称";
            } else {
                // Rows are checked in order and the loop breaks at the first bad one; week range
                // is checked before section range, so a row with both wrong reports only the week
                // range.
                for (int i = 0; i < scheduleAdapter.getData().size(); i++) {
                    // The prefix numbers rows from 1, e.g. the third row (i = 2) yields "时段3：".
                    String prefix = String.format("时段%d：", i + 1);
                    OcrCourseScheduleBean rowSchedule = scheduleAdapter.getItem(i);
                    // rowText is needed because beans of on-screen rows still hold their old
                    // values until the copy loop below runs.
                    if (!OcrCourseScheduleBean.isWeekRangeValid(rowText(i, R.id.weekRange, rowSchedule.getWeekRange()))) {
                        scheduleErrorMsg = ParseUtils.concat(prefix, "周次非法，正确格式形如：1-10周 或 1-10,12-18周，请使用英文减号和逗号");
                        break;
                    } else if (!OcrCourseScheduleBean.isSectionRangeValid(rowText(i, R.id.sectionRange, rowSchedule.getSectionRange()))) {
                        scheduleErrorMsg = ParseUtils.concat(prefix, "节次非法，正确格式形如：1-4节，请使用英文减号");
                        break;
                    }
                }
            }
            // Validation runs before anything is written back, so a rejected submit leaves
            // ocrCourseInfo and the row beans as they were, apart from copies already made for
            // detached rows.
            if (scheduleErrorMsg.length() > 0) {
                DialogUtils.showAlertDialog(activity, "提示", scheduleErrorMsg);
                return;
            }

            ocrCourseInfo.setCourseName(mHetCourseName.getRowValue());
            // Marks the course as reviewed and clears its OCR description; the result Intent
            // carries no data, so the changes travel in this bean, not in the Intent.
            ocrCourseInfo.setOcrStatus("Checked");
            ocrCourseInfo.setOcrDesc("");

            // Text typed into attached rows is copied into the schedule beans here, on submit; rows
            // scrolled off screen were copied when they were detached.
            for (int i = 0; i < scheduleAdapter.getData().size(); i++) {
                // A final copy of i is needed because the lambda cannot capture the changing loop
                // variable.
                final int position = i;
                // getViewByPosition gives null for rows that have no view now, and viewText then
                // keeps the bean's value, so rows saved on detach are not overwritten.
                copyRow(scheduleAdapter.getItem(i), viewId -> scheduleAdapter.getViewByPosition(position, viewId));
            }
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void init() {
        hideKeyboard();
        Intent intent = getIntent();
        // The launching screen must have stored both objects under these exact keys; the course
        // bean and the image bean are both dereferenced just below.
        ocrCourseInfo = (OcrCourseInfoBean) IntentObjectStore.getObject(intent, "Key_ocrCourseInfoBean");

        JsCtExtraInfoBean jsCtExtraInfoBean = (JsCtExtraInfoBean) IntentObjectStore.getObject(intent, "Key_jsCtExtraInfoBean");
        mImgCtImg.setImageBitmap(jsCtExtraInfoBean.getCtImgBitmap());

        mCourseNameHint.setText(ParseUtils.newBuilderFrom("课程名：").append(ocrCourseInfo.getOcrStatusDescHint()).toString());
        mHetCourseName.setRowValue(ocrCourseInfo.getCourseName());

        // 上课时间列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Vertical, without reversed layout.
        mRvScheduleList.setLayoutManager(layoutManager);
        scheduleAdapter = new OcrScheduleAdapter();
        // bindToRecyclerView gives the adapter the RecyclerView that getViewByPosition later
        // searches for row views.
        scheduleAdapter.bindToRecyclerView(mRvScheduleList);
        scheduleAdapter.disableLoadMoreIfNotFullPage();
        scheduleAdapter.setOnItemChildClickListener(this);
        mRvScheduleList.setAdapter(scheduleAdapter);
        scheduleAdapter.setNewData(ocrCourseInfo.getScheduleList());
        // Saves a row's text when its view leaves the window, before the view can be reused for
        // another row and the edits lost.
        mRvScheduleList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                int position = mRvScheduleList.getChildAdapterPosition(view);
                // getChildAdapterPosition returns NO_POSITION (-1) for a view whose item was
                // removed, e.g. by the delete icon, and the list may have shrunk, so such views
                // are skipped rather than copied into a wrong or missing bean.
                if (position < 0 || position >= scheduleAdapter.getData().size()) {
                    return;
                }
                copyRow(scheduleAdapter.getItem(position), view::findViewById);
            }
        });
    }

    /** Copies the text of a row's views, found by id, into its schedule bean. */
    private void copyRow(OcrCourseScheduleBean courseSchedule, IntFunction<View> rowView) {
        // Each field keeps the bean's current value when the lookup finds no view, so a partly
        // found row still copies what it has.
        courseSchedule.setWeekRange(viewText(rowView.apply(R.id.weekRange), courseSchedule.getWeekRange()));
        courseSchedule.setWeekRangeFlag(viewText(rowView.apply(R.id.weekRangeFlag), courseSchedule.getWeekRangeFlag()));
        courseSchedule.setWeekdayName(viewText(rowView.apply(R.id.weekday), courseSchedule.getWeekdayName()));
        courseSchedule.setSectionRange(viewText(rowView.apply(R.id.sectionRange), courseSchedule.getSectionRange()));

        courseSchedule.setTeacherName(viewText(rowView.apply(R.id.hetTeacherName), courseSchedule.getTeacherName()));
        courseSchedule.setClassRoomName(viewText(rowView.apply(R.id.hetAddress), courseSchedule.getClassRoomName()));
    }

    /**
     * Reads one field of the row at position through the adapter, falling back to stored when the
     * row is off screen; validation uses it before any copy is made.
     */
    private String rowText(int position, int viewId, String stored) {
        return viewText(scheduleAdapter.getViewByPosition(position, viewId), stored);
    }

    /** A row's view text, or the stored value where the row has no view (it is off screen). */
    private static String viewText(View v, String stored) {
        if (v == null) {
            return stored;
        }
        // FormRowEdit is tested first because its value is read with getRowValue; any other view
        // found under these ids must be a TextView, or the cast throws ClassCastException.
        if (v instanceof FormRowEdit) {
            return ((FormRowEdit) v).getRowValue();
        }
        return ((TextView) v).getText().toString();
    }

    /**
     * Handles taps inside the schedule row at position. The flag and weekday fields
     * open pickers preset to the field's current text, and each listener gets the row index and
     * the view to update.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        hideKeyboard();
        TextView txtView;
        String selectedValue;
        int id = view.getId();
        // 删除上课时间
        if (id == R.id.imgDel) {
            // After removal, later rows shift down one position; the removed row's view gets
            // NO_POSITION on detach and is ignored by the listener in init.
            scheduleAdapter.remove(position);
        }
        // 选择周次标记
        else if (id == R.id.weekRangeFlag) {
            // The row was just tapped, so it is on screen and getViewByPosition finds its view;
            // the picker listener gets that view and the row index so it can write the choice
            // back.
            txtView = (TextView) scheduleAdapter.getViewByPosition(position, R.id.weekRangeFlag);
            selectedValue = txtView.getText().toString();
            OptionPickListener optionPickCallback = new OptionPickListener(this, position, txtView, 2);
            PickerDialogs.showOptionPicker(this, selectedValue, AppConstants.weekRangeNames, optionPickCallback).show();
        }
        // 选择星期
        else if (id == R.id.weekday) {
            txtView = (TextView) scheduleAdapter.getViewByPosition(position, R.id.weekday);
            selectedValue = txtView.getText().toString();
            PickerDialogs.showWeekdayPicker(this, selectedValue, new WeekdayPickListener(this, position, txtView, 4)).show();
        }
    }
}
