/*
 * Bottom sheet of table actions (edit, delete, share, cancel) that closes on any click and passes
 * every choice but cancel to the listener given to its constructor.
 */
package cool.welearn.xsz.page.ct.base;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;

import text.HtmlText;

public class CtDetailSheet extends BaseDialog {
    public CtDetailSheet(Context context, HtmlText listener) {
        super(context, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_detail_ct;
    }

    @OnClick({
            R.id.editCt, R.id.delCt, R.id.shareCt, R.id.cancel,
    })
    public void onClickView(View view) {
        // Dismissed before dispatch, so the sheet is gone even when the chosen action opens
        // another screen or dialog.
        dismiss();

        int viewId = view.getId();
        switch (viewId) {
            case R.id.cancel: {
                return;
            }
            default: {
                callback.onClick(view);
            }
        }
    }
}
