/*
 * Lets the user pick one membership fee plan from a list and place a purchase order for it. init
 * sets up the list and requests the fee list. A tap on a row goes to onItemClick, which records
 * the chosen plan, marks it as the only checked row and calls refreshView to redraw the list and
 * the buy button label. The buy button, wired up by BuyMemberTimeActivity_ViewBinding, calls
 * onClick. onClick sends the chosen plan's month count, fee id, discounted price and a description
 * as a create-order request and, on success, hands the returned order to the pay center screen.
 */
package cool.welearn.xsz.page.membership;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.schedule.ui.ListItemAdapter;
import api.CreateOrderObserver;
import api.FeeListObserver;
import app.net.callback.MembershipPresenter;
import callback.BaseCallback;
import app.util.DialogUtils;
import membership.callback.BuyMemberTimeCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.timetable.ParseUtils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.membership.MemberBuyOrderBean;
import cool.welearn.xsz.model.membership.MemberFeeItemBean;
import cool.welearn.xsz.page.pay.PayCenterActivity;

import java.util.List;
import java.util.TreeMap;

public class BuyMemberTimeActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.btBuy)
    public Button mBtBuy;

    public ListItemAdapter adapter;

    /**
     * Read by onItemClick and refreshView; nothing in this class assigns it, so it must be filled
     * before the first tap.
     */
    public List<MemberFeeItemBean> feeItems;
    public MemberFeeItemBean selectedFeeItem;

    /**
     * Opens this screen with FLAG_ACTIVITY_NO_HISTORY, so it is not kept in the back stack once
     * the user leaves it, for example for the pay center.
     */
    public static void start(Context packageContext) {
        Intent intent = new Intent(packageContext, BuyMemberTimeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        packageContext.startActivity(intent);
    }

    /**
     * Keeps a single selection: after a tap on row 1 of three, the checked flags become false,
     * true, false, and the chosen plan is what onClick later orders.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        selectedFeeItem = feeItems.get(i);

        for (int k = 0; k < feeItems.size(); k++) {
            feeItems.get(k).setChecked(k == i);
        }

        refreshView();
    }

    /**
     * Reads selectedFeeItem, so a plan must have been chosen before the button is pressed. Both
     * callback paths dismiss the loading indicator shown here.
     */
    @OnClick
    public void onClick() {
        showLoading();
        MembershipPresenter presenter = MembershipPresenter.getInstance();
        int monthCount = selectedFeeItem.getMonthCount();
        String feeId = selectedFeeItem.getFeeId();
        Float priceDiscount = selectedFeeItem.getPriceDiscount();
        // The description is the month count followed by a fixed suffix, so 3 gives "3个月会员".
        String orderDesc = selectedFeeItem.getMonthCount() + "个月会员";
        BaseCallback callback = new BaseCallback(1) {
            @Override
            public void onMemberBuyOrder(MemberBuyOrderBean data) {
                dismissLoading();

                String appId = "Membership_XSZ";

                //create order success
                PayCenterActivity.startPay(activity,
                        appId,
                        data.getOrderId(),
                        data.getSellerId(),
                        data.getOrderAmount(),
                        data.getOrderDesc());
            }

            @Override
            public void onError(String msg) {
                dismissLoading();
                DialogUtils.showAlertDialog(activity, "提示", msg);
            }
        };
        // A TreeMap keeps its keys sorted, so buildBody always receives feeId, monthCount,
        // orderAmount and orderDesc in that order.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("monthCount", monthCount);
        map.put("feeId", feeId);
        map.put("orderAmount", priceDiscount);
        map.put("orderDesc", orderDesc);
        presenter.schedule(presenter.getService().createMembershipBuyOrder(presenter.buildBody(map)))
                .subscribe(new CreateOrderObserver(presenter, callback));
    }

    @Override
    public int getLayoutId() {
        return R.layout.member_buy_time_activity;
    }

    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        mRecyclerView.setLayoutManager(layoutManager);

        adapter = ParseUtils.createFixedSizeGridAdapter(mRecyclerView, true, 7);
        adapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        showLoading();

        MembershipPresenter presenter = MembershipPresenter.getInstance();
        BuyMemberTimeCallback callback = new BuyMemberTimeCallback(this);

        presenter.schedule(presenter.getService().getMembershipFee())
                .subscribe(new FeeListObserver(presenter, callback));
    }

    /**
     * Pushes the current feeItems into the adapter so the checked flags show, and puts the chosen
     * plan's month count into the button label; selectedFeeItem must be set first.
     */
    public final void refreshView() {
        adapter.setNewData((List) feeItems);

        mBtBuy.setText(String.format("购买%s个月会员", selectedFeeItem.getMonthCount()));
    }
}
