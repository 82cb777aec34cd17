package callbacks;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.model.inst.SemesterResponse;
import cool.welearn.xsz.page.grade.EditGradeActivity;

/**
 * Takes the semester options for the edit form. The grade itself arrives through EditGradeDetailCallback.
 */
public class EditGradeInitCallback extends ResultView {

    public final EditGradeActivity activity;

    public EditGradeInitCallback(EditGradeActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public void showSemester(SemesterResponse response) {
        activity.dismissLoading();
        activity.semesterResponse = response;
        activity.semesters = response.getSemesterStringList();
        // The loaded grade keeps its own semester; these are only the picker options.
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }
}
