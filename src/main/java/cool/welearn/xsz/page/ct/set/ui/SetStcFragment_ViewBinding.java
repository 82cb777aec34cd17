/*
 * Wires the section-column fragment to its layout: stores its check and uncheck images and routes
 * clicks on the time row to onViewClick. unbind clears them once and throws if called again.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class SetStcFragment_ViewBinding implements Unbinder {
    public SetStcFragment target;
    public View timeView;

    //find view From xml.
    public SetStcFragment_ViewBinding(final SetStcFragment fragment, View view) {
        // Held so unbind can clear the fragment's fields; null means already unbound.
        this.target = fragment;
        // Throws at bind time if the id is missing or the view is not an ImageView.
        fragment.mStcTimeUncheck = Utils.castView(Utils.findRequiredView(view, R.id.stc_time_uncheck, "field 'mStcTimeUncheck'"), R.id.stc_time_uncheck, "field 'mStcTimeUncheck'", ImageView.class);
        fragment.mStcTimeCheck = Utils.castView(Utils.findRequiredView(view, R.id.stc_time_check, "field 'mStcTimeCheck'"), R.id.stc_time_check, "field 'mStcTimeCheck'", ImageView.class);
        // Only the time row is clickable, so only its view needs keeping for unbind.
        this.timeView = Utils.findRequiredView(view, R.id.stc_time, "method 'onViewClick'");
        this.timeView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View clickedView) {
                fragment.onViewClick(clickedView);
            }
        });
    }

    //release resources.
    @Override
    public void unbind() {
        // A repeated unbind finds target null and throws.
        SetStcFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fragment.mStcTimeUncheck = null;
        fragment.mStcTimeCheck = null;
        // Detaching the listener drops the anonymous class that captures the fragment.
        this.timeView.setOnClickListener(null);
        this.timeView = null;

    }
}
