/*
 * Binds PhoneUsageDayActivity to its layout. The constructor finds each required view in source,
 * casts the ones the activity keeps as fields, and gives nine clickable views a
 * DebouncingOnClickListener that forwards to target.onClick, which switches on the view id.
 * Clickable views are also kept here so unbind can detach their listeners. unbind may run once; it
 * nulls the activity's fields and this class's view references.
 */
package cool.welearn.xsz.page.rule.phone;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;

public class PhoneUsageDayActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public PhoneUsageDayActivity target;

    /**
     * Each of these nine fields holds a view whose clicks go to target.onClick; they are kept only
     * so unbind can remove those listeners.
     */
    public View tvUsageListFilterView;
    public View navBackView;
    public View weekReportView;
    public View monthReportView;
    public View sharePageView;
    public View preDayView;
    public View nextDayView;
    public View prePageView;
    public View nextPageView;

    public PhoneUsageDayActivity_ViewBinding(final PhoneUsageDayActivity target, View source) {
        this.target = target;

        // findRequiredView fails with the quoted description if the layout lacks the id, and
        // castView fails likewise if the view is not of the expected class. A layout change
        // therefore surfaces as soon as the binding is built.
        target.mTvDateContent = Utils.castView(Utils.findRequiredView(source, R.id.dateContent, "field 'mTvDateContent'"), R.id.dateContent, "field 'mTvDateContent'", TextView.class);
        target.mPhoneUnlockCount = Utils.castView(Utils.findRequiredView(source, R.id.phoneUnlockCount, "field 'mPhoneUnlockCount'"), R.id.phoneUnlockCount, "field 'mPhoneUnlockCount'", FormRowDetail.class);
        target.mPhoneUsageTime = Utils.castView(Utils.findRequiredView(source, R.id.phoneUsageTime, "field 'mPhoneUsageTime'"), R.id.phoneUsageTime, "field 'mPhoneUsageTime'", FormRowDetail.class);
        target.mPhoneFirstUsage = Utils.castView(Utils.findRequiredView(source, R.id.phoneFirstUsage, "field 'mPhoneFirstUsage'"), R.id.phoneFirstUsage, "field 'mPhoneFirstUsage'", FormRowDetail.class);
        target.mPhoneLastUsage = Utils.castView(Utils.findRequiredView(source, R.id.phoneLastUsage, "field 'mPhoneLastUsage'"), R.id.phoneLastUsage, "field 'mPhoneLastUsage'", FormRowDetail.class);
        // The filter text view is both a field and a click target, so it is looked up once and
        // used for both the cast and the listener.
        tvUsageListFilterView = Utils.findRequiredView(source, R.id.tvUsageListFilter, "field 'mTvUsageListFilter' and method 'onClick'");
        target.mTvUsageListFilter = Utils.castView(tvUsageListFilterView, R.id.tvUsageListFilter, "field 'mTvUsageListFilter'", TextView.class);
        // The debouncing listener drops clicks that arrive too soon after another, so a double tap
        // on a day or page button steps only once.
        tvUsageListFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRvUsageList = Utils.castView(Utils.findRequiredView(source, R.id.rvUsageList, "field 'mRvUsageList'"), R.id.rvUsageList, "field 'mRvUsageList'", RecyclerView.class);
        // navBack and the remaining buttons are only click targets, so they are not cast or stored
        // on the activity.
        navBackView = Utils.findRequiredView(source, R.id.navBack, "method 'onClick'");
        navBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        weekReportView = Utils.findRequiredView(source, R.id.weekReport, "method 'onClick'");
        weekReportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        monthReportView = Utils.findRequiredView(source, R.id.monthReport, "method 'onClick'");
        monthReportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        sharePageView = Utils.findRequiredView(source, R.id.sharePage, "method 'onClick'");
        sharePageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        preDayView = Utils.findRequiredView(source, R.id.preDay, "method 'onClick'");
        preDayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        nextDayView = Utils.findRequiredView(source, R.id.nextDay, "method 'onClick'");
        nextDayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        prePageView = Utils.findRequiredView(source, R.id.prePage, "method 'onClick'");
        prePageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        nextPageView = Utils.findRequiredView(source, R.id.nextPage, "method 'onClick'");
        nextPageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneUsageDayActivity target = this.target;
        // Throws on a second call because the target reference was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Views read through these fields are null after this point, including from any callback
        // that runs later.
        target.mTvDateContent = null;
        target.mPhoneUnlockCount = null;
        target.mPhoneUsageTime = null;
        target.mPhoneFirstUsage = null;
        target.mPhoneLastUsage = null;
        target.mTvUsageListFilter = null;
        target.mRvUsageList = null;

        // Listeners are removed before the references are dropped, so a view that outlives the
        // binding no longer calls into the activity.
        tvUsageListFilterView.setOnClickListener(null);
        tvUsageListFilterView = null;
        navBackView.setOnClickListener(null);
        navBackView = null;
        weekReportView.setOnClickListener(null);
        weekReportView = null;
        monthReportView.setOnClickListener(null);
        monthReportView = null;
        sharePageView.setOnClickListener(null);
        sharePageView = null;
        preDayView.setOnClickListener(null);
        preDayView = null;
        nextDayView.setOnClickListener(null);
        nextDayView = null;
        prePageView.setOnClickListener(null);
        prePageView = null;
        nextPageView.setOnClickListener(null);
        nextPageView = null;
    }
}
