/*
 * Takes the semester response for CreateCtActivity. It keeps the response and its semester names
 * on the activity, selects a default semester in ctInfo and redraws the views. Errors dismiss
 * loading and show an alert.
 */
package ctpage;

import app.net.callback.ResultView;
import cool.welearn.xsz.model.inst.SemesterResponse;
import cool.welearn.xsz.page.ct.base.CreateCtActivity;
import app.util.DialogUtils;

public class CreateCtCallback extends ResultView {

    public final CreateCtActivity activity;

    public CreateCtCallback(CreateCtActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public void showSemester(SemesterResponse response) {
        this.activity.dismissLoading();
        this.activity.semesterResponse = response;
        // semesters is the list SemesterRowListener indexes by picker position.
        this.activity.semesters = response.getSemesterStringList();
        // The first semester becomes the default, so the response must list at least one or get(0)
        // throws IndexOutOfBoundsException.
        this.activity.ctInfo.setSemester(this.activity.semesters.get(0));
        this.activity.refreshViews();
    }

    @Override
    public void onError(String msg) {
        this.activity.dismissLoading();
        DialogUtils.showAlertDialog(this.activity.activity, "提示", msg);
    }

}
