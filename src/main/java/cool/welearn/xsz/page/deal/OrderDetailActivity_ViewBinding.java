/*
 * Binds OrderDetailActivity's ten display views and its pay button from a source view. Only btPay
 * gets a listener, a DebouncingOnClickListener that calls target.onClick(). unbind nulls all
 * eleven fields and then detaches that listener.
 */
package cool.welearn.xsz.page.deal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;

import l1.DebouncingOnClickListener;
import l1.Utils;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  public OrderDetailActivity target;

  /**
   * Keeps the pay button view so that its listener can be removed after target.mBtPay is nulled.
   */
  public View btPayView;

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each display view is looked up by its id and cast to its field's type; the quoted text names
    // the field being bound.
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
    // The description names both the field and the click method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.btPay, "field 'mBtPay' and method 'onClick'");
    target.mBtPay = Utils.castView(view, R.id.btPay, "field 'mBtPay'", Button.class);
    btPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // This guard makes a second unbind throw, since target is cleared before any field is.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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

    // Removing the listener drops the anonymous class that captured target.
    btPayView.setOnClickListener(null);
    btPayView = null;
  }
}
