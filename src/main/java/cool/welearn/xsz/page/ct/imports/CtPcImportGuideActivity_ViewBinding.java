/*
 * Binds CtPcImportGuideActivity's two view fields to views in source by id, casting each to its
 * field type, and clears them on unbind. findRequiredView throws if either id is missing from the
 * layout.
 */
package cool.welearn.xsz.page.ct.imports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import butterknife.internal.Utils;

public class CtPcImportGuideActivity_ViewBinding implements Unbinder {
    public CtPcImportGuideActivity target;

    public CtPcImportGuideActivity_ViewBinding(CtPcImportGuideActivity target, View source) {
        this.target = target;
        target.mGuideBrief = Utils.castView(Utils.findRequiredView(source, R.id.guideBrief, "field 'mGuideBrief'"), R.id.guideBrief, "field 'mGuideBrief'", TextView.class);
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.guidePoints, "field 'mRecyclerView'"), R.id.guidePoints, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CtPcImportGuideActivity target = this.target;
        // unbind may run only once, because the first call sets target to null and a second call
        // then throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGuideBrief = null;
        target.mRecyclerView = null;
    }
}
