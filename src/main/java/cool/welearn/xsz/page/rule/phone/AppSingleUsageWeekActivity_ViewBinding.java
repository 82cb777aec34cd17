/*
 * Binds AppSingleUsageWeekActivity to its layout in the Butterknife manner. The constructor finds
 * each required view in source, casts three into the activity's fields and attaches debounced
 * click listeners to the four buttons that forward to target.onClick. unbind nulls those fields
 * and detaches every listener, and a second call on the same binding throws.
 */
package cool.welearn.xsz.page.rule.phone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.echart.EchartWebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppSingleUsageWeekActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target means the bindings were already released.
   */
  public AppSingleUsageWeekActivity target;

  /**
   * The button views are held only so that unbind can remove their listeners.
   */
  public View navBackView;
  public View sharePageView;
  public View preWeekView;
  public View nextWeekView;

  public AppSingleUsageWeekActivity_ViewBinding(final AppSingleUsageWeekActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id, so a layout mismatch fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.pageTitle, "field 'mPageTitle'");
    target.mPageTitle = Utils.castView(view, R.id.pageTitle, "field 'mPageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dateContent, "field 'mTvDateContent'");
    target.mTvDateContent = Utils.castView(view, R.id.dateContent, "field 'mTvDateContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.echartWebView, "field 'mEchartWebView'");
    target.mEchartWebView = Utils.castView(view, R.id.echartWebView, "field 'mEchartWebView'", EchartWebView.class);
    view = Utils.findRequiredView(source, R.id.navBack, "method 'onClick'");
    navBackView = view;
    // Each listener forwards to the activity's single onClick, which switches on the view id.
    // Debouncing drops a repeat click that arrives before the previous one was handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharePage, "method 'onClick'");
    sharePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.preWeek, "method 'onClick'");
    preWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextWeek, "method 'onClick'");
    nextWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AppSingleUsageWeekActivity target = this.target;
    // A repeated unbind stops here with an exception rather than touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageTitle = null;
    target.mTvDateContent = null;
    target.mEchartWebView = null;

    navBackView.setOnClickListener(null);
    navBackView = null;
    sharePageView.setOnClickListener(null);
    sharePageView = null;
    preWeekView.setOnClickListener(null);
    preWeekView = null;
    nextWeekView.setOnClickListener(null);
    nextWeekView = null;
  }
}
