/*
 * Membership screen that shows the user's membership end date, remaining days, an optional note
 * and whether the membership is permanent. Each time the screen comes to the front, onResume calls
 * loadMembership, which asks MembershipPresenter for the data and fills the views when the answer
 * comes back; an error shows an alert instead. init sets the default view state before any data
 * arrives. onClick sends each button to its screen: purchase, permanent membership, all orders or
 * orders waiting for payment. The refresh button reloads in place, and the toolbar's right action
 * opens TradeCenterSheet.
 */
package cool.welearn.xsz.page.pay;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import callback.BaseCallback;

import app.net.callback.MembershipCallback;
import app.net.callback.MembershipPresenter;
import app.util.DialogUtils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.membership.MembershipBean;
import cool.welearn.xsz.page.membership.BuyMemberTimeActivity;
import cool.welearn.xsz.page.membership.MemberBuyOrderListAllActivity;
import cool.welearn.xsz.page.membership.MemberBuyOrderListWaitPayActivity;
import cool.welearn.xsz.page.deal.PermanentMemberActivity;

public class TradeCenterActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.btnGetPermanentMember)
    public Button mBtnGetPermanentMember;
    @BindView(R.id.txtTitle)
    public TextView mMembershipTitle;
    @BindView(R.id.endDate)
    public TextView mEndDate;
    @BindView(R.id.endDateTitle)
    public TextView mEndDateTitle;
    @BindView(R.id.btnBuy)
    public TextView mBtnBuy;
    @BindView(R.id.leftDaysTitle)
    public TextView mLeftDaysTitle;
    @BindView(R.id.leftDays)
    public TextView mLeftDays;
    @BindView(R.id.willPay)
    public TextView mWillPay;
    @BindView(R.id.orderTitle)
    public TextView mOrderTitle;
    @BindView(R.id.membershipNote)
    public TextView mMembershipNote;
    @BindView(R.id.allOrder)
    public TextView mAllOrder;

    /**
     * Keeps the base behaviour, then opens the sheet with membership log, rights and question
     * entries.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        new TradeCenterSheet(this).show();
    }

    @Override
    public void init() {
        mMembershipTitle.setText("小书桌会员");
        mMembershipNote.setVisibility(View.GONE);
        mBtnGetPermanentMember.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMembership();
    }

    /**
     * Shows the loading indicator, then subscribes to the membership request; each result path
     * below closes the indicator before it touches the views. The refresh button calls this again,
     * which starts a new request each time.
     */
    public void loadMembership() {
        showLoading();
        MembershipPresenter membershipPresenter = MembershipPresenter.getInstance();
        BaseCallback<MembershipBean> callback = new BaseCallback<MembershipBean>(1) {
            @Override
            public void onSuccess(MembershipBean membership) {
                // 读取用户的会员信息
                dismissLoading();
                mEndDate.setText(membership.getEndDate());
                // getLeftDays must return an integer type for %d, otherwise String.format throws;
                // for example 30 is shown as "30 天".
                mLeftDays.setText(String.format("%d 天", membership.getLeftDays()));
                // Both branches set visibility, so a note that was present on an earlier load is
                // hidden again if a reload has none.
                if (membership.hasNote()) {
                    mMembershipNote.setVisibility(View.VISIBLE);
                    mMembershipNote.setText(membership.getNote());
                } else {
                    mMembershipNote.setVisibility(View.GONE);
                }
                // The title and the permanent-membership button are set in both branches, so a
                // reload always reflects the latest state: permanent members get the longer title
                // and lose the offer to buy permanent membership.
                if (membership.isPermanent()) {
                    mMembershipTitle.setText("小书桌会员（永久会员 100年）");
                    mBtnGetPermanentMember.setVisibility(View.GONE);
                } else {
                    mMembershipTitle.setText("小书桌会员");
                    mBtnGetPermanentMember.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String errStr) {
                // The indicator is closed before the alert so the error text is not left behind a
                // spinner.
                dismissLoading();
                DialogUtils.showAlertDialog(activity, "提示", errStr);
            }
        };
        // The API call is scheduled by the presenter and its result goes through
        // MembershipCallback, which holds both the presenter and the callback above.
        membershipPresenter.schedule(membershipPresenter.getApi().getMembership())
                .subscribe(new MembershipCallback(membershipPresenter, callback));
    }

    @Override
    public int getLayoutId() {
        return R.layout.trade_center_activity;
    }

    @OnClick({R.id.btnBuy, R.id.btnGetPermanentMember, R.id.willPay, R.id.allOrder, R.id.btnRefreshMembership})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.allOrder:
                startActivity(new Intent(this, MemberBuyOrderListAllActivity.class));
                break;
            case R.id.btnBuy:
                BuyMemberTimeActivity.start(this);
                break;
            case R.id.btnGetPermanentMember:
                PermanentMemberActivity.start(this);
                break;
            // Calls the same path as onResume, with no other change to the screen first.
            case R.id.btnRefreshMembership:
                // 重新获取用户的会员信息
                loadMembership();
                break;
            case R.id.willPay:
                startActivity(new Intent(this, MemberBuyOrderListWaitPayActivity.class));
                break;
            default:
                break;
        }
    }

}
