/*
 * Shows a sheet with one import option and a cancel entry. Either tap dismisses the sheet first,
 * and only the import option's view is then passed to the callback.
 */
package cool.welearn.xsz.page.grade.imports;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import text.HtmlText;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;

public class PrinoMexSheet extends BaseDialog {
    public PrinoMexSheet(Context context, HtmlText callback) {
        super(context, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.grade_import_sheet;
    }

    @OnClick({R.id.importOption, R.id.cancel})
    public void onClickView(View view) {
        dismiss();
        if (view.getId() != R.id.cancel) {
            callback.onClick(view);
        }
    }
}
