/*
 * Shows one order fetched by id and lets the user pay for it or act on it. initData reads the
 * "order_id" extra and asks the presenter to fetch that order through getOrderInfo with an
 * OrderDetailCallback. showOrderInfo keeps the bean in orderInfo and fills the labels, and the
 * binding's pay-button handler reads that field to open PayCenterActivity. The title bar's right
 * action opens a bottom sheet whose listener is an OrderDetailHost on this activity.
 * onOrderDeleted shows a notice and passes a FinishActivityAction for this activity to l.timer.
 */
package cool.welearn.xsz.page.activitys.trading;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;
import cool.welearn.xsz.component.dialog.OrderDetailBtmSheet;
import cool.welearn.xsz.engine.model.OrderInfoBean;

import cool.welearn.xsz.baseui.BaseActivity;
import common.lib.app.base.BasePresenter;
import common.lib.app.base.FinishActivityAction;
import common.lib.app.util.StringUtils;
import common.lib.app.network.ApiService;
import common.lib.app.network.contract.OrderDetailView;
import common.lib.app.network.client.ApiClient;
import common.lib.app.network.presenter.OrderDetailCallback;
import common.lib.app.network.presenter.OrderDetailPresenter;
import common.lib.app.ui.activity.trading.OrderDetailHost;
import toast.ToastUtil;

import shared.helper.util.builder.MapUtil;

import f.a.l;

import java.util.concurrent.TimeUnit;

public class OrderDetailActivity extends BaseActivity implements OrderDetailView {

    @BindView ( R.id.orderDesc )
    public TextView mOrderDesc;
    @BindView ( R.id.hetOrderNum )
    public HorizontalEditText mHetOrderNum;
    @BindView ( R.id.hetCreatedTime )
    public HorizontalEditText mHetCreatedTime;
    @BindView ( R.id.hetPayTime )
    public HorizontalEditText mHetPayTime;
    @BindView ( R.id.hetPayType )
    public HorizontalEditText mHetPayType;
    @BindView ( R.id.hetPayState )
    public HorizontalEditText mHetPayState;
    @BindView ( R.id.hetPayAccount )
    public HorizontalEditText mHetPayAccount;
    @BindView ( R.id.btPay )
    public Button mBtPay;

    /**
     * Id of the order to show, taken from the intent; OrderInfoActivity sends it under the same
     * "order_id" key.
     */
    public String orderId;
    /**
     * Null until showOrderInfo runs, so a tap on the pay button does nothing before the order has
     * loaded.
     */
    public OrderInfoBean orderInfo;

    @Override
    public BasePresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public void onOrderDeleted() {
        ToastUtil.show( "已删除订单" );
        l.timer( 2, TimeUnit.SECONDS )
         .subscribe( new FinishActivityAction( this ) );
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra( "order_id" );
        // The cast holds because createPresenter returns an OrderDetailPresenter; the fetch result
        // goes to the presenter's view through the callback.
        OrderDetailPresenter orderDetailPresenter = ( OrderDetailPresenter )presenter;
        orderDetailPresenter.addSubscribe( ApiClient.create( ApiService.class ).getOrderInfo( orderId ),
                                           new OrderDetailCallback( orderDetailPresenter,
                                                                    orderDetailPresenter.view,
                                                                    true ) );
    }

    @Override
    public void showOrderInfo( OrderInfoBean orderInfo ) {

        this.orderInfo = orderInfo;

        mOrderDesc.setText( orderInfo.getOrderDesc() );

        // The state is compared ignoring case, so "waitusrpay" also shows the button; no branch
        // here hides it for other states.
        if ( orderInfo.getOrderState().equalsIgnoreCase( "WaitUsrPay" ) ) {
            mBtPay.setVisibility( View.VISIBLE );
        }

        mHetPayTime.setEditText( orderInfo.getPaySuccessTime() );

        // Channels other than the three listed leave the pay type label blank.
        String payType = "";
        switch ( orderInfo.getPayChannel() ) {
            case "AliPay":
                payType = "支付宝";
                break;
            case "WxPay":
                payType = "微信支付";
                break;
            case "ApplePay":
                payType = "苹果支付";
                break;
        }
        mHetPayType.setEditText( payType );

        mHetOrderNum.setEditText( orderInfo.getCheckoutOrderId() );
        mHetCreatedTime.setEditText( orderInfo.getCreateTime() );
        // The label shows the display name from StringUtils for the raw state, not the raw state
        // string itself.
        mHetPayState.setEditText( StringUtils.getOrderStateName( orderInfo.getOrderState() ) );

        // The amount is stored in cents
        String priceText = MapUtil.createBuilder( "￥" )
                                  .append( StringUtils.formatPrice( orderInfo.getOrderAmount().floatValue() / 100F ) )
                                  .toString();
        // The label gets the yuan sign followed by the formatted price; an order amount of 1990
        // divides to 19.9F before StringUtils.formatPrice formats it.
        mHetPayAccount.setEditText( priceText );

    }

    @Override
    public void onRightClick( View view ) {
        super.onRightClick( view );
        // The sheet is shown first and then given an OrderDetailHost wrapping this activity as its
        // listener.
        OrderDetailBtmSheet btmSheet = new OrderDetailBtmSheet( this );
        btmSheet.show();
        btmSheet.listener = new OrderDetailHost( this );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }
}
