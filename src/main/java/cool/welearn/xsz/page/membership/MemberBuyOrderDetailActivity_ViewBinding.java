/*
 * Connects MemberBuyOrderDetailActivity to its layout. The constructor looks up eleven views,
 * stores each in the matching activity field and routes throttled pay button clicks to onClick.
 * unbind clears those fields and the listener.
 */
package cool.welearn.xsz.page.membership;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;

public class MemberBuyOrderDetailActivity_ViewBinding implements Unbinder {
  public MemberBuyOrderDetailActivity target;

  public View viewBtPay;

  /**
   * Each lookup uses Butter Knife's findRequiredView, which fails with an error naming the quoted
   * field when the id is absent from source. It also uses castView, which fails when the view is
   * not of the given class. A layout change that drops or retypes any of these ids therefore
   * breaks the screen as soon as it is bound.
   */
  public MemberBuyOrderDetailActivity_ViewBinding(final MemberBuyOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mGuideLine = Utils.castView(Utils.findRequiredView(source, R.id.guideLine, "field 'mGuideLine'"), R.id.guideLine, "field 'mGuideLine'", Guideline.class);
    target.mImgLogo = Utils.castView(Utils.findRequiredView(source, R.id.imgLogo, "field 'mImgLogo'"), R.id.imgLogo, "field 'mImgLogo'", ImageView.class);
    target.mTvAppName = Utils.castView(Utils.findRequiredView(source, R.id.tvAppName, "field 'mTvAppName'"), R.id.tvAppName, "field 'mTvAppName'", TextView.class);
    target.mOrderDesc = Utils.castView(Utils.findRequiredView(source, R.id.orderDesc, "field 'mOrderDesc'"), R.id.orderDesc, "field 'mOrderDesc'", TextView.class);
    target.mHetOrderNum = Utils.castView(Utils.findRequiredView(source, R.id.hetOrderNum, "field 'mHetOrderNum'"), R.id.hetOrderNum, "field 'mHetOrderNum'", FormRowDetail.class);
    target.mHetCreatedTime = Utils.castView(Utils.findRequiredView(source, R.id.hetCreatedTime, "field 'mHetCreatedTime'"), R.id.hetCreatedTime, "field 'mHetCreatedTime'", FormRowDetail.class);
    target.mHetPayTime = Utils.castView(Utils.findRequiredView(source, R.id.hetPayTime, "field 'mHetPayTime'"), R.id.hetPayTime, "field 'mHetPayTime'", FormRowDetail.class);
    target.mHetPayType = Utils.castView(Utils.findRequiredView(source, R.id.hetPayType, "field 'mHetPayType'"), R.id.hetPayType, "field 'mHetPayType'", FormRowDetail.class);
    target.mHetPayState = Utils.castView(Utils.findRequiredView(source, R.id.hetPayState, "field 'mHetPayState'"), R.id.hetPayState, "field 'mHetPayState'", FormRowDetail.class);
    target.mHetPayAccount = Utils.castView(Utils.findRequiredView(source, R.id.hetPayAccount, "field 'mHetPayAccount'"), R.id.hetPayAccount, "field 'mHetPayAccount'", FormRowDetail.class);
    // The pay button is kept in viewBtPay as well as in the activity field, so unbind can still
    // reach it after the field is nulled.
    view = Utils.findRequiredView(source, R.id.btPay, "field 'mBtPay' and method 'onClick'");
    target.mBtPay = Utils.castView(view, R.id.btPay, "field 'mBtPay'", Button.class);
    viewBtPay = view;
    // The anonymous listener captures the final target parameter rather than this.target, so it
    // keeps calling the same activity until unbind removes it.
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MemberBuyOrderDetailActivity target = this.target;
    // Clearing target first makes a second unbind call fail here rather than null the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuideLine = null;
    target.mImgLogo = null;
    target.mTvAppName = null;
    target.mOrderDesc = null;
    target.mHetOrderNum = null;
    target.mHetCreatedTime = null;
    target.mHetPayTime = null;
    target.mHetPayType = null;
    target.mHetPayState = null;
    target.mHetPayAccount = null;
    target.mBtPay = null;

    // Removing the listener drops its captured reference to the activity.
    viewBtPay.setOnClickListener(null);
    viewBtPay = null;
  }
}
