/*
 * Routes taps on the import-option entry and the cancel entry of QualeVikSheet to onClickView.
 * Neither view has a field, so both are kept only for unbind; the base binding runs first in the
 * constructor and last in unbind.
 */
package cool.welearn.xsz.page.ct.imports;

import android.view.View;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
* QualeVikSheet 的视图绑定类[ButterKnife绑定部分]
*/
public class QualeVikSheet_ViewBinding extends BaseDialog_ViewBinding {

    public QualeVikSheet target;


    public QualeVikSheet_ViewBinding(QualeVikSheet target, View source) {
        super(target, source);
        this.target = target;
        View importOptionView = Utils.findRequiredView(source, R.id.importOption, "method 'onClickView'");
        viewImportOption = importOptionView;
        importOptionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        View cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onClickView'");
        viewCancel = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QualeVikSheet target = this.target;
        // target is nulled first so a second unbind throws IllegalStateException instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared."); this.target = null;

        
        viewImportOption.setOnClickListener(null);
        viewImportOption = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        // super.unbind runs after this class has detached its two listeners.
        super.unbind();

    }


    public View viewImportOption;


    public View viewCancel;

}
