/*
 * Delivers the WeChat mapping response to CtNotifyActivity. Success stops the loading indicator,
 * stores the mapping in wechatMap and redraws. An error stops loading and shows the message in a
 * "提示" alert.
 */
package app.notify;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.account.WeChatMapResponse;
import cool.welearn.xsz.page.ct.set.notify.CtNotifyActivity;

import app.util.DialogUtils;

public class WeChatBindCallback extends CtListener {

    public final CtNotifyActivity activity;

    public WeChatBindCallback(CtNotifyActivity activity) {
        super(6);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        CtNotifyActivity self = this.activity;
        self.stopLoading();
        DialogUtils.showAlertDialog(self.activity, "提示", msg);
    }

    @Override
    public void onWeChatMap(WeChatMapResponse weChatMapResponse) {
        CtNotifyActivity self = this.activity;
        self.stopLoading();// 停止转圈、刷新视图
        // The mapping is stored before refreshViews so the redraw sees it.
        self.wechatMap = weChatMapResponse;
        self.refreshViews();
    }
}
