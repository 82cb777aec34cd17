/*
 * Binds the dialog's URL RecyclerView field from the layout and clears it again on unbind. There
 * are no click bindings, so unbind only nulls the field before the base binding's unbind runs.
 */
package cool.welearn.xsz.page.ct.imports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

import butterknife.internal.Utils;

public class QualeVikFaq_PasswdError_ViewBinding extends BaseDialog_ViewBinding {
  public QualeVikFaq_PasswdError target;

  public QualeVikFaq_PasswdError_ViewBinding(QualeVikFaq_PasswdError target, View source) {
    super(target, source);

    this.target = target;

    target.mRvCyvavexUrlList = Utils.castView(Utils.findRequiredView(source, R.id.cyvavexUrlList, "field 'mRvCyvavexUrlList'"), R.id.cyvavexUrlList, "field 'mRvCyvavexUrlList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QualeVikFaq_PasswdError target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCyvavexUrlList = null;

    super.unbind();
  }
}
