/*
 * Links ChooseRuleActivity's mRecyclerView field to the view with id recyclerView, failing if the
 * layout lacks that view, and clears the field again on unbind.
 */
package cool.welearn.xsz.page.rule.rule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class ChooseRuleActivity_ViewBinding implements Unbinder {
    public ChooseRuleActivity target;

    public ChooseRuleActivity_ViewBinding(ChooseRuleActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChooseRuleActivity target = this.target;
        // After the first unbind, target is null, so a second unbind throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mRecyclerView = null;
        }
    }
}
