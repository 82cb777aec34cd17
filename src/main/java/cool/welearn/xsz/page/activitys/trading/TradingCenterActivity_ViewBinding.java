/*
 * Attaches TradingCenterActivity to its layout. The constructor requires every listed view to
 * exist with the expected type and stores the end date and remaining days text views in the
 * activity. It gives six tappable views debounced listeners, all forwarding to the activity's
 * onClick, which branches on the view id. unbind can run once: it clears the two fields and every
 * listener, and a second call throws IllegalStateException.
 */
package cool.welearn.xsz.page.activitys.trading;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class TradingCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public TradingCenterActivity target;

  /**
   * This field and the View fields after it exist only so that unbind can remove the listeners
   * attached in the constructor.
   */
  public View btnBuyView;

  public View layoutAView;

  public View layoutBView;

  public View layoutCView;

  public View willPayView;

  public View allOrderView;

  public TradingCenterActivity_ViewBinding(final TradingCenterActivity target, View source) {
    this.target = target;

    View view;
    // These locals are never stored; the lookups make binding fail early if the title bar, titles
    // or labels are missing from the layout.
    TitleBar titleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    TextView title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'", TextView.class);
    TextView endDateTitle = Utils.castView(Utils.findRequiredView(source, R.id.endDateTitle, "field 'mEndDateTitle'"), R.id.endDateTitle, "field 'mEndDateTitle'", TextView.class);
    target.mEndDate = Utils.castView(Utils.findRequiredView(source, R.id.endDate, "field 'mEndDate'"), R.id.endDate, "field 'mEndDate'", TextView.class);
    TextView leftDaysTitle = Utils.castView(Utils.findRequiredView(source, R.id.leftDaysTitle, "field 'mLeftDaysTitle'"), R.id.leftDaysTitle, "field 'mLeftDaysTitle'", TextView.class);
    target.mLeftDays = Utils.castView(Utils.findRequiredView(source, R.id.leftDays, "field 'mLeftDays'"), R.id.leftDays, "field 'mLeftDays'", TextView.class);
    // Lookup, type check and listener share one view, so a btnBuy that is not a TextView fails
    // here, before any listener is attached.
    view = Utils.findRequiredView(source, R.id.btnBuy, "field 'mBtnBuy' and method 'onClick'");
    TextView btnBuy = Utils.castView(view, R.id.btnBuy, "field 'mBtnBuy'", TextView.class);
    btnBuyView = view;
    // Debouncing ignores repeat taps until it re-enables, so a double tap launches the purchase
    // page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutA, "field 'mLayoutA' and method 'onClick'");
    // layoutA, layoutB and layoutC must be LinearLayouts; a tap on each reaches onClick, which
    // opens the page for that id.
    LinearLayout layoutA = Utils.castView(view, R.id.layoutA, "field 'mLayoutA'", LinearLayout.class);
    layoutAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutB, "field 'mLayoutB' and method 'onClick'");
    LinearLayout layoutB = Utils.castView(view, R.id.layoutB, "field 'mLayoutB'", LinearLayout.class);
    layoutBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutC, "field 'mLayoutC' and method 'onClick'");
    LinearLayout layoutC = Utils.castView(view, R.id.layoutC, "field 'mLayoutC'", LinearLayout.class);
    layoutCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // orderTitle is required but gets no listener, so tapping it does nothing.
    TextView orderTitle = Utils.castView(Utils.findRequiredView(source, R.id.orderTitle, "field 'mOrderTitle'"), R.id.orderTitle, "field 'mOrderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.willPay, "field 'mWillPay' and method 'onClick'");
    TextView willPay = Utils.castView(view, R.id.willPay, "field 'mWillPay'", TextView.class);
    willPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // allOrder shares onClick with willPay; only the extra set in onClick tells them apart.
    view = Utils.findRequiredView(source, R.id.allOrder, "field 'mAllOrder' and method 'onClick'");
    TextView allOrder = Utils.castView(view, R.id.allOrder, "field 'mAllOrder'", TextView.class);
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable, so its fields can still be cleared after
    // this.target is set to null.
    TradingCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any use of mEndDate or mLeftDays, such as a late showMembership call, throws
    // NullPointerException.
    target.mEndDate = null;
    target.mLeftDays = null;

    // Each listener holds the activity, so removing them drops the views' references to it.
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    layoutAView.setOnClickListener(null);
    layoutAView = null;
    layoutBView.setOnClickListener(null);
    layoutBView = null;
    layoutCView.setOnClickListener(null);
    layoutCView = null;
    willPayView.setOnClickListener(null);
    willPayView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
  }
}
