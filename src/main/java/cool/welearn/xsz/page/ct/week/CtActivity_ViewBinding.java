/*
 * Connects CtActivity to its inflated layout: the constructor finds each required view by id,
 * casts it to the field's type, stores it on the target, and gives each of the six clickable ids a
 * debouncing listener that forwards to target.onClick. The clickable views are also kept in fields
 * of this binder so that unbind can detach their listeners. unbind may be called only once; it
 * clears the target's view fields and the listeners, so the activity no longer holds or hears from
 * the old views.
 */
package cool.welearn.xsz.page.ct.week;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.ct.week.table.HeadView;
import cool.welearn.xsz.page.ct.week.table.TableView;

public class CtActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    public CtActivity target;

    /**
     * Clickable views are kept here only so that unbind can remove their listeners.
     */
    public View pageTitleView;

    public View navBackView;

    public View menuIndicatorView;

    public View allCourseView;

    public View shareCtView;

    public View pageMenuView;

    public CtActivity_ViewBinding(CtActivity target, View source) {
        this.target = target;

        // findRequiredView fails when the id is absent from source, and castView fails when the
        // view is not of the given class; the quoted text names the field in that failure message.
        target.mRootLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.rootLinearLayout, "field 'mRootLinearLayout'"), R.id.rootLinearLayout, "field 'mRootLinearLayout'", LinearLayout.class);
        target.mCtLayout = Utils.castView(Utils.findRequiredView(source, R.id.ctLayout, "field 'mCtLayout'"), R.id.ctLayout, "field 'mCtLayout'", LinearLayout.class);
        target.mPageTitleLayout = Utils.castView(Utils.findRequiredView(source, R.id.pageTitleBar, "field 'mPageTitleLayout'"), R.id.pageTitleBar, "field 'mPageTitleLayout'", ConstraintLayout.class);
        View view;
        // The page title is both a bound field and a click target, so a single lookup serves both
        // and its description names both uses.
        view = Utils.findRequiredView(source, R.id.pageTitle, "field 'mTvPageTitle' and method 'onClick'");
        target.mTvPageTitle = Utils.castView(view, R.id.pageTitle, "field 'mTvPageTitle'", TextView.class);
        pageTitleView = view;
        // DebouncingOnClickListener ignores a click that closely follows another, so a double tap
        // does not open two dialogs or screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRvLeftSection = Utils.castView(Utils.findRequiredView(source, R.id.rvLeftSection, "field 'mRvLeftSection'"), R.id.rvLeftSection, "field 'mRvLeftSection'", RecyclerView.class);
        target.mHeadView = Utils.castView(Utils.findRequiredView(source, R.id.ctHeadView, "field 'mHeadView'"), R.id.ctHeadView, "field 'mHeadView'", HeadView.class);
        target.mTableView = Utils.castView(Utils.findRequiredView(source, R.id.ctTableView, "field 'mTableView'"), R.id.ctTableView, "field 'mTableView'", TableView.class);

        // The remaining views are only click targets, so they are neither cast nor assigned to the
        // activity.
        view = Utils.findRequiredView(source, R.id.navBack, "method 'onClick'");
        navBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.menuIndicator, "method 'onClick'");
        menuIndicatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.allCourse, "method 'onClick'");
        allCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.shareCt, "method 'onClick'");
        shareCtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.pageMenu, "method 'onClick'");
        pageMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        CtActivity target = this.target;
        // A second call throws here, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binder counts as unbound even if a later step throws.
        this.target = null;

        target.mRootLinearLayout = null;
        target.mCtLayout = null;
        target.mPageTitleLayout = null;
        target.mTvPageTitle = null;
        target.mRvLeftSection = null;
        target.mHeadView = null;
        target.mTableView = null;

        // Removing each listener stops clicks from reaching the released activity through views
        // that may still exist.
        pageTitleView.setOnClickListener(null);
        pageTitleView = null;

        navBackView.setOnClickListener(null);
        navBackView = null;

        menuIndicatorView.setOnClickListener(null);
        menuIndicatorView = null;

        allCourseView.setOnClickListener(null);
        allCourseView = null;

        shareCtView.setOnClickListener(null);
        shareCtView = null;

        pageMenuView.setOnClickListener(null);
        pageMenuView = null;

    }

}
