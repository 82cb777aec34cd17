/*
 * A bottom-sheet dialog with delete and cancel items: any click dismisses it, and every click
 * except cancel is passed on to the dialog's listener.
 */
package cool.welearn.xsz.page.deal;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;

import k3.SheetActionListener;

public class OrderDetailBtmSheet extends BaseDialog {
    public OrderDetailBtmSheet(Context context, SheetActionListener listener) {
        super(context, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_order_detail;
    }

    @OnClick({R.id.delOrder, R.id.cancel})
    public void onClickView(View view) {
        dismiss();
        if (view.getId() != R.id.cancel) {
            listener.onAction(view);
        }
    }
}
