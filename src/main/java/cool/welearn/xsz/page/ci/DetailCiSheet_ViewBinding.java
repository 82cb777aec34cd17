/*
 * Wires each of the four sheet buttons to DetailCiSheet.onClickView through a
 * ThrottledClickListener, after the base class has bound its own views. The views are kept in
 * fields so that unbind can detach their listeners. unbind clears this class's state first and
 * hands off to the base class last.
 */
package cool.welearn.xsz.page.ci;

import android.view.View;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;
import click.ThrottledClickListener;
import butterknife.internal.Utils;

public class DetailCiSheet_ViewBinding extends BaseDialog_ViewBinding {

    /**
     * This class's own reference to the sheet; null marks the binding as cleared.
     */
    public DetailCiSheet target;

    public View editCourseView;
    public View delCourseView;
    public View shareCourseView;
    public View cancelView;

    public DetailCiSheet_ViewBinding(DetailCiSheet target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.editCourse, "method 'onClickView'");
        editCourseView = view;
        // Clicks pass through ThrottledClickListener before reaching onClickView.
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delCourse, "method 'onClickView'");
        delCourseView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareCourse, "method 'onClickView'");
        shareCourseView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClickView'");
        cancelView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the anonymous listener objects, which hold the sheet.
        editCourseView.setOnClickListener(null);
        editCourseView = null;
        delCourseView.setOnClickListener(null);
        delCourseView = null;
        shareCourseView.setOnClickListener(null);
        shareCourseView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        super.unbind();
    }
}
