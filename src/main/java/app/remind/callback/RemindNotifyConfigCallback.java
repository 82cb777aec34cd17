/*
 * Delivers a loaded NotifyConfigBean to RemindNotifyActivity: it stops loading, stores the config
 * on the activity and calls updateView. Errors stop loading and show an alert.
 */
package app.remind.callback;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.config.NotifyConfigBean;
import cool.welearn.xsz.page.remind.RemindNotifyActivity;

public class RemindNotifyConfigCallback extends CtListener {

    public final RemindNotifyActivity activity;

    public RemindNotifyConfigCallback(RemindNotifyActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void onNotifyConfig(NotifyConfigBean notifyConfig) {
        activity.stopLoading();
        // Stored before updateView so the refresh reads this config and not the old one.
        activity.notifyConfig = notifyConfig;
        activity.updateView();
    }

    @Override
    public void onError(String info) {
        activity.stopLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", info);
    }

}
