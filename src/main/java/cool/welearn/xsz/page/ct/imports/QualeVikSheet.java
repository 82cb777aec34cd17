/*
 * Shows an import menu that dismisses on every tap and passes any tap except cancel to the
 * callback.
 */
package cool.welearn.xsz.page.ct.imports;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;

import text.HtmlText;

public class QualeVikSheet extends BaseDialog {

    public QualeVikSheet(Context context, HtmlText callback) {
        super(context, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_import_jw;
    }

    /**
     * The callback receives the tapped view, so it can tell options apart by id.
     */
    @OnClick
    public void onClickView(View view) {
        dismiss();
        int id = view.getId();
        if (id != R.id.cancel) {
            callback.onClick(view);
        }
    }

}
