/*
 * Handles the WeChat mapping result for RemindNotifyActivity. The response is stored in weChatInfo
 * before updateView runs, so the refresh can use it. Errors stop loading and show the message in
 * an alert.
 */
package app.remind.callback;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.account.WeChatMapResponse;
import cool.welearn.xsz.page.remind.RemindNotifyActivity;

public class RemindNotifyMapCallback extends CtListener {

    public final RemindNotifyActivity activity;

    public RemindNotifyMapCallback(RemindNotifyActivity activity) {
        super(6);
        this.activity = activity;
    }

    @Override
    public void onError(String info) {
        activity.stopLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", info);
    }

    @Override
    public void onWeChatMap(WeChatMapResponse response) {
        activity.stopLoading();
        activity.weChatInfo = response;
        activity.updateView();
    }

}
