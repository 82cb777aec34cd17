/*
 * Polls for the outcome of a purchase and lets the user close the screen with backBiz. A Runnable
 * posted from init reads the PayContextBean stored under "PayContext" in IntentObjectStore. It
 * queries the buy result by that bean's biz type and order id through PayManager, with
 * BuyResultCallback wrapping a PayResultCallback for this activity. The Runnable then reposts
 * itself, and only onDestroy's removal of pending callbacks ends the loop.
 */
package cool.welearn.xsz.page.pay;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import callbacks.PayResultCallback;
import app.net.callback.BuyResultCallback;
import payment.PayManager;
import app.storage.IntentObjectStore;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.pay.PayContextBean;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.backBiz)
    public Button mBackBiz;

    @BindView(R.id.imgState)
    public ImageView mImgState;

    @BindView(R.id.textResult)
    public TextView mTextResult;

    @BindView(R.id.textResultDes)
    public TextView mTextResultDes;

    final static public int DEFAULT_CODE = 0;

    public Handler handler;

    public Runnable pollTask;

    @OnClick
    public void onClick(View view) {

        if (view.getId() == R.id.backBiz) {

            finish();
        }

    }

    @Override
    public void init() {

        showLoading();

        handler = new Handler();

        // The first query runs as soon as the main looper processes this post, and pollTask keeps
        // a reference to the same Runnable.
        handler.post(pollTask = new Runnable() {
            @Override
            public void run() {

                // The context is read again on every pass, so a value replaced in the store
                // between polls is picked up by the next query.
                PayContextBean obj = (PayContextBean) IntentObjectStore.objects.get("PayContext");

                showLoading();

                PayManager payManager = PayManager.getInstance();

                PayResultCallback callback = new PayResultCallback(PayResultActivity.this);

                payManager.schedule(payManager.getApi().queryBuyResult(obj.getBizType(), obj.getBizOrderId()))
                        .subscribe(new BuyResultCallback(payManager, callback));

                // Rescheduling without a condition makes this a repeating poll every 2000 ms, even
                // while earlier requests are still pending.
                handler.postDelayed(this, 2000L);
            }
        });
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // A null token removes every pending Runnable and message on this handler, which stops the
        // poll. The null check covers destruction before init has created the handler.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_result_query_activity;
    }
}
