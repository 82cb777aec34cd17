/*
 * Lists the membership orders still waiting for payment and lets the user cancel one, pay for it
 * or open its detail. onResume calls loadOrders, which requests the unpaid orders and replaces the
 * list contents with the result. The list is therefore reloaded whenever the screen returns to the
 * front, for instance after the pay center or detail screen. Taps on a row's child views go to
 * onItemChildClick and whole-row taps go to onItemClick, and both look up the order at the tapped
 * position.
 */
package cool.welearn.xsz.page.membership;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.schedule.ui.ListItemAdapter;
import api.CancelOrderObserver;
import app.net.callback.MembershipPresenter;
import api.WaitPayOrderListObserver;
import callback.BaseCallback;
import app.util.DialogUtils;
import membership.callback.MemberBuyOrderListWaitPayCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.timetable.ParseUtils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.membership.MemberBuyOrderBean;
import cool.welearn.xsz.model.membership.MemberBuyOrderListResponse;
import cool.welearn.xsz.page.pay.PayCenterActivity;

public class MemberBuyOrderListWaitPayActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public ListItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.member_buy_order_list_waitpay_activity;
    }

    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        mRecyclerView.setLayoutManager(layoutManager);

        adapter = ParseUtils.createFixedSizeGridAdapter(mRecyclerView, true, 6);
        adapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setEmptyView(this.createEmptyView(mRecyclerView, "暂无订单"));
    }

    /**
     * Branches on the tapped child view. cancelOrder sends a cancel request for the row's order,
     * goPay hands the order to the pay center, and taps on any other child id do nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MemberBuyOrderBean bean = (MemberBuyOrderBean) adapter.getData().get(i);

        switch (view.getId()) {
            case R.id.cancelOrder:
                long orderId = bean.getOrderId();
                // The cancel request uses the variant of the loading indicator that the user
                // cannot dismiss.
                showUncancellableLoading();
                MembershipPresenter presenter = MembershipPresenter.getInstance();
                MemberBuyOrderListWaitPayCallback callback = new MemberBuyOrderListWaitPayCallback(this);
                presenter.schedule(presenter.getService().cancelMembershipBuyOrder(orderId))
                        .subscribe(new CancelOrderObserver(presenter, callback));
                break;
            case R.id.goPay:
                String appId = "Membership_XSZ";
                PayCenterActivity.startPay(activity,
                        appId,
                        bean.getOrderId(),
                        bean.getSellerId(),
                        bean.getOrderAmount(),
                        bean.getOrderDesc());
                break;
        }
    }

    /**
     * Passes the order id as the long extra "orderId", matching what MemberBuyOrderDetailActivity
     * reads.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MemberBuyOrderBean bean = (MemberBuyOrderBean) adapter.getData().get(i);
        long orderId = bean.getOrderId();

        Intent intent = new Intent(this, MemberBuyOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    public void loadOrders() {
        showLoading();
        MembershipPresenter presenter = MembershipPresenter.getInstance();
        BaseCallback callback = new BaseCallback(1) {
            @Override
            public void onMemberBuyOrderList(MemberBuyOrderListResponse data) {
                dismissLoading();
                // Replaces the whole list with the response rather than appending to it; an empty
                // order list brings up the empty view set in init.
                adapter.setNewData((java.util.List) data.getOrderList());
            }

            @Override
            public void onError(String msg) {
                // Both outcomes dismiss the loading indicator shown at the start of loadOrders.
                dismissLoading();
                DialogUtils.showAlertDialog(activity, "提示", msg);
            }
        };
        presenter.schedule(presenter.getService().getWaitPayBuyOrders())
                .subscribe(new WaitPayOrderListObserver(presenter, callback));
    }

    @Override
    public void onResume() {
        super.onResume();
        this.loadOrders();
    }
}
