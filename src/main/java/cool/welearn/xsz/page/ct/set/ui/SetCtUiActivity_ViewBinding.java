/*
 * Wires the display-settings activity to its layout: stores the preview container in the activity
 * and routes the back and save buttons to the shared onViewClick. unbind clears the field and
 * listeners once and throws on a repeated call.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class SetCtUiActivity_ViewBinding implements Unbinder {
    public SetCtUiActivity target;
    public View backButton;
    public View saveButton;
    //find view From xml
    public SetCtUiActivity_ViewBinding(final SetCtUiActivity activity, View view) {
        // Held so unbind can clear the activity's field; null means already unbound.
        target = activity;
        // Throws at bind time if the id is missing or the view is not a LinearLayout.
        activity.mPreviewLayout = Utils.castView(Utils.findRequiredView(view, R.id.previewLayout, "field 'mPreviewLayout'"), R.id.previewLayout, "field 'mPreviewLayout'", LinearLayout.class);
        // Back and save share one handler; onViewClick dispatches on the clicked view's id.
        backButton = Utils.findRequiredView(view, R.id.btnBack, "method 'onViewClick'");
        backButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View clickedView) {
                activity.onViewClick(clickedView);
            }
        });
        // The description string is only used in the error message when the view is missing.
        saveButton = Utils.findRequiredView(view, R.id.btnSave, "method 'onViewClick'");
        saveButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View clickedView) {
                activity.onViewClick(clickedView);
            }
        });
    }
    //release resources.
    @Override
    public void unbind() {
        // Reading target once lets the null check guard the whole release.
        SetCtUiActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.mPreviewLayout = null;
            // Listeners come off before the references are dropped so the buttons stop holding the
            // activity.
            this.backButton.setOnClickListener(null);
            this.backButton = null;
            this.saveButton.setOnClickListener(null);
            this.saveButton = null;
        }
    }
}
