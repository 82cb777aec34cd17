/*
 * Receives ctInfo loads for EditCtActivity. On success it stores the new ctInfo on the activity
 * and calls refreshViews. On failure it shows the message in an alert dialog. Both paths stop
 * loading first.
 */
package ctpage;

import app.coursetable.ct.CtListener;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ct.base.EditCtActivity;
import app.util.DialogUtils;

public class EditCtInfoCallback extends CtListener {

    public final EditCtActivity activity;

    public EditCtInfoCallback(EditCtActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onCtInfo(CtInfoBean ctInfo) {
        this.activity.stopLoading();
        this.activity.ctInfo = ctInfo;
        this.activity.refreshViews();
    }

    @Override
    public void onError(String msg) {
        this.activity.stopLoading();
        DialogUtils.showAlertDialog(this.activity.activity, "提示", msg);
    }
}
