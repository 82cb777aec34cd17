/*
 * Finds the title bar and the RecyclerView in the inflated layout and stores them in
 * CiListActivity; unbind nulls both fields and detaches the binding from its target.
 */
package cool.welearn.xsz.page.ci;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import butterknife.internal.Utils;

public class CiListActivity_ViewBinding implements Unbinder {

    public CiListActivity target;

    public CiListActivity_ViewBinding(CiListActivity target, View source) {
        this.target = target;
        // findRequiredView fails when the id is absent, and castView checks that the view has the
        // expected type.
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        CiListActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mTitleBar = null;
    }
}
