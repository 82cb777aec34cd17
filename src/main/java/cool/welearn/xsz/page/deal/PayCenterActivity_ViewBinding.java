/*
 * Wires PayCenterActivity to its layout. Six display views are found and cast into the activity's
 * fields. The doPay, viewGroup_wx and viewGroup_Ali views are stored both in the activity and
 * here, and each gets a b_2 listener whose a method forwards to onClick. unbind reverses this
 * once: it nulls the activity's fields and detaches the three listeners.
 */
package cool.welearn.xsz.page.deal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import l1.b_2;
import l1.c;

public class PayCenterActivity_ViewBinding implements Unbinder {
  public PayCenterActivity target;

  /**
   * The clickable views are kept here as well, so unbind can still reach them after it nulls the
   * activity's fields.
   */
  public View doPayView;

  public View wxGroupView;

  public View aliGroupView;

  public PayCenterActivity_ViewBinding(PayCenterActivity target, View source) {
    this.target = target;

    target.orderDesc = c.a(c.b(source, R.id.orderDesc, "field 'orderDesc'"), R.id.orderDesc, "field 'orderDesc'", TextView.class);
    target.nowPrice = c.a(c.b(source, R.id.nowPrice, "field 'nowPrice'"), R.id.nowPrice, "field 'nowPrice'", TextView.class);
    target.oldPrice = c.a(c.b(source, R.id.oldPrice, "field 'oldPrice'"), R.id.oldPrice, "field 'oldPrice'", TextView.class);
    target.checkbox_wx = c.a(c.b(source, R.id.checkbox_wx, "field 'checkbox_wx'"), R.id.checkbox_wx, "field 'checkbox_wx'", CheckBox.class);
    target.checkbox_ali = c.a(c.b(source, R.id.checkbox_ali, "field 'checkbox_ali'"), R.id.checkbox_ali, "field 'checkbox_ali'", CheckBox.class);
    target.needPayPrice = c.a(c.b(source, R.id.needPayPrice, "field 'needPayPrice'"), R.id.needPayPrice, "field 'needPayPrice'", TextView.class);
    // One local variable is reused for the three clickable ids, and each value is saved to its
    // field before the next lookup replaces it.
    View view;
    view = c.b(source, R.id.doPay, "field 'doPay' and method 'onClick'");
    target.doPay = c.a(view, R.id.doPay, "field 'doPay'", TextView.class);
    doPayView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        // All three views share one onClick, which tells them apart by getId.
        target.onClick(clickedView);
      }
    });
    view = c.b(source, R.id.viewGroup_wx, "field 'mViewGroup_wx' and method 'onClick'");
    target.mViewGroup_wx = c.a(view, R.id.viewGroup_wx, "field 'mViewGroup_wx'", RelativeLayout.class);
    wxGroupView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = c.b(source, R.id.viewGroup_Ali, "field 'mViewGroup_Ali' and method 'onClick'");
    target.mViewGroup_Ali = c.a(view, R.id.viewGroup_Ali, "field 'mViewGroup_Ali'", RelativeLayout.class);
    aliGroupView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PayCenterActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDesc = null;
    target.nowPrice = null;
    target.oldPrice = null;
    target.checkbox_wx = null;
    target.checkbox_ali = null;
    target.needPayPrice = null;
    target.doPay = null;
    target.mViewGroup_wx = null;
    target.mViewGroup_Ali = null;

    // Clearing the listeners lets the views drop the anonymous b_2 objects, which keep a reference
    // to the activity.
    doPayView.setOnClickListener(null);
    doPayView = null;
    wxGroupView.setOnClickListener(null);
    wxGroupView = null;
    aliGroupView.setOnClickListener(null);
    aliGroupView = null;
  }
}
