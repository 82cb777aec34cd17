/*
 * Connects the dialog's layout to its fields and click handler. The constructor looks up five
 * buttons, stores four of them in the dialog's fields and sends each click through a
 * ThrottledClickListener to onClickButton. It keeps its own reference to every clicked view so
 * unbind can detach the listeners after the dialog's fields are cleared. The
 * BaseDialog_ViewBinding part runs first when constructing and last when unbinding.
 */
package cool.welearn.xsz.page.ct.imports;

import android.view.View;
import android.widget.TextView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

public class QualeVikFaq_NetFormatError_ViewBinding extends BaseDialog_ViewBinding {
  /**
   * Non-null from construction until unbind, where null marks the binding as cleared.
   */
  public QualeVikFaq_NetFormatError target;

  public View viewBtnBackHome;

  public View viewBtnRefresh;

  public View viewBtnSwitchToPC;

  public View viewBtnSwitchToMobile;

  public View viewBtnImportOnPC;

  public QualeVikFaq_NetFormatError_ViewBinding(QualeVikFaq_NetFormatError target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks btnBackHome, so the layout must
    // contain all five ids.
    view = Utils.findRequiredView(source, R.id.btnBackHome, "field 'mBtnBackHome' and method 'onClickButton'");
    target.mBtnBackHome = Utils.castView(view, R.id.btnBackHome, "field 'mBtnBackHome'", TextView.class);
    viewBtnBackHome = view;
    // Each anonymous listener captures target, which keeps the dialog reachable until unbind
    // removes the listener.
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View clickedView) {
        target.onClickButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRefresh, "field 'mBtnRefresh' and method 'onClickButton'");
    target.mBtnRefresh = Utils.castView(view, R.id.btnRefresh, "field 'mBtnRefresh'", TextView.class);
    viewBtnRefresh = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View clickedView) {
        target.onClickButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSwitchToPC, "field 'mBtnSwitchToPC' and method 'onClickButton'");
    target.mBtnSwitchToPC = Utils.castView(view, R.id.btnSwitchToPC, "field 'mBtnSwitchToPC'", TextView.class);
    viewBtnSwitchToPC = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View clickedView) {
        target.onClickButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSwitchToMobile, "field 'mBtnSwitchToMobile' and method 'onClickButton'");
    target.mBtnSwitchToMobile = Utils.castView(view, R.id.btnSwitchToMobile, "field 'mBtnSwitchToMobile'", TextView.class);
    viewBtnSwitchToMobile = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View clickedView) {
        target.onClickButton(clickedView);
      }
    });
    // btnImportOnPC is bound only for clicks, so nothing is cast and no dialog field is set.
    view = Utils.findRequiredView(source, R.id.btnImportOnPC, "method 'onClickButton'");
    viewBtnImportOnPC = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View clickedView) {
        target.onClickButton(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    QualeVikFaq_NetFormatError target = this.target;
    // A second unbind throws here instead of reaching views already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBackHome = null;
    target.mBtnRefresh = null;
    target.mBtnSwitchToPC = null;
    target.mBtnSwitchToMobile = null;

    // Listeners are removed through the views kept by this binding, since the dialog's own fields
    // were nulled just above.
    viewBtnBackHome.setOnClickListener(null);
    viewBtnBackHome = null;
    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
    viewBtnSwitchToPC.setOnClickListener(null);
    viewBtnSwitchToPC = null;
    viewBtnSwitchToMobile.setOnClickListener(null);
    viewBtnSwitchToMobile = null;
    viewBtnImportOnPC.setOnClickListener(null);
    viewBtnImportOnPC = null;

    super.unbind();
  }
}
