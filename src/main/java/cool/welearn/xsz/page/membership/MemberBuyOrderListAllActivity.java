/*
 * Lists all of the user's membership purchase orders and opens the detail screen for a tapped one.
 * init sets up the list with an empty-state view. The orders are requested in onResume rather than
 * init, so the list is fetched again each time the screen returns to the front, such as after
 * coming back from the detail screen.
 */
package cool.welearn.xsz.page.membership;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.schedule.ui.MultiTypeAdapter;
import app.net.callback.MembershipPresenter;
import api.OrderListObserver;
import membership.callback.MemberBuyOrderListAllCallback;
import recycler.BaseRecyclerAdapter;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.membership.MemberBuyOrderBean;

public class MemberBuyOrderListAllActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public MultiTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.member_buy_order_list_all_activity;
    }

    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        adapter = new MultiTypeAdapter(7);
        adapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        adapter.onItemClickListener = this;
        // Shown by the adapter while it holds no orders.
        adapter.setEmptyView(this.createEmptyView(mRecyclerView, "暂无订单"));
    }

    @Override
    public void onResume() {
        super.onResume();

        showLoading();
        MembershipPresenter presenter = MembershipPresenter.getInstance();
        MemberBuyOrderListAllCallback callback = new MemberBuyOrderListAllCallback(this);
        presenter.schedule(presenter.getService().getBuyOrders())
                .subscribe(new OrderListObserver(presenter, callback));
    }

    /**
     * Reads the tapped order from the adapter's data at position i. It passes that order's id as
     * the long extra "orderId", the key and type that MemberBuyOrderDetailActivity reads with
     * getLongExtra.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter baseQuickAdapter, View view, int i) {
        MemberBuyOrderBean bean = (MemberBuyOrderBean) adapter.data.get(i);
        long orderId = bean.getOrderId();

        Intent intent = new Intent(this, MemberBuyOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }
}
