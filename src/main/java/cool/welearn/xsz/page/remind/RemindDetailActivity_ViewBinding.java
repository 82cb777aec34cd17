/*
 * Butter Knife style binder for RemindDetailActivity. The constructor looks up nine views by ID
 * under the given root and stores each one into a field of the activity. unbind later nulls those
 * fields again. The constructor can only succeed once the layout is in place, because every lookup
 * is required, and unbind is meant to be called exactly once.
 */
package cool.welearn.xsz.page.remind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;

public class RemindDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled. It is non-null from construction until the first unbind,
     * which is how unbind detects a repeat call.
     */
    public RemindDetailActivity target;

    public RemindDetailActivity_ViewBinding(RemindDetailActivity remindDetailActivity, View view) {
        this.target = remindDetailActivity;
        // findRequiredView throws if the ID is absent from the view tree, and castView throws if
        // the view is not of the field's type; the quoted text names the field in that error.
        // Every field below follows the same pattern.
        remindDetailActivity.mRootLinearLayout = Utils.castView(Utils.findRequiredView(view, R.id.rootLinearLayout, "field 'mRootLinearLayout'"), R.id.rootLinearLayout, "field 'mRootLinearLayout'", LinearLayout.class);
        remindDetailActivity.mHetRemindStatus = Utils.castView(Utils.findRequiredView(view, R.id.hetRemindStatus, "field 'mHetRemindStatus'"), R.id.hetRemindStatus, "field 'mHetRemindStatus'", FormRowDetail.class);
        remindDetailActivity.mHetRemindType = Utils.castView(Utils.findRequiredView(view, R.id.hetRemindType, "field 'mHetRemindType'"), R.id.hetRemindType, "field 'mHetRemindType'", FormRowDetail.class);
        remindDetailActivity.mHetRemindName = Utils.castView(Utils.findRequiredView(view, R.id.hetRemindName, "field 'mHetRemindName'"), R.id.hetRemindName, "field 'mHetRemindName'", FormRowDetail.class);
        remindDetailActivity.mHetRemindAddress = Utils.castView(Utils.findRequiredView(view, R.id.hetRemindAddress, "field 'mHetRemindAddress'"), R.id.hetRemindAddress, "field 'mHetRemindAddress'", FormRowDetail.class);
        remindDetailActivity.mHetRemindTime = Utils.castView(Utils.findRequiredView(view, R.id.hetRemindTime, "field 'mHetRemindTime'"), R.id.hetRemindTime, "field 'mHetRemindTime'", FormRowDetail.class);
        // Unlike the other rows, this one is bound as a plain TextView rather than a
        // FormRowDetail.
        remindDetailActivity.mRmHomePreShow = Utils.castView(Utils.findRequiredView(view, R.id.rmHomePreShow, "field 'mRmHomePreShow'"), R.id.rmHomePreShow, "field 'mRmHomePreShow'", TextView.class);
        remindDetailActivity.mHetRemark = Utils.castView(Utils.findRequiredView(view, R.id.hetRemark, "field 'mHetRemark'"), R.id.hetRemark, "field 'mHetRemark'", FormRowDetail.class);
        remindDetailActivity.mHetRemindRepeat = Utils.castView(Utils.findRequiredView(view, R.id.hetRemindRepeat, "field 'mHetRemindRepeat'"), R.id.hetRemindRepeat, "field 'mHetRemindRepeat'", FormRowDetail.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Clearing target first makes any later unbind fall through to the exception. Nulling the
        // fields drops the activity's references to the views.
        RemindDetailActivity remindDetailActivity = this.target;
        if (remindDetailActivity != null) {
            this.target = null;
            remindDetailActivity.mRootLinearLayout = null;
            remindDetailActivity.mHetRemindStatus = null;
            remindDetailActivity.mHetRemindType = null;
            remindDetailActivity.mHetRemindName = null;
            remindDetailActivity.mHetRemindAddress = null;
            remindDetailActivity.mHetRemindTime = null;
            remindDetailActivity.mRmHomePreShow = null;
            remindDetailActivity.mHetRemark = null;
            remindDetailActivity.mHetRemindRepeat = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
