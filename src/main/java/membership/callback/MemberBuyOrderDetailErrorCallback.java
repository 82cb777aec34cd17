/*
 * Reports the result of an action on the order detail screen. Both outcomes stop the loading
 * indicator first. Success closes the activity, and failure keeps it open with an alert.
 */
package membership.callback;

import cool.welearn.xsz.page.membership.MemberBuyOrderDetailActivity;

import app.util.DialogUtils;
import callback.BaseCallback;

public class MemberBuyOrderDetailErrorCallback extends BaseCallback {
    public final MemberBuyOrderDetailActivity activity;

    public MemberBuyOrderDetailErrorCallback(MemberBuyOrderDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        activity.stopLoading();
        DialogUtils.showAlertDialog(activity.activity,"提示",msg);
    }

    @Override
    public void onSuccess() {
        activity.stopLoading();
        // Closing returns the user to the previous screen, which must refresh itself to reflect
        // the change.
        activity.finish();
    }
}
