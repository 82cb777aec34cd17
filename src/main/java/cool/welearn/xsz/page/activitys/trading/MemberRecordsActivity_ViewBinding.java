/*
 * Links MemberRecordsActivity to its list view, and checks that the layout holds a TitleBar under
 * the title bar id without storing it. unbind nulls the list field and throws if called again.
 */
package cool.welearn.xsz.page.activitys.trading;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class MemberRecordsActivity_ViewBinding implements Unbinder {
  public MemberRecordsActivity target;

  public MemberRecordsActivity_ViewBinding(MemberRecordsActivity target, View source) {
    this.target = target;

    Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // There are no listeners here, so only the list field needs clearing.
    MemberRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
