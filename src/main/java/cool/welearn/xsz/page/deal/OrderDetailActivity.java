/*
 * Shows the details of one order and offers payment and deletion. init reads the order id from the
 * launching intent and requests getOrderDetail, then passes the response to an OrderDetailView
 * built around this activity. The pay button opens PayCenterActivity once orderInfo is set. The
 * right-hand action opens an OrderDetailBtmSheet, and its delete item shows a confirmation dialog
 * carrying a ConfirmAction for this activity.
 */
package cool.welearn.xsz.page.deal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.baseui.BaseDialog;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;
import cool.welearn.xsz.model.deal.OrderInfoBean;

import af.OrderDetailView;

import k3.SheetActionListener;

import od.ApiClient;
import od.OrderDetailObserver;

import x6.ConfirmAction;

import ne.DialogUtils;

public class OrderDetailActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Nothing in this class assigns it, and onClick does nothing while it is null.
     */
    public OrderInfoBean orderInfo;
    public long orderId;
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


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void init() {
        // An intent without "orderId" yields DEFAULT_VALUE, so the detail request then asks for
        // order 0.
        orderId = getIntent().getLongExtra("orderId", DEFAULT_VALUE);
        showLoading();
        ApiClient mApiClient = ApiClient.getInstance();
        mApiClient.request(mApiClient
                .getApi().getOrderDetail(orderId))
                .subscribe(new OrderDetailObserver(mApiClient, new OrderDetailView(this)));
    }


    @OnClick
    public void onClick() {
        if (orderInfo != null) {
            PayCenterActivity.start(this, orderInfo);
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The sheet forwards only non-cancel clicks, so this listener sees R.id.delOrder; the
        // default branch ignores any other id.
        BaseDialog dialog = new OrderDetailBtmSheet(this, new SheetActionListener(3) {
            @Override
            public void onAction(View view) {
                switch (view.getId()) {
                    case R.id.delOrder:
                        DialogUtils.showConfirm(context, "确认删除？", new ConfirmAction(OrderDetailActivity.this, 15));
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }
}
