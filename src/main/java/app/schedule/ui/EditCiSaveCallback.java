/*
 * Handles the reply to saving the course: on success it hides loading and closes the edit screen;
 * on error it hides loading, keeps the screen open and shows the message in an alert.
 */
package app.schedule.ui;

import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ci.EditCiActivity;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;

public class EditCiSaveCallback extends CtListener {
    public final EditCiActivity activity;

    public EditCiSaveCallback(EditCiActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onCtInfo(CtInfoBean data) {
        activity.dismissLoading();
        activity.finish();
    }

    @Override
    public void onError(String message) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", message);
    }
}
