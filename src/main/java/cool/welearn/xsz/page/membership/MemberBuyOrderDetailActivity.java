/*
 * Shows one membership purchase order and lets the user pay for it or delete it. init reads the
 * order id from the launching intent and requests that order. The pay button only acts once the
 * order field is set; it then hands that order's id, seller, amount and description to the pay
 * center. onRightClick opens a bottom sheet whose delete entry leads to a confirmation dialog.
 */
package cool.welearn.xsz.page.membership;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import app.bundle.ActionDispatcher;
import app.net.callback.MembershipPresenter;
import api.OrderDetailObserver;
import app.util.DialogUtils;
import membership.callback.MemberBuyOrderDetailCallback;
import text.HtmlText;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.baseui.BaseDialog;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;
import cool.welearn.xsz.model.membership.MemberBuyOrderBean;
import cool.welearn.xsz.page.pay.PayCenterActivity;

public class MemberBuyOrderDetailActivity extends BaseActivity{

    @BindView(R.id.guideLine)
    public Guideline mGuideLine;

    @BindView(R.id.imgLogo)
    public ImageView mImgLogo;

    @BindView(R.id.tvAppName)
    public TextView mTvAppName;

    @BindView(R.id.orderDesc)
    public TextView mOrderDesc;

    @BindView(R.id.hetOrderNum)
    public FormRowDetail mHetOrderNum;

    @BindView(R.id.hetCreatedTime)
    public FormRowDetail mHetCreatedTime;

    @BindView(R.id.hetPayTime)
    public FormRowDetail mHetPayTime;

    @BindView(R.id.hetPayType)
    public FormRowDetail mHetPayType;

    @BindView(R.id.hetPayState)
    public FormRowDetail mHetPayState;

    @BindView(R.id.hetPayAccount)
    public FormRowDetail mHetPayAccount;

    @BindView(R.id.btPay)
    public Button mBtPay;

    /**
     * Taken from the "orderId" extra, which both order list screens put there as a long.
     */
    public long orderId;
    public MemberBuyOrderBean order;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.member_buy_order_detail_activity;
    }

    @Override
    public void init() {
        // If the extra is missing, the id falls back to DEFAULT_VALUE, which is 0.
        orderId = getIntent().getLongExtra("orderId", DEFAULT_VALUE);

        showLoading();
        MembershipPresenter presenter = MembershipPresenter.getInstance();
        MemberBuyOrderDetailCallback callback = new MemberBuyOrderDetailCallback(this);
        presenter.schedule(presenter.getService().getBuyOrder(orderId))
                .subscribe(new OrderDetailObserver(presenter, callback));
    }

    @OnClick
    public void onClick() {
        // Nothing in this class assigns order, so a press does nothing until the order has been
        // filled in.
        if (this.order != null) {
            String appId = "Membership_XSZ";
            PayCenterActivity.startPay(activity,
                    appId,
                    this.order.getOrderId(),
                    this.order.getSellerId(),
                    this.order.getOrderAmount(),
                    this.order.getOrderDesc());
        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);

        // The sheet forwards only clicks other than cancel, and the check on delOrder here decides
        // whether the confirmation dialog appears.
        BaseDialog dialog = new MemberBuyOrderDetailBtmSheet(this, new HtmlText() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.delOrder) {
                    DialogUtils.showTipDialog(activity, "确认删除？", new ActionDispatcher(MemberBuyOrderDetailActivity.this, 24));
                }
            }
        });
        dialog.show();
    }
}
