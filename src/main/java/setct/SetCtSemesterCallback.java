/*
 * Receives the semesters for the settings screen and keeps both the response and its string list
 * on the activity for the semester picker. On error it shows the message in an alert. Loading is
 * dismissed in both cases.
 */
package setct;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.model.inst.SemesterResponse;
import cool.welearn.xsz.page.ct.set.ui.SetCtBaseActivity;

public class SetCtSemesterCallback extends ResultView {
    public final SetCtBaseActivity activity;

    public SetCtSemesterCallback(SetCtBaseActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public void showSemester(SemesterResponse semesterResponse) {
        SetCtBaseActivity a = this.activity;
        a.dismissLoading();
        a.semesterResponse = semesterResponse;
        // SetCtDateListener.onItemClick reads this list by picker position.
        a.semesterList = semesterResponse.getSemesterStringList();
    }

    @Override
    public void onError(String errorInfo) {
        SetCtBaseActivity a = this.activity;
        a.dismissLoading();
        DialogUtils.showAlertDialog(a.activity, "提示", errorInfo);
    }
}
