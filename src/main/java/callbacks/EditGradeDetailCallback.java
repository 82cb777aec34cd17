/*
 * Fills the edit form from a loaded grade. On success it hides the loading indicator, keeps the
 * bean on the activity and copies each field into its row or year and semester text. On failure it
 * hides the indicator and shows the message in an alert. The field-by-field copy is the same as
 * DetailGradeCallback's, so the two screens show the same fields only while both are changed
 * together.
 */
package callbacks;

import app.util.DialogUtils;
import callback.BaseCallback;
import cool.welearn.xsz.model.grade.common.GradeInfoBean;
import cool.welearn.xsz.page.grade.EditGradeActivity;

/**
 * Puts the loaded grade into the edit form. gradeInfo is set here, and the pickers and submit work on it.
 */
public class EditGradeDetailCallback extends BaseCallback<GradeInfoBean> {

    public final EditGradeActivity activity;

    public EditGradeDetailCallback(EditGradeActivity activity) {
        super(5);
        this.activity = activity;
    }

    @Override
    public void onSuccess(GradeInfoBean gradeInfo) {
        // Hidden before the form is filled, so the indicator is already gone if filling a row
        // throws.
        activity.dismissLoading();
        activity.gradeInfo = gradeInfo;
        activity.mHetCourseName.setRowValue(gradeInfo.getCourseName());
        activity.mHetCourseAttribute.setRowValue(gradeInfo.getCourseAttribute());
        activity.mStartYear.setText(gradeInfo.getCollegeYearBegin());
        activity.mEndYear.setText(gradeInfo.getCollegeYearEnd());
        // Shows the grade's own semester; EditGradeInitCallback only sets the picker options and
        // never touches this text.
        activity.mSemester.setText(gradeInfo.getSemester());
        activity.mHetCredit.setRowValue(gradeInfo.getCredit());
        activity.mHetCourseGrade.setRowValue(gradeInfo.getGrade());
        activity.mHetGradePoint.setRowValue(gradeInfo.getGradePoint());
        activity.mHetRemark.setRowValue(gradeInfo.getRemark());
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }
}
