/*
 * Ends a delete request on CtDetailActivity. Both outcomes stop loading first. Success closes the
 * screen, and failure leaves it open with the message shown in an alert.
 */
package ctpage;

import app.coursetable.ct.CtListener;
import cool.welearn.xsz.page.ct.base.CtDetailActivity;
import app.util.DialogUtils;

public class DetailDeleteCallback extends CtListener {

    public final CtDetailActivity activity;

    public DetailDeleteCallback(CtDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        this.activity.stopLoading();
        DialogUtils.showAlertDialog(this.activity.activity, "提示", msg);
    }

    @Override
    public void onSuccess() {
        this.activity.stopLoading();
        this.activity.finish();
    }
}
