/*
 * Binds BuyResultActivity's three buttons and three result views from a source view. Each button
 * gets its own DebouncingOnClickListener that passes the clicked view to target.onClick(View),
 * which switches on the id. unbind nulls all six fields and detaches the three listeners.
 */
package cool.welearn.xsz.page.deal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import l1.DebouncingOnClickListener;
import l1.Utils;

public class BuyResultActivity_ViewBinding implements Unbinder {
  public BuyResultActivity target;

  /**
   * The three view fields keep the button views so that unbind can remove their listeners even
   * after the target's button fields are nulled.
   */
  public View backPayCenterView;

  public View backTradingCenter2View;

  public View backTradingCenterView;

  public BuyResultActivity_ViewBinding(final BuyResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backPayCenter, "field 'mBackPayCenter' and method 'onClick'");
    target.mBackPayCenter = Utils.castView(view, R.id.backPayCenter, "field 'mBackPayCenter'", Button.class);
    backPayCenterView = view;
    // Forwarding v, rather than calling a separate method per button, is what lets one onClick
    // handle all three ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backTradingCenter2, "field 'mBackTradingCenter2' and method 'onClick'");
    target.mBackTradingCenter2 = Utils.castView(view, R.id.backTradingCenter2, "field 'mBackTradingCenter2'", Button.class);
    backTradingCenter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backTradingCenter, "field 'mBackTradingCenter' and method 'onClick'");
    target.mBackTradingCenter = Utils.castView(view, R.id.backTradingCenter, "field 'mBackTradingCenter'", Button.class);
    backTradingCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image view and the two text views get no listener; they are only cast and assigned.
    target.mImgState = Utils.castView(Utils.findRequiredView(source, R.id.imgState, "field 'mImgState'"), R.id.imgState, "field 'mImgState'", ImageView.class);
    target.mTextResult = Utils.castView(Utils.findRequiredView(source, R.id.textResult, "field 'mTextResult'"), R.id.textResult, "field 'mTextResult'", TextView.class);
    target.mTextResultDes = Utils.castView(Utils.findRequiredView(source, R.id.textResultDes, "field 'mTextResultDes'"), R.id.textResultDes, "field 'mTextResultDes'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyResultActivity target = this.target;
    // A null target means unbind already ran, because target is cleared before anything else.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBackPayCenter = null;
    target.mBackTradingCenter2 = null;
    target.mBackTradingCenter = null;
    target.mImgState = null;
    target.mTextResult = null;
    target.mTextResultDes = null;

    // The listeners are removed so the views no longer hold the anonymous classes, which captured
    // target.
    backPayCenterView.setOnClickListener(null);
    backPayCenterView = null;
    backTradingCenter2View.setOnClickListener(null);
    backTradingCenter2View = null;
    backTradingCenterView.setOnClickListener(null);
    backTradingCenterView = null;
  }
}
