/*
 * Fills CtDetailActivity's rows from a loaded ctInfo after storing it on the activity. Year,
 * semester and date rows show the stored strings, while week, section and course rows wrap numbers
 * in formatted labels. A failure dismisses loading and shows the message in an alert.
 */
package ctpage;

import app.coursetable.ct.CtListener;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ct.base.CtDetailActivity;
import app.util.DialogUtils;

public class DetailCtInfoCallback extends CtListener {

    public final CtDetailActivity activity;

    public DetailCtInfoCallback(CtDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onCtInfo(CtInfoBean ctInfo) {
        this.activity.dismissLoading();
        this.activity.ctInfo = ctInfo;
        // The name is read from the argument, and the remaining rows read the same object through
        // activity.ctInfo.
        this.activity.mHetCtName.setRowValue(ctInfo.getCtName());
        this.activity.mStartYear.setText(this.activity.ctInfo.getCollegeYearBegin());
        this.activity.mEndYear.setText(this.activity.ctInfo.getCollegeYearEnd());
        this.activity.mSemester.setText(this.activity.ctInfo.getSemester());
        // %s formats the week count through its string form, whatever its numeric type.
        this.activity.mHetWeekCount.setRowValue(String.format("共%s周", this.activity.ctInfo.getWeekCount()));
        this.activity.mHetBeginDate.setRowValue(this.activity.ctInfo.getBeginDate());
        this.activity.mHivSectionCount.setRightText(String.format("每天共%s节", this.activity.ctInfo.getSectionCount()));
        // %d needs an integer, which the list size is. A null ciList or course instance list
        // throws NullPointerException here.
        this.activity.mHivCourseList.setRightText(String.format("共%d门课程", this.activity.ctInfo.getCiList().getCourseInstanceList().size()));
    }

    @Override
    public void onError(String msg) {
        this.activity.dismissLoading();
        DialogUtils.showAlertDialog(this.activity.activity, "提示", msg);
    }
}
