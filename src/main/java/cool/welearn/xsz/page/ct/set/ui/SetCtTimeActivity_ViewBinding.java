/*
 * Wires the section-time activity to its layout: finds the max-section form row and the
 * RecyclerView and stores them in the activity, and routes the submit button's clicks to
 * onTapSubmit. unbind releases these once and throws if called again.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;

public class SetCtTimeActivity_ViewBinding implements Unbinder {
    public SetCtTimeActivity target;
    public View submitButton;
    //find view From xml
    public SetCtTimeActivity_ViewBinding(final SetCtTimeActivity activity, View view) {
        // Target is kept so unbind can clear the activity's fields; null marks the bindings as
        // cleared.
        target = activity;
        // Throws at bind time if the id is absent or the view is not a FormRowEdit, so the
        // activity never sees a wrong type.
        activity.mHetMaxSection = Utils.castView(Utils.findRequiredView(view, R.id.hetMaxSection, "field 'mHetMaxSection'"), R.id.hetMaxSection, "field 'mHetMaxSection'", FormRowEdit.class);
        activity.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.rvSectionTime, "field 'mRecyclerView'"), R.id.rvSectionTime, "field 'mRecyclerView'", RecyclerView.class);
        // The submit button is stored here, not in the activity, because only its listener needs
        // releasing.
        submitButton = Utils.findRequiredView(view, R.id.btnSubmit, "method 'onTapSubmit'");
        submitButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View clickedView) {
                activity.onTapSubmit(clickedView);
            }
        });
    }
    //release resources.
    @Override
    public void unbind() {
        // A second call finds target already null and throws.
        SetCtTimeActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.mHetMaxSection = null;
            activity.mRecyclerView = null;
            // Detaching the listener drops the anonymous class that captures the activity.
            submitButton.setOnClickListener(null);
            submitButton = null;
        }
    }
}
