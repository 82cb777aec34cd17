/*
 * Receives ctInfo loads for CtImageActivity. On success it stores the new ctInfo on the activity
 * and calls refreshImageList. On failure it shows the message in an alert dialog. Both paths
 * dismiss the loading indicator first.
 */
package ctpage;

import app.coursetable.ct.CtListener;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ct.base.CtImageActivity;
import app.util.DialogUtils;

public class ImageCtInfoCallback extends CtListener {

    public final CtImageActivity activity;

    public ImageCtInfoCallback(CtImageActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onCtInfo(CtInfoBean ctInfo) {
        this.activity.dismissLoading();
        this.activity.ctInfo = ctInfo;
        this.activity.refreshImageList();
    }

    @Override
    public void onError(String msg) {
        this.activity.dismissLoading();
        DialogUtils.showAlertDialog(this.activity.activity, "提示", msg);
    }
}
