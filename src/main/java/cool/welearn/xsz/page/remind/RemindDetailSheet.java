/*
 * Bottom-sheet dialog of actions on a remind entry: each bound button closes it and, apart from
 * cancel, passes the clicked view on to the callback held by BaseDialog.
 */
package cool.welearn.xsz.page.remind;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;

import text.HtmlText;

public class RemindDetailSheet extends BaseDialog {
    @OnClick
    public void onViewClicked(View view) {
        dismiss();
        if (view.getId() != R.id.cancel) {
            this.callback.onClick(view);
        }
    }

    public RemindDetailSheet(Context context, HtmlText htmlText) {
        super(context, htmlText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_detail_remind;
    }
}
