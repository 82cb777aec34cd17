/*
 * Handles the response for the membership purchase screen by writing the returned fee items into
 * the activity, selecting and checking the first one, then redrawing. On failure it hides the
 * loading indicator and shows the message in an alert.
 */
package membership.callback;

import cool.welearn.xsz.model.membership.MemberFeeItemBean;
import cool.welearn.xsz.page.membership.BuyMemberTimeActivity;

import app.util.DialogUtils;
import callback.BaseCallback;

import java.util.List;

public class BuyMemberTimeCallback extends BaseCallback<Object> {
    public final BuyMemberTimeActivity activity;

    public BuyMemberTimeCallback(BuyMemberTimeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public void onFeeItemsLoaded(List<MemberFeeItemBean> feeItems) {
        activity.dismissLoading();

        activity.feeItems = feeItems;
        // Assumes at least one fee item, because get(0) on an empty list throws.
        activity.selectedFeeItem = activity.feeItems.get(0);
        activity.selectedFeeItem.setChecked(true);

        activity.refreshView();
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity,"提示",msg);
    }

}
