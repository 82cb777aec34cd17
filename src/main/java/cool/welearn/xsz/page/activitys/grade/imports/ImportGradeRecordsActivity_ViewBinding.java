/*
 * Connects the list field of ImportGradeRecordsActivity to its view by id, and clears it again in
 * unbind.
 */
package cool.welearn.xsz.page.activitys.grade.imports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.c_2;

import cool.welearn.xsz.R;

public class ImportGradeRecordsActivity_ViewBinding implements Unbinder {
  public ImportGradeRecordsActivity target;

  public ImportGradeRecordsActivity_ViewBinding(ImportGradeRecordsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = c_2.a(c_2.b(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImportGradeRecordsActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
