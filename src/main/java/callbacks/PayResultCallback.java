package callbacks;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.R;
import cool.welearn.xsz.model.pay.BuyResultResponse;
import cool.welearn.xsz.page.pay.PayResultActivity;

/**
 * Shows the server's answer for the polled order. "Success" and "Fail" are final and end the
 * polling; any other state (InProgress) leaves it running.
 */
public class PayResultCallback extends ResultView {

    public final PayResultActivity activity;

    public PayResultCallback(PayResultActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void showBuyResult(BuyResultResponse response) {
        activity.dismissLoading();
        activity.mTextResult.setText(response.getBuyResultTitle());
        activity.mTextResultDes.setText(response.getBuyResultDesc());
        String state = response.getBuyResultState();
        if ("Success".equals(state)) {
            activity.mImgState.setImageResource(R.drawable.gr_pay_success);
            activity.handler.removeCallbacksAndMessages(null);
        } else if ("Fail".equals(state)) {
            activity.mImgState.setImageResource(R.drawable.gr_pay_fail);
            activity.handler.removeCallbacksAndMessages(null);
        } else {
            activity.mImgState.setImageResource(R.drawable.gr_pay_waiting);
        }
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        // Polling stops, so the message is not shown again every two seconds.
        activity.handler.removeCallbacksAndMessages(null);
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }
}
