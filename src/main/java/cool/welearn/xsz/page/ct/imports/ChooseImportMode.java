/*
 * Dialog offering create, merge or cancel for an import. Any bound button closes it, and every
 * button except cancel passes the clicked view on to the caller's callback.
 */
package cool.welearn.xsz.page.ct.imports;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;

import text.HtmlText;

public class ChooseImportMode extends BaseDialog {

    public ChooseImportMode(Context context,  HtmlText callback) {
        super(context, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ct_import_choose_import_mode;
    }

    @OnClick
    public void onClickView(View v) {
        // The dialog is dismissed before the callback runs, so the callback always sees it already
        // closed.
        this.dismiss();
        if (v.getId() != R.id.cancel) {
            this.callback.onClick(v);
        }
    }
}
