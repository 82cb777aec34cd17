/*
 * Looks up the root layout, the course detail rows, the color label and the schedule RecyclerView
 * in the inflated layout and assigns them to DetailCiActivity. findRequiredView fails when an id
 * is missing and castView checks each view's type. A layout change that drops or retypes one of
 * these views therefore fails here, at bind time. unbind nulls every field it set and releases the
 * target, and a second call throws.
 */
package cool.welearn.xsz.page.ci;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;
import butterknife.internal.Utils;

public class DetailCiActivity_ViewBinding implements Unbinder {

    public DetailCiActivity target;

    public DetailCiActivity_ViewBinding(DetailCiActivity target, View source) {
        this.target = target;
        target.mRootLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.rootLinearLayout, "field 'mRootLinearLayout'"), R.id.rootLinearLayout, "field 'mRootLinearLayout'", LinearLayout.class);
        target.mHetCourseName = Utils.castView(Utils.findRequiredView(source, R.id.hetCourseName, "field 'mHetCourseName'"), R.id.hetCourseName, "field 'mHetCourseName'", FormRowDetail.class);
        target.mHetCredit = Utils.castView(Utils.findRequiredView(source, R.id.hetCredit, "field 'mHetCredit'"), R.id.hetCredit, "field 'mHetCredit'", FormRowDetail.class);
        target.mHetAttr = Utils.castView(Utils.findRequiredView(source, R.id.hetAttr, "field 'mHetAttr'"), R.id.hetAttr, "field 'mHetAttr'", FormRowDetail.class);
        target.mTvBgColor = Utils.castView(Utils.findRequiredView(source, R.id.tvBgColor, "field 'mTvBgColor'"), R.id.tvBgColor, "field 'mTvBgColor'", TextView.class);
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rvSchedule, "field 'mRecyclerView'"), R.id.rvSchedule, "field 'mRecyclerView'", RecyclerView.class);
        target.mHetQuestionInfo = Utils.castView(Utils.findRequiredView(source, R.id.hetQuestionInfo, "field 'mHetQuestionInfo'"), R.id.hetQuestionInfo, "field 'mHetQuestionInfo'", FormRowDetail.class);
        target.mHetOtherInfo = Utils.castView(Utils.findRequiredView(source, R.id.hetOtherInfo, "field 'mHetOtherInfo'"), R.id.hetOtherInfo, "field 'mHetOtherInfo'", FormRowDetail.class);
    }

    @Override
    public void unbind() {
        DetailCiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any repeated call hits the check above.
        this.target = null;
        target.mRootLinearLayout = null;
        target.mHetCourseName = null;
        target.mHetCredit = null;
        target.mHetAttr = null;
        target.mTvBgColor = null;
        target.mRecyclerView = null;
        target.mHetQuestionInfo = null;
        target.mHetOtherInfo = null;
    }
}
