/*
 * Closes the settings screen after the course table save reports back. On success it stops loading
 * and finishes the activity. On error it stops loading and shows the message in an alert, and the
 * screen stays open.
 */
package setct;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ct.set.ui.SetCtBaseActivity;

public class SetCtFinishCallback extends CtListener {
    public final SetCtBaseActivity activity;

    public SetCtFinishCallback(SetCtBaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onCtInfo(CtInfoBean ctInfoBean) {
        SetCtBaseActivity a = this.activity;
        a.stopLoading();
        a.finish();
    }

    @Override
    public void onError(String errorInfo) {
        SetCtBaseActivity a = this.activity;
        a.stopLoading();
        DialogUtils.showAlertDialog(a.activity, "提示", errorInfo);
    }
}
