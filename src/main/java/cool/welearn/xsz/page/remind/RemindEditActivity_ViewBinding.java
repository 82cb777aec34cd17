/*
 * Binder for RemindEditActivity. It fills the activity's six form rows and its pre-show text view
 * from the inflated root. It also attaches click listeners to the pre-show view and the submit
 * button, both routed to the activity's onViewClicked. unbind nulls the fields, detaches both
 * listeners and clears target, after which a repeat call throws.
 */
package cool.welearn.xsz.page.remind;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;

public class RemindEditActivity_ViewBinding implements Unbinder {
    public RemindEditActivity target;
    /**
     * Kept so unbind can remove the listeners. btnSubmit has no field on the activity and is
     * reachable only here.
     */
    public View rmHomePreShowView;
    public View btnSubmitView;

    public RemindEditActivity_ViewBinding(final RemindEditActivity remindEditActivity, View view) {
        this.target = remindEditActivity;
        // Each required lookup throws when the ID is missing, and castView throws when the view is
        // not a FormRowEdit.
        remindEditActivity.mHetRemindType = Utils.castView(Utils.findRequiredView(view, R.id.hetRemindType, "field 'mHetRemindType'"), R.id.hetRemindType, "field 'mHetRemindType'", FormRowEdit.class);
        remindEditActivity.mHetRemindName = Utils.castView(Utils.findRequiredView(view, R.id.hetRemindName, "field 'mHetRemindName'"), R.id.hetRemindName, "field 'mHetRemindName'", FormRowEdit.class);
        remindEditActivity.mHetRemindAddress = Utils.castView(Utils.findRequiredView(view, R.id.hetRemindAddress, "field 'mHetRemindAddress'"), R.id.hetRemindAddress, "field 'mHetRemindAddress'", FormRowEdit.class);
        remindEditActivity.mHetRemindTime = Utils.castView(Utils.findRequiredView(view, R.id.hetRemindTime, "field 'mHetRemindTime'"), R.id.hetRemindTime, "field 'mHetRemindTime'", FormRowEdit.class);
        remindEditActivity.mHetRemindRepeat = Utils.castView(Utils.findRequiredView(view, R.id.hetRemindRepeat, "field 'mHetRemindRepeat'"), R.id.hetRemindRepeat, "field 'mHetRemindRepeat'", FormRowEdit.class);
        remindEditActivity.mHetRemark = Utils.castView(Utils.findRequiredView(view, R.id.hetRemark, "field 'mHetRemark'"), R.id.hetRemark, "field 'mHetRemark'", FormRowEdit.class);
        // The pre-show view is both a bound field and a click target, so it is looked up once and
        // used for both. The description names both uses for the error text.
        View rmHomePreShow = Utils.findRequiredView(view, R.id.rmHomePreShow, "field 'mRmHomePreShow' and method 'onViewClicked'");
        remindEditActivity.mRmHomePreShow = Utils.castView(rmHomePreShow, R.id.rmHomePreShow, "field 'mRmHomePreShow'", TextView.class);
        this.rmHomePreShowView = rmHomePreShow;
        rmHomePreShow.setOnClickListener(new ThrottledClickListener() {
            @Override // click.ThrottledClickListener
            public void onThrottledClick(View view2) {
                remindEditActivity.onViewClicked(view2);
            }
        });
        // Submit is looked up only so that a listener can be attached to it.
        View btnSubmit = Utils.findRequiredView(view, R.id.btnSubmit, "method 'onViewClicked'");
        this.btnSubmitView = btnSubmit;
        btnSubmit.setOnClickListener(new ThrottledClickListener() {
            @Override // click.ThrottledClickListener
            public void onThrottledClick(View view2) {
                remindEditActivity.onViewClicked(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        RemindEditActivity remindEditActivity = this.target;
        // A non-null target means the bindings are live; clearing it first makes a second unbind
        // reach the exception below.
        if (remindEditActivity != null) {
            this.target = null;
            remindEditActivity.mHetRemindType = null;
            remindEditActivity.mHetRemindName = null;
            remindEditActivity.mHetRemindAddress = null;
            remindEditActivity.mHetRemindTime = null;
            remindEditActivity.mHetRemindRepeat = null;
            remindEditActivity.mHetRemark = null;
            remindEditActivity.mRmHomePreShow = null;
            // Listeners are removed so the views stop calling back into the activity after unbind.
            this.rmHomePreShowView.setOnClickListener(null);
            this.rmHomePreShowView = null;
            this.btnSubmitView.setOnClickListener(null);
            this.btnSubmitView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
