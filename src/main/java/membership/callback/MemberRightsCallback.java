/*
 * Shows the loaded membership rights list in the activity's adapter, replacing its earlier data,
 * and alerts on error. Loading is dismissed before either outcome.
 */
package membership.callback;

import cool.welearn.xsz.model.membership.ShipRightsResponse;
import cool.welearn.xsz.page.membership.MemberRightsActivity;

import app.util.DialogUtils;
import callback.BaseCallback;

public class MemberRightsCallback extends BaseCallback {
    public final MemberRightsActivity activity;

    public MemberRightsCallback(MemberRightsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public void onRightsLoaded(ShipRightsResponse shipRightsResponse) {
        activity.dismissLoading();

        // The list is handed to the adapter as returned by the response.
        activity.adapter.setNewData(shipRightsResponse.getRightsList());
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity,"提示",msg);
    }

}
