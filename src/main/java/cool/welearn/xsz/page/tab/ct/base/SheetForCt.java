/*
 * An action dialog for the course table: every tap closes it, and every button except cancel is
 * handed to the supplied listener, which tells the actions apart by view id.
 */
package cool.welearn.xsz.page.tab.ct.base;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;

import text.HtmlText;

public class SheetForCt extends BaseDialog {
    public HtmlText listener;

    public SheetForCt(Context context, HtmlText callback) {
        super(context);
        this.listener = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_ct_sheet;
    }

    @OnClick({R.id.setCt,
            R.id.refreshCt, R.id.addCourse, R.id.importCyvavex, R.id.cancel})
    public void onViewClicked(View view) {
        // Dismissing before the id check closes the dialog on every path, including cancel.
        dismiss();
        int id = view.getId();
        if (id == R.id.cancel) {
            return;
        }
        this.listener.onClick(view);
    }
}
