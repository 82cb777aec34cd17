/*
 * Binds a CtFragmentPreview to its layout by looking up four views by id and storing them in the
 * fragment's fields. It fails with an IllegalStateException at bind time if any view is missing or
 * of the wrong type. No click listeners are set, so unbind only nulls those fields, and it throws
 * if called a second time.
 */
package cool.welearn.xsz.page.tab.ct;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.tab.ct.table.HeadView;
import cool.welearn.xsz.page.tab.ct.table.TableView;

import butterknife.internal.Utils;

public class CtFragmentPreview_ViewBinding implements Unbinder {
  public CtFragmentPreview target;

  public CtFragmentPreview_ViewBinding(CtFragmentPreview target, View source) {
    this.target = target;

    target.mCtLayout = Utils.findRequiredViewAsType(source, R.id.ctLayout, "field 'mCtLayout'", LinearLayout.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.ctHeadView, "field 'mHeadView'", HeadView.class);
    target.mRvLeftSection = Utils.findRequiredViewAsType(source, R.id.rvLeftSection, "field 'mRvLeftSection'", RecyclerView.class);
    target.mTableView = Utils.findRequiredViewAsType(source, R.id.ctTableView, "field 'mTableView'", TableView.class);
  }

  @Override
  public void unbind() {
    CtFragmentPreview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above rejects a repeated call.
    this.target = null;

    target.mCtLayout = null;
    target.mHeadView = null;
    target.mRvLeftSection = null;
    target.mTableView = null;
  }
}
