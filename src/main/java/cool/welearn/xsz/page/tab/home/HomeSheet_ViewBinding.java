/*
 * Binds a HomeSheet to its dialog layout on top of the base dialog binding. The superclass
 * constructor runs first. Three TextView fields are then looked up and cast, and all four
 * clickable views get a debouncing listener that forwards to the sheet's onViewClicked. unbind
 * undoes this once, clearing the sheet's fields and listeners before handing over to the
 * superclass unbind; a second call throws.
 */
package cool.welearn.xsz.page.tab.home;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

public class HomeSheet_ViewBinding extends BaseDialog_ViewBinding {
    /**
     * Typed as HomeSheet so unbind can reach the sheet's own fields; null after unbind.
     */
    public HomeSheet target;

    public View addCourseView;
    public View addRemindView;
    public View cancelView;
    public View installCtWidgetView;

    public HomeSheet_ViewBinding(final HomeSheet sheet, View source) {
        // The base binding is set up before the sheet's own views are bound.
        super(sheet, source);

        this.target = sheet;

        View view;
        view = Utils.findRequiredView(source, cool.welearn.xsz.R.id.addCourse, "field 'mAddCourse' and method 'onViewClicked'");
        sheet.mAddCourse = Utils.castView(view, cool.welearn.xsz.R.id.addCourse, "field 'mAddCourse'", TextView.class);
        addCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                sheet.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, cool.welearn.xsz.R.id.addRemind, "field 'mAddRemind' and method 'onViewClicked'");
        sheet.mAddRemind = Utils.castView(view, cool.welearn.xsz.R.id.addRemind, "field 'mAddRemind'", TextView.class);
        addRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                sheet.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, cool.welearn.xsz.R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
        sheet.mCancel = Utils.castView(view, cool.welearn.xsz.R.id.cancel, "field 'mCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                sheet.onViewClicked(v);
            }
        });
        // The sheet has no field for installCtWidget, so only its listener is bound, and the
        // holder field is the only reference kept.
        view = Utils.findRequiredView(source, cool.welearn.xsz.R.id.installCtWidget, "method 'onViewClicked'");
        installCtWidgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                sheet.onViewClicked(v);
            }
        });
    }

    /**
     * The sheet's bindings are cleared before super.unbind, in the reverse order of construction;
     * the null check stops a second call before any view is touched.
     */
    @Override
    public void unbind() {
        HomeSheet target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddCourse = null;
        target.mAddRemind = null;
        target.mCancel = null;

        addCourseView.setOnClickListener(null);
        addCourseView = null;
        addRemindView.setOnClickListener(null);
        addRemindView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        installCtWidgetView.setOnClickListener(null);
        installCtWidgetView = null;

        super.unbind();
    }
}
