/*
 * Shows the user's membership end date and remaining days, and routes to the reward, rights,
 * records, purchase and order pages. The membership request goes through TradingCenterPresenter on
 * every onResume rather than in initViews, so the figures are requested again each time the page
 * returns to the foreground. showMembership is the TradingCenterView callback that writes them
 * into the two bound text views.
 */
package cool.welearn.xsz.page.activitys.trading;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.dialog.TradingCenterSheet;
import cool.welearn.xsz.engine.model.MemberShipResponse;

import cool.welearn.xsz.baseui.BaseActivity;
import app.common.core.base.BasePresenter;
import app.common.core.net.ApiService;
import app.common.core.net.contract.TradingCenterView;
import app.common.core.net.client.ApiClient;
import app.common.core.net.presenter.MembershipSubscriber;
import app.common.core.net.presenter.TradingCenterPresenter;

/**
 * 交易中心
 */
public class TradingCenterActivity extends BaseActivity implements TradingCenterView {

    public static final int defaultValue = 0;

    @BindView(R.id.endDate)
    public TextView mEndDate;
    @BindView(R.id.leftDays)
    public TextView mLeftDays;

    @Override
    public BasePresenter createPresenter() {
        return new TradingCenterPresenter();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast depends on createPresenter returning a TradingCenterPresenter.
        TradingCenterPresenter centerPresenter = (TradingCenterPresenter) presenter;
        centerPresenter.addSubscription(ApiClient.create(ApiService.class).getMembership(),
                new MembershipSubscriber(centerPresenter, centerPresenter.view, true));
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        TradingCenterSheet btmSheet = new TradingCenterSheet(this);
        btmSheet.show();
    }

    @OnClick
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.layoutA:
                startActivity(new Intent(this, RewardPlanActivity.class));
                break;
            case R.id.layoutB:
                startActivity(new Intent(this, MemberRightsActivity.class));
                break;
            case R.id.layoutC:
                startActivity(new Intent(this, MemberRecordsActivity.class));
                break;
            case R.id.btnBuy:
                // Purchase is started through the target page's own launch helper rather than an
                // Intent built here.
                BuyMemberTimeActivity.launch(this);
                break;
            case R.id.willPay:
                intent = new Intent(this, OrderInfoActivity.class);
                // Both order entries open the same page and differ only in this orderstate extra:
                // pending payment here, the full list below.
                intent.putExtra("orderstate", "getUsrMembershipBuyOrderList_WaitPay");
                startActivity(intent);
                break;
            case R.id.allOrder:
                intent = new Intent(this, OrderInfoActivity.class);
                intent.putExtra("orderstate", "getUsrMembershipBuyOrderList");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showMembership(MemberShipResponse.MembershipDTO membership) {
        mEndDate.setText(membership.getEndDate());
        // leftDays is formatted with %d, so it must be an integer type; for example, 30 shows as
        // "30 天".
        mLeftDays.setText(String.format("%d 天", membership.getLeftDays()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trading_center;
    }

    @Override
    public int getToolbarId() {
        return R.id.titleBar;
    }
}
