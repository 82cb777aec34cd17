/*
 * Fills the course table settings form once the course table info arrives. It stores the bean and
 * its begin date on the activity, then copies the name, year range, semester, week count and begin
 * date into the form rows. On error it shows the message in an alert. Loading is dismissed first
 * in both cases.
 */
package setct;

import app.coursetable.ct.CtListener;
import app.timetable.ParseUtils;
import app.util.DialogUtils;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ct.set.ui.SetCtBaseActivity;

import picker.PickerDialogs;

public class SetCtCourseInfoCallback extends CtListener {
    public final SetCtBaseActivity activity;

    public SetCtCourseInfoCallback(SetCtBaseActivity activity) {
        super(0);
        this.activity = activity;//记住这个activity
    }

    @Override
    public void onCtInfo(CtInfoBean ctInfoBean) {
        SetCtBaseActivity a = this.activity;
        a.dismissLoading();

        // Kept on the activity because the picker listeners later write the user's edits into this
        // same bean.
        a.ctInfo = ctInfoBean;
        // Kept as a Date so that the date picker opened by SetCtEndYearListener starts on it.
        a.beginDate = PickerDialogs.toDate(ctInfoBean.getBeginTs());//根据时间戳转换日期
        a.mHetCtName.setRowValue(a.ctInfo.getCtName());
        a.mStartYear.setText(a.ctInfo.getCollegeYearBegin());
        a.mEndYear.setText(a.ctInfo.getCollegeYearEnd());
        a.mSemester.setText(a.ctInfo.getSemester());
        // The week count is shown wrapped, so 18 becomes 共18周.
        a.mHetWeekCount.setRowValue(ParseUtils.newBuilderFrom("共").append(a.ctInfo.getWeekCount()).append("周").toString());
        a.mHetBeginDate.setRowValue(a.ctInfo.getBeginDate());
    }

    @Override
    public void onError(String errorInfo) {
        SetCtBaseActivity a = this.activity;
        a.dismissLoading();
        DialogUtils.showAlertDialog(a.activity, "提示", errorInfo);
    }
}
