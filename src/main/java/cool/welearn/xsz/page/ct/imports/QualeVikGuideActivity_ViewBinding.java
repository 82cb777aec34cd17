/*
 * Binds the guide activity's ten views to its fields by id and clears them on unbind. Unlike the
 * dialog bindings, it implements Unbinder directly, keeps no views and sets no listeners. The
 * activity wires its own click listeners in init instead.
 */
package cool.welearn.xsz.page.ct.imports;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;

import butterknife.internal.Utils;

public class QualeVikGuideActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check there uses this to refuse a second call.
   */
  public QualeVikGuideActivity target;

  public QualeVikGuideActivity_ViewBinding(QualeVikGuideActivity target, View source) {
    this.target = target;

    // Each line finds a required view and fails with the quoted field description if the layout
    // lacks it. It then casts the view to the field's type, which also fails if the type is wrong.
    target.mHetImportByPc = Utils.castView(Utils.findRequiredView(source, R.id.importByPc, "field 'mHetImportByPc'"), R.id.importByPc, "field 'mHetImportByPc'", FormRowDetail.class);
    target.mHetImportByMobile = Utils.castView(Utils.findRequiredView(source, R.id.importByMobile, "field 'mHetImportByMobile'"), R.id.importByMobile, "field 'mHetImportByMobile'", FormRowDetail.class);
    target.mHetImportStat = Utils.castView(Utils.findRequiredView(source, R.id.importStat, "field 'mHetImportStat'"), R.id.importStat, "field 'mHetImportStat'", FormRowDetail.class);
    target.mImportOnPc = Utils.castView(Utils.findRequiredView(source, R.id.importOnPc, "field 'mImportOnPc'"), R.id.importOnPc, "field 'mImportOnPc'", TextView.class);
    target.mGuideStep = Utils.castView(Utils.findRequiredView(source, R.id.guideStep, "field 'mGuideStep'"), R.id.guideStep, "field 'mGuideStep'", TextView.class);
    target.mGuideBrief = Utils.castView(Utils.findRequiredView(source, R.id.guideBrief, "field 'mGuideBrief'"), R.id.guideBrief, "field 'mGuideBrief'", TextView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.guidePoints, "field 'mRecyclerView'"), R.id.guidePoints, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtnImportCt = Utils.castView(Utils.findRequiredView(source, R.id.btnImportCt, "field 'mBtnImportCt'"), R.id.btnImportCt, "field 'mBtnImportCt'", Button.class);
    target.mBtnCs = Utils.castView(Utils.findRequiredView(source, R.id.btnCs, "field 'mBtnCs'"), R.id.btnCs, "field 'mBtnCs'", Button.class);
    target.mBtnViewCyvavex = Utils.castView(Utils.findRequiredView(source, R.id.btnViewCyvavex, "field 'mBtnViewCyvavex'"), R.id.btnViewCyvavex, "field 'mBtnViewCyvavex'", Button.class);
  }

  @Override
  public void unbind() {
    QualeVikGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are cleared. There is no base binding, so nothing else runs after
    // them.
    target.mHetImportByPc = null;
    target.mHetImportByMobile = null;
    target.mHetImportStat = null;
    target.mImportOnPc = null;
    target.mGuideStep = null;
    target.mGuideBrief = null;
    target.mRecyclerView = null;
    target.mBtnImportCt = null;
    target.mBtnCs = null;
    target.mBtnViewCyvavex = null;
  }
}
