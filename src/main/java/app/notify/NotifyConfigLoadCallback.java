/*
 * Receives the notification config for CtNotifyActivity. It stops the loading indicator, stores
 * the config in the activity and redraws its views. On error it stops loading and shows the
 * message in a "提示" alert.
 */
package app.notify;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.config.NotifyConfigBean;
import cool.welearn.xsz.page.ct.set.notify.CtNotifyActivity;

import app.util.DialogUtils;

public class NotifyConfigLoadCallback extends CtListener {

    public final CtNotifyActivity activity;

    public NotifyConfigLoadCallback(CtNotifyActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void onNotifyConfig(NotifyConfigBean notifyConfigBean) {
        CtNotifyActivity self = this.activity;
        // 停止转圈、刷新视图
        self.stopLoading();
        // The config is stored before refreshViews so the redraw reads the new values.
        self.notifyConfig = notifyConfigBean;
        self.refreshViews();
    }
    @Override
    public void onError(String msg) {
        CtNotifyActivity self = this.activity;
        self.stopLoading();
        DialogUtils.showAlertDialog(self.activity, "提示", msg);
    }
}
