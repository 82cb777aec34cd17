/*
 * Waits for a course-table request made from the detail screen. Success stops the loading
 * indicator and closes the activity. An error stops it and shows the message, and the screen stays
 * open.
 */
package app.schedule.ui;

import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ci.DetailCiActivity;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;

public class DetailCiCloseCallback extends CtListener {
    public final DetailCiActivity activity;

    public DetailCiCloseCallback(DetailCiActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onCtInfo(CtInfoBean ctInfoBean) {
        this.activity.stopLoading();
        this.activity.finish();
    }

    @Override
    public void onError(String s) {
        this.activity.stopLoading();
        DialogUtils.showAlertDialog(this.activity.activity, "提示", s);
    }
}
