/*
 * Binds AppListUsageDayActivity to its layout. The constructor finds three fields and five
 * clickable views, and every click is forwarded to the activity's onClick. The filter label is
 * both a field and a click target, so one lookup serves both uses. unbind releases everything once
 * and throws on a second call.
 */
package cool.welearn.xsz.page.rule.app;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class AppListUsageDayActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  public AppListUsageDayActivity target;

  public View viewUsageListFilter;

  public View viewNavBack;

  public View viewPreDay;

  public View viewNextDay;

  public View viewSharePage;

  public AppListUsageDayActivity_ViewBinding(final AppListUsageDayActivity target, View source) {
    this.target = target;

    target.mTvDateContent = Utils.castView(Utils.findRequiredView(source, R.id.dateContent, "field 'mTvDateContent'"), R.id.dateContent, "field 'mTvDateContent'", TextView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both uses.
    View filterView = Utils.findRequiredView(source, R.id.tvUsageListFilter, "field 'mTvUsageListFilter' and method 'onClick'");
    target.mTvUsageListFilter = Utils.castView(filterView, R.id.tvUsageListFilter, "field 'mTvUsageListFilter'", TextView.class);
    // Kept separately so that unbind can still detach the listener after it has nulled the
    // activity's field.
    viewUsageListFilter = filterView;
    // Clicks arriving before the listener's posted re-enable has run are dropped.
    filterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvUsageList = Utils.castView(Utils.findRequiredView(source, R.id.rvUsageList, "field 'mRvUsageList'"), R.id.rvUsageList, "field 'mRvUsageList'", RecyclerView.class);
    // These four views are click-only and have no field in the activity.
    viewNavBack = Utils.findRequiredView(source, R.id.navBack, "method 'onClick'");
    viewNavBack.setOnClickListener(new DebouncingOnClickListener() {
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
    viewSharePage = Utils.findRequiredView(source, R.id.sharePage, "method 'onClick'");
    viewSharePage.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppListUsageDayActivity target = this.target;
    // target is nulled before anything else, so a second unbind fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDateContent = null;
    target.mTvUsageListFilter = null;
    target.mRvUsageList = null;

    // Detaching each listener drops the anonymous class that captures the activity.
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
