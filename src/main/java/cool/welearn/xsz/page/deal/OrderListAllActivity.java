/*
 * Lists all of the user's orders and opens the detail page for a tapped row. init sets up the
 * vertical list, its adapter and its empty view once. onResume fetches the full order list again
 * each time the page resumes, and AllOrderCallback is given this activity to handle the reply. f
 * turns a row position into that row's order id.
 */
package cool.welearn.xsz.page.deal;

import af.AllOrderCallback;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.deal.OrderInfoBean;

import od.ApiClient;
import od.OrderListSubscriber;

import t3.d_2;

import ve.MemberLogAdapter;

public class OrderListAllActivity extends BaseActivity implements d_2.c{

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public MemberLogAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.order_list_all_activity;
    }

    @Override
    public void init() {

        LinearLayoutManager layoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        adapter = new MemberLogAdapter(3);
        adapter.o(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // Gives this activity to the adapter as its d_2.c listener; f is the method it implements.
        adapter.e = this;

        adapter.C(this.createEmptyView(mRecyclerView, "暂无订单"));
    }

    @Override
    public void f(d_2 adapter, View view, int position) {
        // adapter.p holds the rows, and position indexes it directly.
        OrderInfoBean info = (OrderInfoBean) this.adapter.p.get(position);
        long orderId = info.getOrderId();

        Intent intent = new Intent(OrderListAllActivity.this,OrderDetailActivity.class);
        intent.putExtra("orderId",orderId);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, not only in init, so the list is fetched again after the user
        // comes back from a detail page.
        showLoading();

        ApiClient api = ApiClient.getInstance();
        AllOrderCallback callback = new AllOrderCallback(this);
        api.applySchedulers(api.getService().getAllOrderList()).subscribe(new OrderListSubscriber(api,
                callback));
    }

}
