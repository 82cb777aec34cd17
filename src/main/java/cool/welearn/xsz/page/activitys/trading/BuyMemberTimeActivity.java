/*
 * Lets the user pick a membership plan from a fee list and start an order for it. initData sets up
 * a vertical list with a MemberFeeAdapter, makes this activity its item click listener and asks
 * the server for the fee list through the presenter. showMemberFees fills the list, and
 * onItemClick marks exactly one plan as checked. The buy button's handler reads that checked flag
 * to create an order, and onOrderCreated hands the order to PayCenterActivity.
 */
package cool.welearn.xsz.page.activitys.trading;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cool.welearn.xsz.R;
import cool.welearn.xsz.adapter.trading.MemberFeeAdapter;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.base.BasePresenter;
import cool.welearn.xsz.engine.model.MemberFeeItemBean;
import cool.welearn.xsz.engine.model.OrderInfoBean;
import cool.welearn.xsz.mvp.ApiService;
import cool.welearn.xsz.mvp.api.ApiClient;
import cool.welearn.xsz.mvp.presenter.BuyMemberTimePresenter;
import cool.welearn.xsz.mvp.presenter.FeeListObserver;
import cool.welearn.xsz.mvp.view.BuyMemberTimeView;

import java.util.List;

public class BuyMemberTimeActivity extends BaseActivity implements BuyMemberTimeView, BaseQuickAdapter.OnItemClickListener {

  public MemberFeeAdapter adapter;

  @BindView(R.id.recyclerView)
  public RecyclerView mRecyclerView;
  @BindView(R.id.btBuy)
  public Button mBtBuy;

  /**
   * Starts this screen from any context with no extras; what it shows comes from the server
   * request in initData.
   */
  public static void launch(Context context) {
    context.startActivity(new Intent(context, BuyMemberTimeActivity.class));
  }

  @Override
  public BasePresenter createPresenter() {
    // initData and the buy button handler both cast the presenter field to BuyMemberTimePresenter,
    // so this must keep returning that type.
    return new BuyMemberTimePresenter();
  }

  @Override
  public void showMemberFees(List<MemberFeeItemBean> list) {
    adapter.setNewData(list);
    // The button label follows the first plan: a first plan of 3 months gives 购买3个月会员. An empty
    // list disables the button because there is no plan to buy.
    if (!list.isEmpty()) {
      mBtBuy.setText(String.format("购买%s个月会员", list.get(0).getMonthCount()));
    } else {
      mBtBuy.setEnabled(false);
    }
  }

  @Override
  public void initData() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(
            BuyMemberTimeActivity.this, RecyclerView.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    // 列表尺寸不随内容变化
    mRecyclerView.setHasFixedSize(true);
    adapter = new MemberFeeAdapter();
    adapter.bindToRecyclerView(mRecyclerView);
    mRecyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(this);
    // The cast depends on createPresenter; the observer is handed both the presenter and its view.
    BuyMemberTimePresenter memberTimePresenter = (BuyMemberTimePresenter) presenter;
    memberTimePresenter.subscribe(ApiClient.create(ApiService.class).getMemberFeeList(),
            new FeeListObserver(memberTimePresenter, memberTimePresenter.view, true));
  }


  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    mBtBuy.setText(String.format("购买%s个月会员", this.adapter.getData().get(position).getMonthCount()));
    // The adapter parameter is the same adapter the listener was set on, so the field is used
    // instead. The loop leaves one plan checked: tapping position 1 of three plans sets the flags
    // to false, true, false, which the buy handler later reads.
    for (int i = 0; i < this.adapter.getData().size(); i++) {
      this.adapter.getData().get(i).setChecked(i == position);
    }
    // Every row may have changed its checked state, so the whole list is redrawn.
    this.adapter.notifyDataSetChanged();
  }


  @Override
  public void onOrderCreated(OrderInfoBean orderInfoBean) {
    // Opens the pay screen with the created order. This screen is not finished, so it stays on the
    // back stack.
    PayCenterActivity.launch(this, orderInfoBean);
  }

  @Override
  public int getLayoutId() { return R.layout.activity_buy_member_time; }

  @Override
  public int getTitleBarId() {
    return R.id.titleBar;
  }
}
