/*
 * Ends the mine tab's loading state on either outcome, then turns a fetched membership into the
 * trade row's right-hand text, or shows the error as a toast.
 */
package callback;

import cool.welearn.xsz.model.membership.MembershipBean;
import cool.welearn.xsz.page.tab.me.MineFragment;

import toast.ToastUtil;

/**
 * Shows the membership state fetched by the mine tab on its "交易中心" row: permanent, days left,
 * or expired.
 */
public class MembershipViewCallback extends BaseCallback<MembershipBean> {
    public final MineFragment fragment;

    public MembershipViewCallback(MineFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MembershipBean membership) {
        fragment.dismissLoading();
        // With no row to label or no payload, the text is left as it was.
        if (fragment.mHivTrade == null || membership == null) {
            return;
        }
        String state;
        if (membership.isPermanent()) {
            state = "永久会员";
        } else if (membership.getLeftDays() != null && membership.getLeftDays() > 0) {
            state = "会员剩余" + membership.getLeftDays() + "天";
        } else {
            state = "会员已过期";
        }
        fragment.mHivTrade.setRightText(state);
    }

    @Override
    public void onError(String msg) {
        fragment.dismissLoading();
        ToastUtil.show(msg);
    }
}
