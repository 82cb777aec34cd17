/*
 * Loads the full order list into the activity's adapter, and alerts with the message on failure.
 * The loading indicator is hidden on both paths.
 */
package membership.callback;

import cool.welearn.xsz.model.membership.MemberBuyOrderListResponse;
import cool.welearn.xsz.page.membership.MemberBuyOrderListAllActivity;

import app.util.DialogUtils;
import callback.BaseCallback;

public class MemberBuyOrderListAllCallback extends BaseCallback {
    public final MemberBuyOrderListAllActivity activity;

    public MemberBuyOrderListAllCallback(MemberBuyOrderListAllActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public void onOrderListLoaded(MemberBuyOrderListResponse response) {
        activity.dismissLoading();

        // setNewData replaces the adapter's whole contents rather than appending, so each load
        // shows only the latest list.
        activity.adapter.setNewData(response.getOrderList());
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity,"提示",msg);
    }

}
