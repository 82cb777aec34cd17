/*
 * Handles the result of reloading the remind list in MyRemindActivity, with the same steps as
 * MyRemindListCallback: a delivered list replaces the adapter's data, an error message appears in
 * an alert, and loading is cleared on both paths.
 */
package app.remind.callback;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.remind.RemindInfoBean;
import cool.welearn.xsz.page.remind.MyRemindActivity;

import java.util.List;

public class MyRemindReloadCallback extends CtListener {

    public final MyRemindActivity activity;

    public MyRemindReloadCallback(MyRemindActivity activity) {
        super(4);
        this.activity = activity;
    }

    @Override
    public void onList(List list) {
        // Loading is cleared first, so the spinner also goes if setNewData throws.
        activity.dismissLoading();
        activity.adapter.setNewData(list);
    }

    @Override
    public void onError(String info) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", info);
    }

}
