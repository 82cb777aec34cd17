/*
 * Puts the loaded membership log entries into the activity's adapter, replacing what it showed
 * before, and alerts with the message on failure. Loading is dismissed on both paths.
 */
package membership.callback;

import cool.welearn.xsz.model.membership.MemberRecordsResponse;
import cool.welearn.xsz.page.membership.MemberLogActivity;

import app.util.DialogUtils;
import callback.BaseCallback;

public class MemberLogCallback extends BaseCallback {
    public final MemberLogActivity activity;

    public MemberLogCallback(MemberLogActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public void onLogListLoaded(MemberRecordsResponse response) {
        activity.dismissLoading();

        // The raw List cast lets the log list's element type pass to setNewData without a generic
        // type check.
        activity.adapter.setNewData((java.util.List) response.getLogList());
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity,"提示",msg);
    }

}
