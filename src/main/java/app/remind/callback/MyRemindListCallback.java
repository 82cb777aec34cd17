/*
 * Receives the remind list result for MyRemindActivity. On success it clears the loading state and
 * replaces the adapter's data with the list. On error it clears loading and shows the message in
 * an alert.
 */
package app.remind.callback;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.remind.RemindInfoBean;
import cool.welearn.xsz.page.remind.MyRemindActivity;

import java.util.List;

public class MyRemindListCallback extends CtListener {

    public final MyRemindActivity activity;

    public MyRemindListCallback(MyRemindActivity activity) {
        super(4);
        this.activity = activity;
    }

    @Override
    public void onList(List list) {
        activity.dismissLoading();
        activity.adapter.setNewData(list);
    }

    @Override
    public void onError(String info) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", info);
    }

}
