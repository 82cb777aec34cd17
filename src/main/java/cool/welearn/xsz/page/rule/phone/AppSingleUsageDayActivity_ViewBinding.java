/*
 * Connects the single-app day screen's layout to its fields and click handler. The constructor
 * finds each required view by id and casts the date, title, form rows and list into the activity's
 * fields. It gives the back, week, month, share, previous-day and next-day views a debouncing
 * listener that forwards to target.onClick. The clicked views are held in fields so unbind can
 * remove their listeners. unbind then nulls the activity's bound fields and its own references,
 * and may run only once.
 */
package cool.welearn.xsz.page.rule.phone;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppSingleUsageDayActivity_ViewBinding implements Unbinder {
    public AppSingleUsageDayActivity target;

    public View viewNavBack;

    public View viewWeekReport;

    public View viewMonthReport;

    public View viewSharePage;

    public View viewPreDay;

    public View viewNextDay;

    public AppSingleUsageDayActivity_ViewBinding(final AppSingleUsageDayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source; the quoted text names the
        // field in that error.
        view = Utils.findRequiredView(source, R.id.dateContent, "field 'mTvDateContent'");
        target.mTvDateContent = Utils.castView(view, R.id.dateContent, "field 'mTvDateContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pageTitle, "field 'mTvPageTitle'");
        target.mTvPageTitle = Utils.castView(view, R.id.pageTitle, "field 'mTvPageTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.appPackage, "field 'mFrdAppPackage'");
        // Form rows are cast to FormRowDetail; castView throws if the layout holds another view
        // type under this id.
        target.mFrdAppPackage = Utils.castView(view, R.id.appPackage, "field 'mFrdAppPackage'", FormRowDetail.class);
        view = Utils.findRequiredView(source, R.id.appUsageCount, "field 'mFrdAppUsageCount'");
        target.mFrdAppUsageCount = Utils.castView(view, R.id.appUsageCount, "field 'mFrdAppUsageCount'", FormRowDetail.class);
        view = Utils.findRequiredView(source, R.id.appUsageTime, "field 'mFrdAppUsageTime'");
        target.mFrdAppUsageTime = Utils.castView(view, R.id.appUsageTime, "field 'mFrdAppUsageTime'", FormRowDetail.class);
        view = Utils.findRequiredView(source, R.id.appFirstUsage, "field 'mFrdAppFirstUsage'");
        target.mFrdAppFirstUsage = Utils.castView(view, R.id.appFirstUsage, "field 'mFrdAppFirstUsage'", FormRowDetail.class);
        view = Utils.findRequiredView(source, R.id.appLastUsage, "field 'mFrdAppLastUsage'");
        target.mFrdAppLastUsage = Utils.castView(view, R.id.appLastUsage, "field 'mFrdAppLastUsage'", FormRowDetail.class);
        // The list takes no clicks, so it gets a field but no saved view.
        target.mRvUsageList = Utils.castView(Utils.findRequiredView(source, R.id.rvUsageList, "field 'mRvUsageList'"), R.id.rvUsageList, "field 'mRvUsageList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.navBack, "method 'onClick'");
        viewNavBack = view;
        // The debouncing listener ignores a click that arrives while an earlier one is pending,
        // then passes the view to the activity's single switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }

        });
        // Week and month views are bound only as click targets, not as activity fields.
        view = Utils.findRequiredView(source, R.id.weekReport, "method 'onClick'");
        viewWeekReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }

        });
        view = Utils.findRequiredView(source, R.id.monthReport, "method 'onClick'");
        viewMonthReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }

        });
        view = Utils.findRequiredView(source, R.id.sharePage, "method 'onClick'");
        viewSharePage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }

        });
        view = Utils.findRequiredView(source, R.id.preDay, "method 'onClick'");
        viewPreDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }

        });
        view = Utils.findRequiredView(source, R.id.nextDay, "method 'onClick'");
        viewNextDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }

        });
    }

    @Override
    public void unbind() {
        AppSingleUsageDayActivity target = this.target;
        // A second call finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled so they no longer refer to views of the unbound
        // layout.
        target.mTvDateContent = null;
        target.mTvPageTitle = null;
        target.mFrdAppPackage = null;
        target.mFrdAppUsageCount = null;
        target.mFrdAppUsageTime = null;
        target.mFrdAppFirstUsage = null;
        target.mFrdAppLastUsage = null;
        target.mRvUsageList = null;

        // Each removed listener held the activity through target; clearing them drops that link
        // from the views.
        viewNavBack.setOnClickListener(null);
        viewNavBack = null;
        viewWeekReport.setOnClickListener(null);
        viewWeekReport = null;
        viewMonthReport.setOnClickListener(null);
        viewMonthReport = null;
        viewSharePage.setOnClickListener(null);
        viewSharePage = null;
        viewPreDay.setOnClickListener(null);
        viewPreDay = null;
        viewNextDay.setOnClickListener(null);
        viewNextDay = null;
    }
}
