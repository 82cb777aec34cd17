/*
 * Lists the user's membership orders, either all of them or only those waiting for payment, chosen
 * by the "orderstate" extra. initData titles the screen from that value, sets up a vertical list
 * and registers this activity in both of the adapter's click listener slots. onResume asks the
 * presenter to load orders for the same state, and showOrders hands the result to the adapter.
 * Tapping a row opens OrderDetailActivity. A cancel button sends a cancel request, and
 * onOrderCancelled reloads the list. A pay button opens PayCenterActivity with that row's order.
 */
package cool.welearn.xsz.page.activitys.trading;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.engine.model.OrderInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cool.welearn.xsz.baseui.BaseActivity;
import common.lib.app.base.BasePresenter;
import common.lib.app.adapter.trading.OrderInfoAdapter;
import common.lib.app.network.ApiService;
import common.lib.app.network.contract.OrderInfoView;
import common.lib.app.network.client.ApiClient;
import common.lib.app.network.presenter.OrderInfoCallback;
import common.lib.app.network.presenter.OrderInfoPresenter;
import toast.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class OrderInfoActivity extends BaseActivity implements OrderInfoView,
                                                               BaseQuickAdapter.b_2,
                                                               BaseQuickAdapter.c_2 {

    @BindView ( R.id.titleBar )
    public TitleBar mTitleBar;
    @BindView ( R.id.recyclerView )
    public RecyclerView mRecyclerView;

    public OrderInfoAdapter adapter;
    /**
     * Read once in initData and reused by every load in onResume and onOrderCancelled.
     */
    public String orderState;

    @Override
    public BasePresenter createPresenter() {
        return new OrderInfoPresenter();
    }

    @Override
    public void showOrders( List< OrderInfoBean > list ) {
        adapter.y( list );
    }

    @Override
    public void initData() {

        orderState = getIntent().getStringExtra( "orderstate" );
        // Only the two known values change the title; any other value keeps the layout's title but
        // is still passed on for loading.
        switch ( orderState ) {
            case "getUsrMembershipBuyOrderList":
                mTitleBar.tvTitle.setText( "所有订单" );
                mTitleBar.post( mTitleBar );
                break;
            case "getUsrMembershipBuyOrderList_WaitPay":
                mTitleBar.tvTitle.setText( "待支付订单" );
                mTitleBar.post( mTitleBar );
                break;
        }

        LinearLayoutManager layoutManager
                = new LinearLayoutManager( this, LinearLayoutManager.VERTICAL, false );
        mRecyclerView.setLayoutManager( layoutManager );
        mRecyclerView.setHasFixedSize( true );
        // The adapter is told whether this is the wait-for-payment list, which is true only for
        // the "_WaitPay" value.
        adapter = new OrderInfoAdapter( orderState.equals( "getUsrMembershipBuyOrderList_WaitPay" ) );
        adapter.k( mRecyclerView );
        mRecyclerView.setAdapter( adapter );

        // Both click listener slots of the adapter point to this activity
        adapter.f = this;
        adapter.e_4 = this;

    }

    /**
     * Opens the detail screen with the row's order id under the "order_id" key that
     * OrderDetailActivity reads; position i indexes this activity's adapter field, not the adapter
     * parameter.
     */
    @Override
    public void K( BaseQuickAdapter adapter, View view, int i ) {
        String orderId = this.adapter.mData.get( i ).getOrderId();
        Intent intent = new Intent( this, OrderDetailActivity.class );
        intent.putExtra( "order_id", orderId );
        startActivity( intent );
    }

    /**
     * Child view clicks are told apart by view id; ids other than cancelOrder and goPay are
     * ignored.
     */
    @Override
    public void h0( BaseQuickAdapter adapter, View view, int i ) {
        switch ( view.getId() ) {
            case R.id.cancelOrder: {
                OrderInfoPresenter orderInfoPresenter = ( OrderInfoPresenter )presenter;
                String orderId = this.adapter.mData.get( i ).getOrderId();
                // The cancel request body is a map with a single "orderId" entry, which the
                // presenter's toRequestBody converts.
                HashMap< String, Object > map = new HashMap<>();
                map.put( "orderId", orderId );
                orderInfoPresenter.addSubscribe( ApiClient.create( ApiService.class )
                                                          .cancelOrder( orderInfoPresenter.toRequestBody( map ) ),
                                                 new OrderInfoCallback( orderInfoPresenter,
                                                                        orderInfoPresenter.view,
                                                                        true ) );
                break;
            }
            case R.id.goPay:
                // The whole order bean goes to the pay screen, which reads it from the intent
                // instead of fetching it again.
                PayCenterActivity.launch(this,this.adapter.mData.get( i ));
                break;
        }
    }

    @Override
    public void onResume() {
        // Loading on every resume refreshes the list when the user comes back from the detail or
        // pay screens.
        super.onResume();
        ( ( OrderInfoPresenter )presenter ).loadOrders( orderState );
    }

    @Override
    public void onOrderCancelled() {
        // After a cancel, the list is reloaded with the same state filter so the cancelled order's
        // new state shows.
        ToastUtil.show( "订单已取消" );
        ( ( OrderInfoPresenter )presenter ).loadOrders( orderState );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }
}
