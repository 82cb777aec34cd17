/*
 * Binds BuyResultActivity's three navigation buttons, status icon and two result texts, and routes
 * the buttons' clicks. Each button gets its own debouncing listener that passes the clicked view
 * to target.onClick, where the view id picks the action, so all three share one handler. The title
 * bar is looked up only to check that it exists as a TitleBar. unbind nulls the six fields and
 * detaches all three listeners.
 */
package cool.welearn.xsz.page.activitys.trading;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class BuyResultActivity_ViewBinding implements Unbinder {
  public BuyResultActivity target;

  /**
   * The three view fields keep the buttons so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  public View backPayCenterView;

  public View backTradingCenter2View;

  public View backTradingCenterView;

  public BuyResultActivity_ViewBinding(final BuyResultActivity target, View source) {
    this.target = target;

    View view;
    Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // The text names both the field and the method, for the failure message when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.backPayCenter, "field 'mBackPayCenter' and method 'onClick'");
    target.mBackPayCenter = Utils.castView(view, R.id.backPayCenter, "field 'mBackPayCenter'", Button.class);
    backPayCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so onClick can branch on its id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.backTradingCenter2, "field 'mBackTradingCenter2' and method 'onClick'");
    target.mBackTradingCenter2 = Utils.castView(view, R.id.backTradingCenter2, "field 'mBackTradingCenter2'", Button.class);
    backTradingCenter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.backTradingCenter, "field 'mBackTradingCenter' and method 'onClick'");
    target.mBackTradingCenter = Utils.castView(view, R.id.backTradingCenter, "field 'mBackTradingCenter'", Button.class);
    backTradingCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The icon and texts take no clicks, so they are only looked up and cast.
    target.mImgState = Utils.castView(Utils.findRequiredView(source, R.id.imgState, "field 'mImgState'"), R.id.imgState, "field 'mImgState'", ImageView.class);
    target.mTextResult = Utils.castView(Utils.findRequiredView(source, R.id.textResult, "field 'mTextResult'"), R.id.textResult, "field 'mTextResult'", TextView.class);
    target.mTextResultDes = Utils.castView(Utils.findRequiredView(source, R.id.textResultDes, "field 'mTextResultDes'"), R.id.textResultDes, "field 'mTextResultDes'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing the target first makes a second unbind throw. The listeners are removed after the
    // fields so the buttons stop referring to the activity.
    BuyResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackPayCenter = null;
    target.mBackTradingCenter2 = null;
    target.mBackTradingCenter = null;
    target.mImgState = null;
    target.mTextResult = null;
    target.mTextResultDes = null;

    backPayCenterView.setOnClickListener(null);
    backPayCenterView = null;
    backTradingCenter2View.setOnClickListener(null);
    backTradingCenter2View = null;
    backTradingCenterView.setOnClickListener(null);
    backTradingCenterView = null;
  }
}
