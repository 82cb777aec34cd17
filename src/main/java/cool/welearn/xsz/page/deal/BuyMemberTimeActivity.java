/*
 * Lists membership fee options, lets the user pick one, and creates an order for the chosen fee.
 * init sets up the list and requests the fees, and the reply goes to a MemberFeeView built around
 * this activity. onItemClick records the pick and redraws through refreshView. onClick then sends
 * the order and, on success, opens PayCenterActivity with the returned order.
 */
package cool.welearn.xsz.page.deal;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.deal.MemberFeeItemBean;
import cool.welearn.xsz.model.deal.OrderInfoBean;

import java.util.List;
import java.util.TreeMap;

import af.MemberFeeView;

import app.timetable.TimetableHelper;

import ne.DialogUtils;

import od.ApiClient;
import od.CreateOrderObserver;
import od.MemberFeeObserver;
import od.OrderCallback;

import te.MemberFeeAdapter;

import t3.ItemAdapter;

public class BuyMemberTimeActivity extends BaseActivity
        implements ItemAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.btBuy)
    public Button mBtBuy;

    public MemberFeeAdapter adapter;
    public List<MemberFeeItemBean> memberFees;
    /**
     * Set only in onItemClick; onClick and refreshView dereference it without a check, so a fee
     * must be picked before either runs.
     */
    public MemberFeeItemBean selectedFee;

    public static void start(Context context) {
        TimetableHelper.startActivityOf(context, BuyMemberTimeActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_member_time;
    }


    /**
     * Keeps exactly one item checked: with three fees and position 1, the flags become false,
     * true, false and selectedFee is memberFees.get(1).
     */
    @Override
    public void onItemClick(ItemAdapter ad, View view, int position) {
        selectedFee = memberFees.get(position);
        for (int i = 0; i < memberFees.size(); i++) {
            memberFees.get(i).setChecked(i == position);
        }
        refreshView();
    }

    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        adapter = new MemberFeeAdapter(4);
        adapter.attachTo(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        adapter.onItemClickListener = this;
        showLoading();
        ApiClient mApiClient = ApiClient.getInstance();
        mApiClient.request(mApiClient.getApi()
                .getMemberFees())
                .subscribe(new MemberFeeObserver(mApiClient, new MemberFeeView(this)));
    }

    @OnClick
    public void onClick() {
        showLoading();
        ApiClient mApiClient = ApiClient.getInstance();
        int monthCount = selectedFee.getMonthCount();
        String feeId = selectedFee.getFeeId();
        Float orderAmount = selectedFee.getPriceDiscount();
        // The description is the month count followed by a fixed suffix, e.g. 12 gives "12个月会员".
        String orderDesc = selectedFee.getMonthCount() + "个月会员";
        // Both outcomes hide the loading state shown at the start of onClick; an error shows its
        // message in a dialog, and success opens the pay center with the new order.
        OrderCallback callback = new OrderCallback(0) {
            @Override
            public void onError(String msg) {
                hideLoading();
                DialogUtils.showMessage(context, "提示", msg);
            }

            @Override
            public void onSuccess(OrderInfoBean data) {
                hideLoading();
                PayCenterActivity.start(context, data);
            }
        };
        // TreeMap keeps its keys sorted by name, so they are held as feeId, monthCount,
        // orderAmount, orderDesc whatever the insertion order.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("monthCount", monthCount);
        params.put("feeId", feeId);
        params.put("orderAmount", orderAmount);
        params.put("orderDesc", orderDesc);
        mApiClient.request(mApiClient.getApi()
                .createOrder(mApiClient.toRequestBody(params)))
                .subscribe(new CreateOrderObserver(mApiClient, callback));
    }

    public final void refreshView() {
        adapter.setData(memberFees);
        // The label embeds the month count, e.g. 6 gives "购买6个月会员".
        mBtBuy.setText(String.format("购买%s个月会员", selectedFee.getMonthCount()));
    }


}
