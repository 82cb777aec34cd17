/*
 * Binds SectionTimeEditActivity's section-count row and section list by id and routes clicks on
 * btnSubmit to onTapSubmit through a ThrottledClickListener. unbind nulls both fields, removes the
 * submit listener and drops the submit view, and it throws if called a second time. The
 * constructor throws when a required id is missing or a view has the wrong type.
 */
package cool.welearn.xsz.page.ct.section;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

public class SectionTimeEditActivity_ViewBinding implements Unbinder {
    public SectionTimeEditActivity target;

    /**
     * The submit view is held only so unbind can remove the listener set on it.
     */
    public View submitView;

    public SectionTimeEditActivity_ViewBinding(final SectionTimeEditActivity target, View source) {
        this.target = target;

        target.mHetMaxSection = Utils.castView(Utils.findRequiredView(source, R.id.hetMaxSection, "field 'mHetMaxSection'"), R.id.hetMaxSection, "field 'mHetMaxSection'", FormRowEdit.class);
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rvSectionTime, "field 'mRecyclerView'"), R.id.rvSectionTime, "field 'mRecyclerView'", RecyclerView.class);

        submitView = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onTapSubmit'");
        // The anonymous listener captures the final target, so the activity stays reachable from
        // the button until unbind clears the listener.
        submitView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onTapSubmit(v);
            }
        });
    }

    @Override
    public void unbind() {
        SectionTimeEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHetMaxSection = null;
        target.mRecyclerView = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
