/*
 * Connects the course-table sheet's four action views to its single click handler and keeps the
 * views so that unbind can detach them. Each view must exist in the sheet's layout, or the lookup
 * fails during construction. unbind may be called only once.
 */
package cool.welearn.xsz.component.dialog;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import cool.welearn.xsz.R;

public class CTDetailSheet_ViewBinding implements Unbinder {
    public CTDetailSheet target;

    public View editView;
    public View deleteView;
    public View shareView;
    public View cancelView;

    public CTDetailSheet_ViewBinding(CTDetailSheet target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent and uses the given text in its error
        // message.
        view = Utils.findRequiredView(source, R.id.editCt, "method 'onViewClicked'");
        editView = view;
        // The debouncing listener ignores clicks that arrive before the previous click's handling
        // has settled, so a fast double tap normally reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // This captures the constructor argument, not the field, so nulling the field in
                // unbind would not stop clicks by itself; removing the listeners does.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.delCt, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareCt, "method 'onViewClicked'");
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
        // A second call throws here instead of failing later on the already nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener releases the captured sheet from its view before the view
        // reference is dropped.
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
