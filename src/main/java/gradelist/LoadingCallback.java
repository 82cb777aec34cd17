package gradelist;

import app.util.DialogUtils;
import callback.BaseCallback;
import cool.welearn.xsz.model.grade.common.GradeListResponse;
import cool.welearn.xsz.page.grade.MyGradeActivity;

/**
 * Fills MyGradeActivity's list when the grades arrive and ends the loading shown by onResume.
 */
public class LoadingCallback extends BaseCallback {

    public final MyGradeActivity activity;

    public LoadingCallback(MyGradeActivity activity) {
        super(5);
        this.activity = activity;
    }

    @Override
    public void onGradeList(GradeListResponse response) {
        activity.dismissLoading();
        // Kept on the activity too; the adapter's own list is what a row tap reads.
        activity.gradeList = response.getGradeList();
        activity.adapter.setNewData(activity.gradeList);
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }
}
