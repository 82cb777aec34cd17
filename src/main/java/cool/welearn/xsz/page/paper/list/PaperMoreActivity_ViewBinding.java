/*
 * Connects PaperMoreActivity's RecyclerView field to the rvPaperList view in the source view, and
 * clears it on unbind.
 */
package cool.welearn.xsz.page.paper.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import butterknife.internal.Utils;

public class PaperMoreActivity_ViewBinding implements Unbinder {
    public PaperMoreActivity target;

    public PaperMoreActivity_ViewBinding(PaperMoreActivity target, View source) {
        this.target = target;

        // This fails if rvPaperList is missing from the layout or is not a RecyclerView.
        target.mRvPaperList = Utils.castView(Utils.findRequiredView(source, R.id.rvPaperList, "field 'mRvPaperList'"), R.id.rvPaperList, "field 'mRvPaperList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PaperMoreActivity target = this.target;
        // A second unbind throws because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvPaperList = null;
    }
}
