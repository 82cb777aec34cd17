/*
 * Takes the semester response for EditCtActivity and keeps both the response and its semester
 * names on the activity. Errors dismiss loading and show an alert.
 */
package ctpage;

import app.net.callback.ResultView;
import cool.welearn.xsz.model.inst.SemesterResponse;
import cool.welearn.xsz.page.ct.base.EditCtActivity;
import app.util.DialogUtils;

public class EditSemesterCallback extends ResultView {

    public final EditCtActivity activity;

    public EditSemesterCallback(EditCtActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public void showSemester(SemesterResponse response) {
        this.activity.dismissLoading();
        this.activity.semesterResponse = response;
        // No default semester is chosen and no views are refreshed here, so an empty list does not
        // throw. EditSemesterRowListener indexes semesterNames by picker position.
        this.activity.semesterNames = response.getSemesterStringList();
    }

    @Override
    public void onError(String msg) {
        this.activity.dismissLoading();
        DialogUtils.showAlertDialog(this.activity.activity, "提示", msg);
    }

}
