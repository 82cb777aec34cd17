/*
 * Bottom sheet for the order detail screen with a delete entry and a cancel entry. It closes on
 * either one, and it hands only the delete click on to the action the caller passed in.
 */
package cool.welearn.xsz.page.membership;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;

import text.HtmlText;

public class MemberBuyOrderDetailBtmSheet extends BaseDialog {

    public MemberBuyOrderDetailBtmSheet(Context context, HtmlText iMultiAction) {
        super(context, iMultiAction);
    }

    @OnClick({R.id.delOrder, R.id.cancel})
    public void onClickView(View view) {
        this.dismiss();
        if (view.getId() != R.id.cancel) {
            callback.onClick(view);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.member_buy_sheet_order_detail;
    }
}
