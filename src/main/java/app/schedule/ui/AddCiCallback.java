/*
 * Handles the result of adding a course. Both outcomes first dismiss the activity's loading
 * indicator. Success then shows an OK dialog telling the user to switch weeks on the table to see
 * the new course, and failure shows the error text in an alert.
 */
package app.schedule.ui;

import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ci.AddCiActivity;

import app.coursetable.ct.CtListener;
import app.playback.UiEventHandler;
import app.util.DialogUtils;

public class AddCiCallback extends CtListener {
    public final AddCiActivity activity;

    public AddCiCallback(AddCiActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onCtInfo(CtInfoBean ctInfoBean) {
        this.activity.dismissLoading();
        DialogUtils.showOkDialog(this.activity.activity, "课程添加成功", "课表上左滑右滑切换周次后，即可查看添加的课程", new UiEventHandler(this, 11));
    }

    @Override
    public void onError(String s) {
        this.activity.dismissLoading();
        DialogUtils.showAlertDialog(this.activity.activity, "提示", s);
    }
}
