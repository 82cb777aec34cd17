/*
 * Finishes the create flow on CreateCtActivity. When a ctInfo comes back it dismisses loading and
 * closes the screen. A failure keeps the screen open and shows the message in an alert.
 */
package ctpage;

import app.coursetable.ct.CtListener;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ct.base.CreateCtActivity;
import app.util.DialogUtils;

public class CreateCtInfoCallback extends CtListener {

    public final CreateCtActivity activity;

    public CreateCtInfoCallback(CreateCtActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onCtInfo(CtInfoBean ctInfo) {
        activity.dismissLoading();
        this.activity.finish();
    }

    @Override
    public void onError(String msg) {
        this.activity.dismissLoading();
        DialogUtils.showAlertDialog(this.activity.activity, "提示", msg);
    }

}
