/*
 * Wires the three buttons of the choose-import-mode layout to ChooseImportMode.onClickView and
 * removes that wiring on unbind. Each button gets its own ThrottledClickListener that forwards the
 * clicked view to the dialog's handler. The views are kept in fields so unbind can detach their
 * listeners. unbind works only once: a second call finds target null and throws.
 */
package cool.welearn.xsz.page.ct.imports;

import android.view.View;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

public class ChooseImportMode_ViewBinding extends BaseDialog_ViewBinding {
    public ChooseImportMode target;
    public View createButton;
    public View mergeButton;
    public View cancelButton;

    public ChooseImportMode_ViewBinding(final ChooseImportMode target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView fails when the id is missing, so the layout must contain createCt,
        // mergeCt and cancel.
        View view = Utils.findRequiredView(source, R.id.createCt, "method 'onClickView'");
        createButton = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mergeCt, "method 'onClickView'");
        mergeButton = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickView(v);
            }
        });
        // Cancel is routed to the same handler as the other buttons; onClickView tells it apart by
        // id and only dismisses for it.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClickView'");
        cancelButton = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first is what makes a repeated unbind fail here, before any listener is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        createButton.setOnClickListener(null);
        createButton = null;
        mergeButton.setOnClickListener(null);
        mergeButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        // The base binding is released last, after this class has dropped its own references.
        super.unbind();
    }
}
