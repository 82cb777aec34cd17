/*
 * Finds the radio group and recycler view in the source view, casts them and stores them in the
 * activity's fields; unbind clears those fields again.
 */
package cool.welearn.xsz.page.remind;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class MyRemindActivity_ViewBinding implements Unbinder {
    public MyRemindActivity target;

    public MyRemindActivity_ViewBinding(MyRemindActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is not in the layout, so a missing view fails here
        // rather than as a later null.
        target.mRadioGroup = Utils.castView(Utils.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'"), R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyRemindActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails loudly instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRadioGroup = null;
        target.mRecyclerView = null;
    }
}
