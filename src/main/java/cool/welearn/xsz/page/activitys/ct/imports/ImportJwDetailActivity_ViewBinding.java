/*
 * Butterknife binding for ImportJwDetailActivity. The constructor resolves each required view by
 * ID and assigns it to the activity's fields, and unbind clears those fields once. No click
 * listeners are installed here, so nothing else has to be released.
 */
package cool.welearn.xsz.page.activitys.ct.imports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;

public class ImportJwDetailActivity_ViewBinding implements Unbinder {
  public ImportJwDetailActivity target;

  public ImportJwDetailActivity_ViewBinding(ImportJwDetailActivity target, View source) {
    this.target = target;

    // only checks the view type; the activity keeps no field for it
    TitleBar titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // Each lookup throws if the view is missing or has another type, so a layout without any of
    // these IDs fails when binding instead of later.
    target.mHetImportState = Utils.findRequiredViewAsType(source, R.id.hetImportState, "field 'mHetImportState'", HorizontalEditText.class);
    target.mHetImportTime = Utils.findRequiredViewAsType(source, R.id.hetImportTime, "field 'mHetImportTime'", HorizontalEditText.class);
    target.mHetUrl = Utils.findRequiredViewAsType(source, R.id.hetUrl, "field 'mHetUrl'", HorizontalEditText.class);
    target.mHetImportRemark = Utils.findRequiredViewAsType(source, R.id.hetImportRemark, "field 'mHetImportRemark'", HorizontalEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvNormalQuestion, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImportJwDetailActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHetImportState = null;
    target.mHetImportTime = null;
    target.mHetUrl = null;
    target.mHetImportRemark = null;
    target.mRecyclerView = null;
  }
}
