/*
 * Binds the address list's RecyclerView into the FAQ dialog on top of the base dialog binding, and
 * clears that field before the base binding on unbind.
 */
package cool.welearn.xsz.page.grade.imports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

public class PrinoMexFaq_NetCantOpen_ViewBinding extends BaseDialog_ViewBinding {
  public PrinoMexFaq_NetCantOpen target;

  public PrinoMexFaq_NetCantOpen_ViewBinding(PrinoMexFaq_NetCantOpen target, View source) {
    super(target, source);

    this.target = target;

    target.mRvCyvavexUrlList = Utils.castView(Utils.findRequiredView(source, R.id.cyvavexUrlList, "field 'mRvCyvavexUrlList'"), R.id.cyvavexUrlList, "field 'mRvCyvavexUrlList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrinoMexFaq_NetCantOpen target = this.target;
    // this.target is the guard, so a repeated unbind() throws before the base binding is touched.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The dialog's list field is nulled first, and then super.unbind clears what the base binding
    // set up.
    target.mRvCyvavexUrlList = null;

    super.unbind();
  }
}
