/*
 * Butterknife binding that assigns the required recycler view to ImportRecordsActivity when
 * constructed, throwing if the view is absent, and clears it on the single allowed unbind.
 */
package cool.welearn.xsz.page.activitys.ct.imports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class ImportRecordsActivity_ViewBinding implements Unbinder {
  public ImportRecordsActivity target;

  public ImportRecordsActivity_ViewBinding(ImportRecordsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImportRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
