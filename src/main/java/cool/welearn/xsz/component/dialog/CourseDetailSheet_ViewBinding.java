/*
 * Connects the course sheet's four action views to its one click handler and keeps them so that
 * unbind can detach them. Each id must be present in the sheet's layout, or construction fails at
 * the lookup. unbind can be called only once per binding.
 */
package cool.welearn.xsz.component.dialog;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import cool.welearn.xsz.R;

public class CourseDetailSheet_ViewBinding implements Unbinder {
    public CourseDetailSheet target;

    public View editView;
    public View deleteView;
    public View shareView;
    public View cancelView;

    public CourseDetailSheet_ViewBinding(CourseDetailSheet target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing and puts the given text into its error
        // message.
        view = Utils.findRequiredView(source, R.id.editCourse, "method 'onViewClicked'");
        editView = view;
        // The debouncing listener drops clicks that come before the previous click has settled, so
        // a quick double tap normally runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The lambda-like class captures the constructor parameter, not the field, so
                // clearing the field alone would not stop clicks; unbind also removes the
                // listeners.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.delCourse, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareCourse, "method 'onViewClicked'");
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
        // Calling unbind twice throws here rather than hitting the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Taking each listener off releases the captured sheet before the view reference is
        // cleared.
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
