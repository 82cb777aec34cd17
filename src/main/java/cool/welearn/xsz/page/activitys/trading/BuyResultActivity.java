/*
 * Shows the outcome of a membership payment by polling the server until it reports a final state.
 * initData shows the loading indicator and schedules pollTask after five seconds. Each run
 * requests the buy result for the order id held in FctApp and schedules itself again five seconds
 * later. showResult updates the texts, icon and buttons, and on Success or Fail it removes every
 * pending handler callback, which ends the polling. onDestroy removes them as well, so no request
 * fires after the screen is gone.
 */
package cool.welearn.xsz.page.activitys.trading;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.FctApp;
import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.base.BasePresenter;
import cool.welearn.xsz.engine.model.BuyResultResponse;
import cool.welearn.xsz.mvp.ApiService;
import cool.welearn.xsz.mvp.api.ApiClient;
import cool.welearn.xsz.mvp.presenter.BuyResultObserver;
import cool.welearn.xsz.mvp.presenter.BuyResultPresenter;
import cool.welearn.xsz.mvp.view.BuyResultView;

public class BuyResultActivity extends BaseActivity implements BuyResultView {

  private static final String TAG = "BuyResultActivity";
  public static final int INITIAL_VALUE = 0;

  @BindView(R.id.backPayCenter)
  public Button mBackPayCenter;
  @BindView(R.id.backTradingCenter)
  public Button mBackTradingCenter;
  @BindView(R.id.backTradingCenter2)
  public Button mBackTradingCenter2;
  @BindView(R.id.imgState)
  public ImageView mImgState;
  @BindView(R.id.textResult)
  public TextView mTextResult;
  @BindView(R.id.textResultDes)
  public TextView mTextResultDes;

  // 在UI线程中定期刷新数据
  public Handler handler = new Handler();
  /**
   * The handler is created on the thread that builds the activity, so this task runs on that
   * thread's looper. Each run reschedules itself, so removing the handler's callbacks is the only
   * way it stops.
   */
  public Runnable pollTask = new Runnable() {
    @Override
    public void run() {
      // 调用刷新数据的方法
      if (presenter != null) {
        BuyResultPresenter resultPresenter = (BuyResultPresenter) presenter;
        // The product name is fixed, and the order id is read from the static FctApp.orderId at
        // every run rather than from the launching intent.
        resultPresenter.subscribe(ApiClient.create(ApiService.class).getBuyResult("Membership_XSZ", FctApp.orderId),
                new BuyResultObserver(resultPresenter, resultPresenter.view, false));
      }
      // 5 秒后再次执行
      handler.postDelayed(this, 5000L);
    }
  };

  @Override
  public BasePresenter createPresenter() {
    return new BuyResultPresenter();
  }

  @Override
  public void initData() {
    Log.d(TAG, "init");
    // The loading indicator stays up through InProgress replies and is hidden only once Success or
    // Fail arrives.
    showLoading();
    // 启动定时任务
    handler.postDelayed(pollTask, 5000L);
  }

  @Override
  public void showResult(BuyResultResponse result) {
    mTextResult.setText(result.getBuyResultTitle());
    mTextResultDes.setText(result.getBuyResultDesc());
    String state = result.getBuyResultState();
    // A state other than the three cases leaves the icon and buttons as they were, though the
    // texts above are already updated.
    switch (state) {
      // While the payment is in progress no button is shown, so none of these exits is offered
      // until a final state comes.
      case "InProgress":
        mImgState.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_state_load));
        mBackPayCenter.setVisibility(View.GONE);
        mBackTradingCenter.setVisibility(View.GONE);
        mBackTradingCenter2.setVisibility(View.GONE);
        break;
      case "Success":
        hideLoading();
        // 已有结果，停止轮询
        if (handler != null) {
          handler.removeCallbacksAndMessages(null);
        }
        mImgState.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_state_success));
        // Success shows only the second trading-center button.
        mBackPayCenter.setVisibility(View.GONE);
        mBackTradingCenter.setVisibility(View.GONE);
        mBackTradingCenter2.setVisibility(View.VISIBLE);
        break;
      case "Fail":
        hideLoading();
        // 已有结果，停止轮询
        if (handler != null) {
          handler.removeCallbacksAndMessages(null);
        }
        mImgState.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_state_faild));
        // Fail offers going back to the previous screen or on to the trading center.
        mBackPayCenter.setVisibility(View.VISIBLE);
        mBackTradingCenter.setVisibility(View.VISIBLE);
        mBackTradingCenter2.setVisibility(View.GONE);
        break;
    }
  }

  @OnClick({R.id.backPayCenter, R.id.backTradingCenter2, R.id.backTradingCenter})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.backPayCenter:
        // Closes this screen, returning to whatever screen launched it.
        finish();
        break;
      case R.id.backTradingCenter:
      case R.id.backTradingCenter2:
        // Both trading-center buttons open the same screen. This one is not finished and stays on
        // the back stack.
        Intent intent = new Intent(this, TradingCenterActivity.class);
        startActivity(intent);
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // 在组件销毁时停止任务
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_result_buy;
  }

  @Override
  public int getTitleBarId() {
    return R.id.titleBar;
  }
}
