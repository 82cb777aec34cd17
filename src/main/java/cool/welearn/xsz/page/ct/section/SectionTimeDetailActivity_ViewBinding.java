/*
 * Binds SectionTimeDetailActivity's title bar, section-count row and section list to views in
 * source by id, casting each to its field type, and nulls those three fields on unbind. A missing
 * id or a view of the wrong type makes the constructor throw, so the layout must contain all three
 * ids.
 */
package cool.welearn.xsz.page.ct.section;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;

import butterknife.internal.Utils;

public class SectionTimeDetailActivity_ViewBinding implements Unbinder {
    public SectionTimeDetailActivity target;

    public SectionTimeDetailActivity_ViewBinding(SectionTimeDetailActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mHetMaxSection = Utils.castView(Utils.findRequiredView(source, R.id.hetMaxSection, "field 'mHetMaxSection'"), R.id.hetMaxSection, "field 'mHetMaxSection'", FormRowDetail.class);
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rvSectionTime, "field 'mRecyclerView'"), R.id.rvSectionTime, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SectionTimeDetailActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mHetMaxSection = null;
        target.mRecyclerView = null;
    }
}
