/*
 * Fills the guide activity's brief text and step list fields from the inflated layout, and clears
 * them again on unbind. The constructor must run before the activity's init uses those fields, and
 * unbind may run only once.
 */
package cool.welearn.xsz.page.grade.imports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class GradePcImportGuideActivity_ViewBinding implements Unbinder {
  public GradePcImportGuideActivity target;

  public GradePcImportGuideActivity_ViewBinding(GradePcImportGuideActivity target, View source) {
    this.target = target;

    target.mGuideBrief = Utils.findRequiredViewAsType(source, R.id.guideBrief, "field 'mGuideBrief'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.guidePoints, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GradePcImportGuideActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mGuideBrief = null;
    target.mRecyclerView = null;
  }
}
