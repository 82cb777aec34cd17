/*
 * Attaches BuyMemberTimeActivity to its views and gives its buy button the order logic. The title
 * bar is only looked up to check that it exists and is a TitleBar. A click on the buy button walks
 * the adapter's plans, builds an order request from the first checked one and submits it through
 * the presenter. unbind clears the two fields and the button's listener.
 */
package cool.welearn.xsz.page.activitys.trading;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.engine.model.MemberFeeItemBean;
import cool.welearn.xsz.mvp.ApiService;
import cool.welearn.xsz.mvp.api.ApiClient;
import cool.welearn.xsz.mvp.presenter.OrderCreateObserver;
import cool.welearn.xsz.mvp.presenter.BuyMemberTimePresenter;

import java.util.HashMap;

public class BuyMemberTimeActivity_ViewBinding implements Unbinder {
  public BuyMemberTimeActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's fields are cleared.
   */
  public View btBuyView;

  public BuyMemberTimeActivity_ViewBinding(final BuyMemberTimeActivity target, View source) {
    this.target = target;

    View view;
    Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btBuy, "field 'mBtBuy' and method 'onClick'");
    target.mBtBuy = Utils.castView(view, R.id.btBuy, "field 'mBtBuy'", Button.class);
    btBuyView = view;
    // The debouncing listener ignores clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // 为选中的会员套餐创建订单
        for (MemberFeeItemBean bean : target.adapter.getData()) {
          // Only the first checked plan is ordered, then the loop stops; with no plan checked,
          // nothing is sent. For a 6-month plan the description becomes 6个月会员, and the amount is
          // the plan's discounted price.
          if (bean.isChecked()) {
            BuyMemberTimePresenter memberTimePresenter = (BuyMemberTimePresenter) target.presenter;
            HashMap<String, Object> map = new HashMap<>();
            map.put("monthCount", bean.getMonthCount());
            map.put("feeId", bean.getFeeId());
            map.put("orderAmount", bean.getPriceDiscount());
            map.put("orderDesc", bean.getMonthCount() + "个月会员");
            memberTimePresenter.subscribe(ApiClient.create(ApiService.class).createOrder(memberTimePresenter.buildRequestBody(map)),
                    new OrderCreateObserver(memberTimePresenter, memberTimePresenter.view));
            break;
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because the target is cleared first. The listener is removed so the
    // button no longer refers to the activity.
    BuyMemberTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtBuy = null;

    btBuyView.setOnClickListener(null);
    btBuyView = null;
  }
}
