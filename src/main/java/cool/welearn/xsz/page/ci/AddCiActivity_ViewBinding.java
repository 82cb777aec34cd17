/*
 * Binds the schedule RecyclerView from the inflated layout into AddCiActivity and clears it again
 * on unbind; findRequiredView fails if the id is absent.
 */
package cool.welearn.xsz.page.ci;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import butterknife.internal.Utils;

public class AddCiActivity_ViewBinding implements Unbinder {

    public AddCiActivity target;

    public AddCiActivity_ViewBinding(AddCiActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rvSchedule, "field 'mRecyclerView'"), R.id.rvSchedule, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddCiActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
    }
}
