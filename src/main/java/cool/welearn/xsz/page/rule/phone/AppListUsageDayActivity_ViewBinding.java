/*
 * Connects the day-list activity's layout to its fields and click handler. The constructor looks
 * up each required view by id in source and casts it into the activity's field. It installs a
 * debouncing listener that forwards to target.onClick for the filter, back, previous-day, next-day
 * and share views. Those clicked views are kept in fields so unbind can later detach the listeners
 * and null both its own and the activity's references. unbind works once per instance.
 */
package cool.welearn.xsz.page.rule.phone;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppListUsageDayActivity_ViewBinding implements Unbinder {
    public AppListUsageDayActivity target;

    public View viewUsageListFilter;

    public View viewNavBack;

    public View viewPreDay;

    public View viewNextDay;

    public View viewSharePage;

    public AppListUsageDayActivity_ViewBinding(final AppListUsageDayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the quoted text names the field
        // in that error message.
        view = Utils.findRequiredView(source, R.id.dateContent, "field 'mTvDateContent'");
        target.mTvDateContent = Utils.castView(view, R.id.dateContent, "field 'mTvDateContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvUsageListFilter, "field 'mTvUsageListFilter' and method 'onClick'");
        target.mTvUsageListFilter = Utils.castView(view, R.id.tvUsageListFilter, "field 'mTvUsageListFilter'", TextView.class);
        // The filter view is both a bound field and a click target, so the same view is also kept
        // here for unbind.
        viewUsageListFilter = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, then calls doClick, which hands the view to the activity's single switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }

        });
        // The list takes no clicks, so no view field is kept for it.
        target.mRvUsageList = Utils.castView(Utils.findRequiredView(source, R.id.rvUsageList, "field 'mRvUsageList'"), R.id.rvUsageList, "field 'mRvUsageList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.navBack, "method 'onClick'");
        viewNavBack = view;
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
        view = Utils.findRequiredView(source, R.id.sharePage, "method 'onClick'");
        viewSharePage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }

        });
    }

    @Override
    public void unbind() {
        AppListUsageDayActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the listeners' target is no longer reachable through this binding.
        this.target = null;

        target.mTvDateContent = null;
        target.mTvUsageListFilter = null;
        target.mRvUsageList = null;

        // Removing each listener drops the anonymous listener that captured the activity.
        viewUsageListFilter.setOnClickListener(null);
        viewUsageListFilter = null;
        viewNavBack.setOnClickListener(null);
        viewNavBack = null;
        viewPreDay.setOnClickListener(null);
        viewPreDay = null;
        viewNextDay.setOnClickListener(null);
        viewNextDay = null;
        viewSharePage.setOnClickListener(null);
        viewSharePage = null;
    }
}
