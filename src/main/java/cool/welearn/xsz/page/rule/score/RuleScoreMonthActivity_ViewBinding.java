/*
 * Connects RuleScoreMonthActivity to its layout. The constructor finds the date text view and the
 * chart view and stores them on the activity. It sends clicks on the back, share, previous-month
 * and next-month buttons to the activity's onClick through debouncing listeners. The button views
 * stay in fields so unbind can detach those listeners, and unbind nulls every reference and throws
 * if it is called again.
 */
package cool.welearn.xsz.page.rule.score;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.echart.EchartWebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RuleScoreMonthActivity_ViewBinding implements Unbinder {
  public RuleScoreMonthActivity target;

  public View navBackView;
  public View sharePageView;
  public View preMonthView;
  public View nextMonthView;

  public RuleScoreMonthActivity_ViewBinding(RuleScoreMonthActivity target, View source) {
    this.target = target;

    // Both views are required, so a missing id or a wrong view type makes binding throw.
    target.mTvDateContent = Utils.castView(Utils.findRequiredView(source, R.id.dateContent, "field 'mTvDateContent'"), R.id.dateContent, "field 'mTvDateContent'", TextView.class);
    target.mEchartWebView = Utils.castView(Utils.findRequiredView(source, R.id.echartWebView, "field 'mEchartWebView'"), R.id.echartWebView, "field 'mEchartWebView'", EchartWebView.class);
    View view;
    // The same listener pattern repeats for all four buttons, and onClick tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.navBack, "method 'onClick'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharePage, "method 'onClick'");
    sharePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preMonth, "method 'onClick'");
    preMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextMonth, "method 'onClick'");
    nextMonthView = view;
    // Debouncing keeps a quick double tap from stepping forward two months.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RuleScoreMonthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the null check above.
    this.target = null;

    target.mTvDateContent = null;
    target.mEchartWebView = null;

    // Listeners are removed so the buttons no longer hold a reference back to the activity.
    navBackView.setOnClickListener(null);
    navBackView = null;
    sharePageView.setOnClickListener(null);
    sharePageView = null;
    preMonthView.setOnClickListener(null);
    preMonthView = null;
    nextMonthView.setOnClickListener(null);
    nextMonthView = null;
  }
}
