/*
 * Binds AddCIActivity's title bar and schedule RecyclerView from the root view, looking each up by
 * id and type, and clears both on unbind.
 */
package cool.welearn.xsz.page.activitys.ci;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.c_2;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class AddCIActivity_ViewBinding implements Unbinder {

    public AddCIActivity target;

    public AddCIActivity_ViewBinding(AddCIActivity target, View source) {
        this.target = target;

        target.mTitleBar = c_2.a(c_2.b(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar,
                "field 'mTitleBar'", TitleBar.class);
        target.mRecyclerView = c_2.a(c_2.b(source, R.id.rvSchedule, "field 'mRecyclerView'"), R.id.rvSchedule,
                "field 'mRecyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        AddCIActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
    }
}
