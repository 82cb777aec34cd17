/*
 * Ends a save request on EditCtActivity. When a ctInfo comes back it stops loading and closes the
 * screen. A failure stops loading, keeps the screen open and shows the message in an alert.
 */
package ctpage;

import app.coursetable.ct.CtListener;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ct.base.EditCtActivity;
import app.util.DialogUtils;

public class EditCtSaveCallback extends CtListener {

    public final EditCtActivity activity;

    public EditCtSaveCallback(EditCtActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onCtInfo(CtInfoBean ctInfo) {
        this.activity.stopLoading();
        this.activity.finish();
    }

    @Override
    public void onError(String msg) {
        this.activity.stopLoading();
        DialogUtils.showAlertDialog(this.activity.activity, "提示", msg);
    }

}
