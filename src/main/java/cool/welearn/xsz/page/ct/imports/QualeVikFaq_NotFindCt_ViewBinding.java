/*
 * Binds mTxtFindByHand and sends taps on imgClose and pageUrl through throttled listeners to
 * onViewClick. Both views are kept so unbind can detach them. unbind clears the field, then the
 * listeners, then the base binding.
 */
package cool.welearn.xsz.page.ct.imports;

import android.view.View;
import android.widget.TextView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

public class QualeVikFaq_NotFindCt_ViewBinding extends BaseDialog_ViewBinding {
  public QualeVikFaq_NotFindCt target;

  public View viewImgClose;

  public View viewPageUrl;

  public QualeVikFaq_NotFindCt_ViewBinding(QualeVikFaq_NotFindCt target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The text view has no click binding, so it is found and cast in one step and the view is not
    // kept.
    target.mTxtFindByHand = Utils.castView(Utils.findRequiredView(source, R.id.txtFindByHand, "field 'mTxtFindByHand'"), R.id.txtFindByHand, "field 'mTxtFindByHand'", TextView.class);
    // imgClose is bound for clicks only, so no field receives it and the dialog never refers to it
    // directly.
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'onViewClick'");
    viewImgClose = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pageUrl, "method 'onViewClick'");
    viewPageUrl = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    QualeVikFaq_NotFindCt target = this.target;
    // Calling unbind a second time throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtFindByHand = null;

    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewPageUrl.setOnClickListener(null);
    viewPageUrl = null;

    super.unbind();
  }
}
