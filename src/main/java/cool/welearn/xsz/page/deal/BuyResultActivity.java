/*
 * Shows the outcome of a purchase by polling the membership service. init shows loading and
 * schedules pollTask, which calls queryMs and then re-posts itself, so queries repeat until
 * onDestroy clears the handler. Each query result goes to a BuyResultView built around this
 * activity. The buttons either finish back to the previous screen or open TradeCenterActivity.
 */
package cool.welearn.xsz.page.deal;

import af.BuyResultView;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;

import ee.ConfigStore;

import od.MembershipApi;
import od.MembershipObserver;

public class BuyResultActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.imgState)
    public ImageView mImgState;
    @BindView(R.id.textResult)
    public TextView mTextResult;
    @BindView(R.id.textResultDes)
    public TextView mTextResultDes;
    @BindView(R.id.backPayCenter)
    public Button mBackPayCenter;
    @BindView(R.id.backTradingCenter2)
    public Button mBackTradingCenter2;
    @BindView(R.id.backTradingCenter)
    public Button mBackTradingCenter;
    public Handler handler;
    public Runnable pollTask;

    @Override
    public int getLayoutId() {
        return R.layout.activity_result_buy;
    }

    @Override
    public void init() {
        showLoading();
        handler = new Handler();
        // Re-posting from inside run keeps the loop going, so queries fire about 5, 10, 15 seconds
        // after init, and so on.
        pollTask = new Runnable() {
            @Override
            public void run() {
                queryMs();
                handler.postDelayed(this, 5 * 1000);
            }
        };
        // The first query waits 5000 ms instead of running at once.
        handler.postDelayed(pollTask, 5000);
    }

    @OnClick({R.id.backPayCenter, R.id.backTradingCenter2, R.id.backTradingCenter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backPayCenter:
                finish();
                break;
            // Both trading-center buttons share one branch, and it starts TradeCenterActivity
            // without finishing this one.
            case R.id.backTradingCenter:
            case R.id.backTradingCenter2:
                startActivity(new Intent(this, TradeCenterActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all callbacks and messages stops the polling loop; without it pollTask would
        // keep re-posting after the activity is destroyed. The null check covers a destroy that
        // happens before init ran.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    private void queryMs() {
        // This runs on every poll, so the loading state is requested again each time.
        showLoading();
        MembershipApi mApiClient = MembershipApi.getInstance();
        long value = (Long) ConfigStore.values.get("");
        mApiClient.request(mApiClient
                .getApi()
                .queryMembership("Membership_XSZ", value))
                .subscribe(new MembershipObserver(mApiClient, new BuyResultView(this)));
    }
}
