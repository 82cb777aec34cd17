/*
 * Wires the four choice views of DetailGradeSheet to onViewClicked through debouncing listeners,
 * on top of what BaseDialog_ViewBinding binds. unbind detaches these listeners and then lets the
 * parent binding clean up.
 */
package cool.welearn.xsz.page.grade;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

public class DetailGradeSheet_ViewBinding extends BaseDialog_ViewBinding {
    /**
     * Used here only as the guard against a second unbind.
     */
    public DetailGradeSheet target;

    public View editGradeView;
    public View delGradeView;
    public View shareGradeView;
    public View cancelView;

    public DetailGradeSheet_ViewBinding(final DetailGradeSheet target, View source) {
        // The parent binding runs first, so its views are bound before these listeners are added.
        super(target, source);

        this.target = target;

        View view;
        // This binding has click handlers but no fields, so views are found and never cast.
        view = Utils.findRequiredView(source, R.id.editGrade, "method 'onViewClicked'");
        editGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delGrade, "method 'onViewClicked'");
        delGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareGrade, "method 'onViewClicked'");
        shareGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        // Listeners are removed before the references are dropped, so the views stop forwarding
        // clicks to the sheet.
        editGradeView.setOnClickListener(null);
        editGradeView = null;
        delGradeView.setOnClickListener(null);
        delGradeView = null;
        shareGradeView.setOnClickListener(null);
        shareGradeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        // The parent unbind runs last, after this class has released its own views.
        super.unbind();
    }
}
