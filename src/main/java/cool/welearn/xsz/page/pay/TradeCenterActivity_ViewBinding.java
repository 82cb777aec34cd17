/*
 * Attaches TradeCenterActivity's eleven view fields to the inflated layout and routes five
 * clickable views to its onClick. The constructor finds each view by id, casts it into the
 * activity's field and, for clickable ones, keeps a reference and sets a debouncing listener.
 * btnRefreshMembership gets a listener but no field, since the activity only needs its clicks.
 * unbind sets the fields to null and removes the listeners. Unlike the dialog bindings it
 * implements Unbinder directly, so neither step calls a base class.
 */
package cool.welearn.xsz.page.pay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TradeCenterActivity_ViewBinding implements Unbinder {
  public TradeCenterActivity target;

  /**
   * These five references exist only so unbind can detach the click listeners; views that take no
   * clicks are not kept here.
   */
  public View btnGetPermanentMemberView;

  public View btnBuyView;

  public View allOrderView;

  public View willPayView;

  public View btnRefreshView;

  /**
   * target is final because each anonymous listener below calls it directly, not through
   * this.target.
   */
  public TradeCenterActivity_ViewBinding(final TradeCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so any layout used with this
    // activity must contain all twelve ids looked up here.
    view = Utils.findRequiredView(source, R.id.txtTitle, "field 'mMembershipTitle'");
    target.mMembershipTitle = Utils.castView(view, R.id.txtTitle, "field 'mMembershipTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.endDateTitle, "field 'mEndDateTitle'");
    target.mEndDateTitle = Utils.castView(view, R.id.endDateTitle, "field 'mEndDateTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.endDate, "field 'mEndDate'");
    target.mEndDate = Utils.castView(view, R.id.endDate, "field 'mEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftDaysTitle, "field 'mLeftDaysTitle'");
    target.mLeftDaysTitle = Utils.castView(view, R.id.leftDaysTitle, "field 'mLeftDaysTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftDays, "field 'mLeftDays'");
    target.mLeftDays = Utils.castView(view, R.id.leftDays, "field 'mLeftDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBuy, "field 'mBtnBuy' and method 'onClick'");
    // castView checks the view against the class given; btnBuy is bound as a TextView, matching
    // the field type, while btnGetPermanentMember below is bound as a Button.
    target.mBtnBuy = Utils.castView(view, R.id.btnBuy, "field 'mBtnBuy'", TextView.class);
    btnBuyView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap cannot open the purchase screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGetPermanentMember, "field 'mBtnGetPermanentMember' and method 'onClick'");
    target.mBtnGetPermanentMember = Utils.castView(view, R.id.btnGetPermanentMember, "field 'mBtnGetPermanentMember'", Button.class);
    btnGetPermanentMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.membershipNote, "field 'mMembershipNote'");
    target.mMembershipNote = Utils.castView(view, R.id.membershipNote, "field 'mMembershipNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orderTitle, "field 'mOrderTitle'");
    target.mOrderTitle = Utils.castView(view, R.id.orderTitle, "field 'mOrderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.willPay, "field 'mWillPay' and method 'onClick'");
    target.mWillPay = Utils.castView(view, R.id.willPay, "field 'mWillPay'", TextView.class);
    willPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allOrder, "field 'mAllOrder' and method 'onClick'");
    target.mAllOrder = Utils.castView(view, R.id.allOrder, "field 'mAllOrder'", TextView.class);
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onClick(v);
      }
    });
    // Only the listener is set here; no field is assigned, and the description passed names only
    // the method.
    view = Utils.findRequiredView(source, R.id.btnRefreshMembership, "method 'onClick'");
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TradeCenterActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are cleared, including the title fields that have no listener.
    target.mMembershipTitle = null;
    target.mEndDateTitle = null;
    target.mEndDate = null;
    target.mLeftDaysTitle = null;
    target.mLeftDays = null;
    target.mBtnBuy = null;
    target.mBtnGetPermanentMember = null;
    target.mMembershipNote = null;
    target.mOrderTitle = null;
    target.mWillPay = null;
    target.mAllOrder = null;

    // The listeners hold the activity captured by the constructor, so they are removed; otherwise
    // a late tap could reach an activity whose view fields are now null.
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    btnGetPermanentMemberView.setOnClickListener(null);
    btnGetPermanentMemberView = null;
    willPayView.setOnClickListener(null);
    willPayView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
