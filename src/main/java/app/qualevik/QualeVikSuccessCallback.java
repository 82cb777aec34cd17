/*
 * Loads course table info into QualeVikSuccessActivity. On success it stores the table and its
 * course instance list and then redraws through the static refreshViews. On error it dismisses
 * loading and shows the message.
 */
package app.qualevik;

import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ct.imports.QualeVikSuccessActivity;
import app.coursetable.ct.CtListener;
import app.util.DialogUtils;

public class QualeVikSuccessCallback extends CtListener {
    public final QualeVikSuccessActivity activity;

    public QualeVikSuccessCallback(QualeVikSuccessActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);

    }

    @Override
    public void onCtInfo(CtInfoBean ctInfo) {
        activity.dismissLoading();
        activity.ctInfo = ctInfo;
        // Both fields are assigned before refreshViews runs on the activity.
        activity.courseInstanceList = ctInfo.getCiList();
        QualeVikSuccessActivity.refreshViews(activity);
    }
}
