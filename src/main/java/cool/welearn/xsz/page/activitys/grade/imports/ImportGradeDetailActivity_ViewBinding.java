/*
 * Connects the fields of ImportGradeDetailActivity to views found by id under a root view, and
 * releases them in unbind. The constructor fills all five annotated fields in one pass, and unbind
 * undoes this once only.
 */
package cool.welearn.xsz.page.activitys.grade.imports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.c_2;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;

public class ImportGradeDetailActivity_ViewBinding implements Unbinder {
  public ImportGradeDetailActivity target;

  public ImportGradeDetailActivity_ViewBinding(ImportGradeDetailActivity target, View source) {
    this.target = target;

    TitleBar titleBar = c_2.a(c_2.b(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // Each lookup passes the same id twice, together with a text naming the field, and the ids
    // match the @BindView annotations in the activity.
    target.mHetImportState = c_2.a(c_2.b(source, R.id.hetImportState, "field 'mHetImportState'"), R.id.hetImportState, "field 'mHetImportState'", HorizontalEditText.class);
    target.mHetImportTime = c_2.a(c_2.b(source, R.id.hetImportTime, "field 'mHetImportTime'"), R.id.hetImportTime, "field 'mHetImportTime'", HorizontalEditText.class);
    target.mHetUrl = c_2.a(c_2.b(source, R.id.hetUrl, "field 'mHetUrl'"), R.id.hetUrl, "field 'mHetUrl'", HorizontalEditText.class);
    target.mHetImportRemark = c_2.a(c_2.b(source, R.id.hetImportRemark, "field 'mHetImportRemark'"), R.id.hetImportRemark, "field 'mHetImportRemark'", HorizontalEditText.class);
    target.mRecyclerView = c_2.a(c_2.b(source, R.id.rvNormalQuestion, "field 'mRecyclerView'"), R.id.rvNormalQuestion, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImportGradeDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails at once with
    // IllegalStateException and does not touch the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops this binding's references to the activity's views.
    target.mHetImportState = null;
    target.mHetImportTime = null;
    target.mHetUrl = null;
    target.mHetImportRemark = null;
    target.mRecyclerView = null;
  }
}
