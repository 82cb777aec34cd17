/*
 * Connects the list and tip-text fields of ImportGradeHelpActivity to views found by id under a
 * root view, and clears them again in unbind.
 */
package cool.welearn.xsz.page.activitys.grade.imports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.c_2;

import cool.welearn.xsz.R;

public class ImportGradeHelpActivity_ViewBinding implements Unbinder {
  public ImportGradeHelpActivity target;

  public ImportGradeHelpActivity_ViewBinding(ImportGradeHelpActivity target, View source) {
    this.target = target;

    target.mRecyclerView = c_2.a(c_2.b(source, R.id.rvNormalQuestion, "field 'mRecyclerView'"), R.id.rvNormalQuestion, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextTip = c_2.a(c_2.b(source, R.id.textTip, "field 'mTextTip'"), R.id.textTip, "field 'mTextTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ImportGradeHelpActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of writing to the activity
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTextTip = null;
  }
}
