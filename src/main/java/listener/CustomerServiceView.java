/*
 * A CtListener for the customer-service request: either callback first ends the page's loading,
 * then the reply is kept on the activity and its phone and WeChat fields are written into the two
 * text rows, or the error text is shown in an alert.
 */
package listener;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;

import cool.welearn.xsz.model.help.CustomerServiceResponse;
import cool.welearn.xsz.page.mine.CustomerServiceActivity;

/**
 * Fills the customer-service page with the service phone number and WeChat account the server
 * gave.
 */
public class CustomerServiceView extends CtListener {
    public final CustomerServiceActivity activity;

    public CustomerServiceView(CustomerServiceActivity activity) {
        super(6);
        this.activity = activity;
    }

    @Override
    public void onCustomerService(CustomerServiceResponse response) {
        activity.dismissLoading();
        activity.serviceResponse = response;
        activity.mTextCallPhone.setText("客服电话：" + nullToEmpty(response.getMobilePhone()));
        activity.mTextAddWx.setText("客服微信：" + nullToEmpty(response.getWechatNO()));
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity, "提示", msg);
    }

    /**
     * A null field leaves the row with only its label, e.g. "客服微信：", instead of the word "null"
     * that string concatenation would print.
     */
    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
