/*
 * Binds AppSingleUsageDayActivity to its layout. The constructor finds eight fields and casts each
 * to its declared type. It also finds six click-only views whose debounced listeners all call the
 * activity's onClick. unbind must run once, after the constructor: it nulls the activity's fields,
 * detaches every listener and drops the stored views, and it throws if called again.
 */
package cool.welearn.xsz.page.rule.app;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;

public class AppSingleUsageDayActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; checked first so that a second call is rejected.
   */
  public AppSingleUsageDayActivity target;

  /**
   * Stored only so that unbind can detach the listeners; the activity has no fields for these six
   * views.
   */
  public View viewNavBack;

  public View viewWeekReport;

  public View viewMonthReport;

  public View viewSharePage;

  public View viewPreDay;

  public View viewNextDay;

  public AppSingleUsageDayActivity_ViewBinding(final AppSingleUsageDayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout, and castView throws if the view is
    // of the wrong class; both messages name the field.
    target.mTvDateContent = Utils.castView(Utils.findRequiredView(source, R.id.dateContent, "field 'mTvDateContent'"), R.id.dateContent, "field 'mTvDateContent'", TextView.class);
    target.mTvPageTitle = Utils.castView(Utils.findRequiredView(source, R.id.pageTitle, "field 'mTvPageTitle'"), R.id.pageTitle, "field 'mTvPageTitle'", TextView.class);
    // The five detail rows, from the package row to the last-use row, are cast to the
    // FormRowDetail component.
    target.mFrdAppPackage = Utils.castView(Utils.findRequiredView(source, R.id.appPackage, "field 'mFrdAppPackage'"), R.id.appPackage, "field 'mFrdAppPackage'", FormRowDetail.class);
    target.mFrdAppUsageCount = Utils.castView(Utils.findRequiredView(source, R.id.appUsageCount, "field 'mFrdAppUsageCount'"), R.id.appUsageCount, "field 'mFrdAppUsageCount'", FormRowDetail.class);
    target.mFrdAppUsageTime = Utils.castView(Utils.findRequiredView(source, R.id.appUsageTime, "field 'mFrdAppUsageTime'"), R.id.appUsageTime, "field 'mFrdAppUsageTime'", FormRowDetail.class);
    target.mFrdAppFirstUsage = Utils.castView(Utils.findRequiredView(source, R.id.appFirstUsage, "field 'mFrdAppFirstUsage'"), R.id.appFirstUsage, "field 'mFrdAppFirstUsage'", FormRowDetail.class);
    target.mFrdAppLastUsage = Utils.castView(Utils.findRequiredView(source, R.id.appLastUsage, "field 'mFrdAppLastUsage'"), R.id.appLastUsage, "field 'mFrdAppLastUsage'", FormRowDetail.class);
    target.mRvUsageList = Utils.castView(Utils.findRequiredView(source, R.id.rvUsageList, "field 'mRvUsageList'"), R.id.rvUsageList, "field 'mRvUsageList'", RecyclerView.class);
    // Each of the six ids bound from here on has a case in the activity's onClick.
    viewNavBack = Utils.findRequiredView(source, R.id.navBack, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts to the
    // view has run.
    viewNavBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewWeekReport = Utils.findRequiredView(source, R.id.weekReport, "method 'onClick'");
    viewWeekReport.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewMonthReport = Utils.findRequiredView(source, R.id.monthReport, "method 'onClick'");
    viewMonthReport.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewSharePage = Utils.findRequiredView(source, R.id.sharePage, "method 'onClick'");
    viewSharePage.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewPreDay = Utils.findRequiredView(source, R.id.preDay, "method 'onClick'");
    viewPreDay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewNextDay = Utils.findRequiredView(source, R.id.nextDay, "method 'onClick'");
    viewNextDay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppSingleUsageDayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first, then the listeners are removed and the stored views
    // dropped.
    target.mTvDateContent = null;
    target.mTvPageTitle = null;
    target.mFrdAppPackage = null;
    target.mFrdAppUsageCount = null;
    target.mFrdAppUsageTime = null;
    target.mFrdAppFirstUsage = null;
    target.mFrdAppLastUsage = null;
    target.mRvUsageList = null;

    // Removing each listener drops the anonymous class that holds the activity.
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
