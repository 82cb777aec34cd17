/*
 * Binds the four view fields of CtFragmentPreview from the given root view, failing if any id is
 * missing or is of the wrong type; unbind clears the same fields and may run only once.
 */
package cool.welearn.xsz.page.ct.week;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.ct.week.table.HeadView;
import cool.welearn.xsz.page.ct.week.table.TableView;

public class CtFragmentPreview_ViewBinding implements Unbinder {
    public CtFragmentPreview target;

    public CtFragmentPreview_ViewBinding(CtFragmentPreview target, View source) {
        this.target = target;

        // Only field lookups happen here; the preview registers no click listeners, so unbind has
        // none to remove.
        target.mCtLayout = Utils.castView(Utils.findRequiredView(source, R.id.ctLayout, "field 'mCtLayout'"), R.id.ctLayout, "field 'mCtLayout'", LinearLayout.class);
        target.mHeadView = Utils.castView(Utils.findRequiredView(source, R.id.ctHeadView, "field 'mHeadView'"), R.id.ctHeadView, "field 'mHeadView'", HeadView.class);
        target.mRvLeftSection = Utils.castView(Utils.findRequiredView(source, R.id.rvLeftSection, "field 'mRvLeftSection'"), R.id.rvLeftSection, "field 'mRvLeftSection'", RecyclerView.class);
        target.mTableView = Utils.castView(Utils.findRequiredView(source, R.id.ctTableView, "field 'mTableView'"), R.id.ctTableView, "field 'mTableView'", TableView.class);

    }

    @Override
    public void unbind() {
        CtFragmentPreview target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCtLayout = null;
        target.mHeadView = null;
        target.mRvLeftSection = null;
        target.mTableView = null;

    }

}
