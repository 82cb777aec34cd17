/*
 * Binds SectionTimeInitActivity's four view fields, namely the institution name, section label,
 * section count and section list, by id with a type check. Throttled clicks on btnSubmit are sent
 * to onTapSubmit. unbind clears those fields, detaches the submit listener and forgets the submit
 * view, and it throws IllegalStateException if the bindings are already cleared. A missing
 * required id makes the constructor throw, so the layout must contain all five ids.
 */
package cool.welearn.xsz.page.ct.section;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

public class SectionTimeInitActivity_ViewBinding implements Unbinder {
    public SectionTimeInitActivity target;

    /**
     * The submit view is kept only so unbind can detach its listener.
     */
    public View submitView;

    public SectionTimeInitActivity_ViewBinding(final SectionTimeInitActivity target, View source) {
        this.target = target;

        target.mHetInstName = Utils.castView(Utils.findRequiredView(source, R.id.hetInstName, "field 'mHetInstName'"), R.id.hetInstName, "field 'mHetInstName'", FormRowEdit.class);
        target.mHetSectionLabel = Utils.castView(Utils.findRequiredView(source, R.id.hetSectionLabel, "field 'mHetSectionLabel'"), R.id.hetSectionLabel, "field 'mHetSectionLabel'", FormRowEdit.class);
        target.mHetMaxSection = Utils.castView(Utils.findRequiredView(source, R.id.hetMaxSection, "field 'mHetMaxSection'"), R.id.hetMaxSection, "field 'mHetMaxSection'", FormRowEdit.class);
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rvSectionTime, "field 'mRecyclerView'"), R.id.rvSectionTime, "field 'mRecyclerView'", RecyclerView.class);

        // The description string names onTapSubmit and appears in the error raised if btnSubmit is
        // absent.
        submitView = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onTapSubmit'");
        submitView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onTapSubmit(v);
            }
        });
    }

    @Override
    public void unbind() {
        SectionTimeInitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHetInstName = null;
        target.mHetSectionLabel = null;
        target.mHetMaxSection = null;
        target.mRecyclerView = null;

        // The listener is removed before the reference is dropped, because it captures target.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
