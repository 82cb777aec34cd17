/*
 * Shows the orders that still wait for payment, lets a row be cancelled or paid, and opens a
 * tapped row's details. init sets up the list and stores this activity in the adapter's fields f
 * and e. The e method handles taps on a row's cancelOrder and goPay child views, and the f method
 * handles taps on a whole row. onResume calls loadWaitPayOrders, whose inline OrderCallback hides
 * the loading state and then either shows the error message or gives the response's order list to
 * the adapter.
 */
package cool.welearn.xsz.page.deal;

import af.CancelOrderCallback;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.deal.OrderInfoBean;
import cool.welearn.xsz.model.deal.OrderListResponse;

import ne.DialogUtils;

import od.ApiClient;
import od.CancelOrderSubscriber;
import od.OrderCallback;
import od.WaitPayListSubscriber;

import t3.d_2;

import te.MemberRightsAdapter;

public class OrderListWaitPayActivity extends BaseActivity implements d_2.b_2,
        d_2.c{

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public MemberRightsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.order_list_waitpay_activity;
    }

    @Override
    public void init() {

        LinearLayoutManager layoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        adapter = new MemberRightsAdapter(3);
        adapter.o(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        adapter.f = this;
        // The activity implements both d_2.b_2 and d_2.c, so the same object goes into both
        // listener fields.
        adapter.e = this;

        adapter.C(this.createEmptyView(mRecyclerView, "暂无订单"));
    }

    @Override
    public void e(d_2 itemAdapter, View view, int position) {

        int viewId = view.getId();

        // Branches on which child view of the row was tapped, and any other id does nothing.
        if(viewId == R.id.cancelOrder){
            OrderInfoBean orderInfo = (OrderInfoBean) adapter.p.get(position);
            long orderId = orderInfo.getOrderId();

            // The loading dialog is shown before the cancel request is sent, and
            // CancelOrderCallback is given this activity to handle the result.
            showLoadingDialog();

            ApiClient api = ApiClient.getInstance();
            CancelOrderCallback callback = new CancelOrderCallback(this);
            api.applySchedulers(api.getService().cancelOrder(orderId)).subscribe(new CancelOrderSubscriber(api,
                    callback));
        }else if(viewId == R.id.goPay){
            OrderInfoBean orderInfo = adapter.p.get(position);

            // The whole OrderInfoBean is passed on, because PayCenterActivity reads the order id,
            // month count and amount hint from it.
            PayCenterActivity.start(this, orderInfo);
        }
    }

    @Override
    public void f(d_2 adapter, View view, int position) {
        OrderInfoBean info = (OrderInfoBean) this.adapter.p.get(position);
        long orderId = info.getOrderId();

        Intent intent = new Intent(OrderListWaitPayActivity.this,OrderDetailActivity.class);
        intent.putExtra("orderId",orderId);
        startActivity(intent);
    }

    public void loadWaitPayOrders(){

        showLoading();

        ApiClient api = ApiClient.getInstance();
        // Both handlers call hideLoading first, so the loading state shown above ends on error and
        // on success alike.
        OrderCallback callback = new OrderCallback(0) {
            @Override
            public void onError(String message) {
                OrderListWaitPayActivity.this.hideLoading();
                DialogUtils.showMessage(OrderListWaitPayActivity.this.context, "提示", message);
            }

            @Override
            public void onSuccess(OrderListResponse response) {
                OrderListWaitPayActivity.this.hideLoading();
                OrderListWaitPayActivity.this.adapter.D(response.getOrderList());
            }
        };
        api.applySchedulers(api.getService().getWaitPayOrderList()).subscribe(new WaitPayListSubscriber(api,
                callback));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on each resume refreshes the list when the user returns from the pay page or
        // the detail page.
        loadWaitPayOrders();
    }

}
