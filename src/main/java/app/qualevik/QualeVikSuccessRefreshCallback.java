/*
 * The refresh counterpart of QualeVikSuccessCallback for QualeVikSuccessActivity. A failure
 * dismisses loading and shows the message; a success replaces the stored course table and redraws.
 */
package app.qualevik;

import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ct.imports.QualeVikSuccessActivity;
import app.coursetable.ct.CtListener;
import app.util.DialogUtils;

public class QualeVikSuccessRefreshCallback extends CtListener {
    public final QualeVikSuccessActivity activity;

    public QualeVikSuccessRefreshCallback(QualeVikSuccessActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        // Loading is dismissed on both paths, so a failed refresh does not leave the indicator on
        // screen.
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }

    @Override
    public void onCtInfo(CtInfoBean ctInfo) {
        // The body is the same as QualeVikSuccessCallback: both fields are updated before
        // refreshViews runs on the activity.
        activity.dismissLoading();
        activity.ctInfo = ctInfo;
        activity.courseInstanceList = ctInfo.getCiList();
        QualeVikSuccessActivity.refreshViews(activity);
    }
}
