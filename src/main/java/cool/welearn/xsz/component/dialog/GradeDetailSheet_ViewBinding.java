/*
 * Connects the grade sheet's four action views to its single click handler and keeps the views so
 * unbind can later detach them. Each view must be in the sheet's layout, or the lookup fails while
 * the binding is being built. unbind may run only once.
 */
package cool.welearn.xsz.component.dialog;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import cool.welearn.xsz.R;

public class GradeDetailSheet_ViewBinding implements Unbinder {
    public GradeDetailSheet target;

    public View editView;
    public View deleteView;
    public View shareView;
    public View cancelView;

    public GradeDetailSheet_ViewBinding(GradeDetailSheet target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent and includes the given text in its
        // message.
        view = Utils.findRequiredView(source, R.id.editGrade, "method 'onViewClicked'");
        editView = view;
        // The debouncing listener ignores clicks that arrive before the previous click has
        // settled, so a fast double tap normally gets handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // This refers to the constructor argument, not the field, so nulling the field in
                // unbind does not stop clicks by itself; removing the listeners does.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.delGrade, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareGrade, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A repeated unbind throws here instead of failing on the already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener frees the captured sheet from its view before the reference is
        // dropped.
        editView.setOnClickListener(null);
        editView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
