package app.remind.callback;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.model.remind.RemindInfoBean;
import cool.welearn.xsz.page.remind.MyRemindActivity;

import java.util.List;

/**
 * ResultView form of the list callback. Here the result comes through showList instead of
 * onList, but the effect on the screen is the same.
 */
public class MyRemindListFallbackCallback extends ResultView {

    public final MyRemindActivity activity;

    public MyRemindListFallbackCallback(MyRemindActivity activity) {
        super(4);
        this.activity = activity;
    }

    @Override
    public void showList(List list) {
        // Loading is dismissed on both paths, so the list screen never stays blocked.
        activity.dismissLoading();
        activity.adapter.setNewData(list);
    }

    @Override
    public void onError(String info) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", info);
    }

}
