package callbacks;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.model.inst.SemesterResponse;
import cool.welearn.xsz.page.grade.AddGradeActivity;

/**
 * Takes the semester options for the new-grade form and preselects the first one.
 */
public class GradeInitCallback extends ResultView {

    public final AddGradeActivity activity;

    public GradeInitCallback(AddGradeActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public void showSemester(SemesterResponse response) {
        activity.dismissLoading();
        activity.semesterResponse = response;
        activity.semesters = response.getSemesterStringList();
        // The first semester is preselected, so the form can be sent without opening the picker.
        if (!activity.semesters.isEmpty()) {
            activity.gradeInfo.setSemester(activity.semesters.get(0));
            activity.mSemester.setText(activity.gradeInfo.getSemester());
        }
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }
}
