package cool.welearn.xsz.page.activitys.ci;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;

public class CIDetailActivity_ViewBinding implements Unbinder {

    public CIDetailActivity target;

    public CIDetailActivity_ViewBinding(CIDetailActivity target, View source) {
        this.target = target;

        // Binds seven views straight from source, including the header and footer fields that
        // AddCIActivity inflates itself in initViews. Each id must be present in the bound layout.
        target.mRoutLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.routLinearLayout, "field 'mRoutLinearLayout'"),
                R.id.routLinearLayout, "field 'mRoutLinearLayout'",
                LinearLayout.class);
        target.mHetCourseName = Utils.castView(Utils.findRequiredView(source, R.id.hetCourseName, "field 'mHetCourseName'"),
                R.id.hetCourseName, "field 'mHetCourseName'", HorizontalEditText.class);
        target.mHetCredit = Utils.castView(Utils.findRequiredView(source, R.id.hetCredit, "field 'mHetCredit'"), R.id.hetCredit,
                "field 'mHetCredit'", HorizontalEditText.class);
        target.mHetAttr = Utils.castView(Utils.findRequiredView(source, R.id.hetAttr, "field 'mHetAttr'"), R.id.hetAttr,
                "field 'mHetAttr'", HorizontalEditText.class);
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rvSchedule, "field 'mRecyclerView'"), R.id.rvSchedule,
                "field 'mRecyclerView'", RecyclerView.class);
        target.mHetQuestionInfo = Utils.castView(Utils.findRequiredView(source, R.id.hetQuestionInfo, "field 'mHetQuestionInfo'"),
                R.id.hetQuestionInfo, "field 'mHetQuestionInfo'", HorizontalEditText.class);
        target.mHetOtherInfo = Utils.castView(Utils.findRequiredView(source, R.id.hetOtherInfo, "field 'mHetOtherInfo'"),
                R.id.hetOtherInfo, "field 'mHetOtherInfo'", HorizontalEditText.class);

    }

    @Override
    public void unbind() {
        CIDetailActivity target = this.target;
        // The target is cleared on the first call, so a repeated unbind throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the same seven fields the constructor sets. Keep both lists in step when adding
        // or removing a binding.
        target.mRoutLinearLayout = null;
        target.mHetCourseName = null;
        target.mHetCredit = null;
        target.mHetAttr = null;
        target.mRecyclerView = null;
        target.mHetQuestionInfo = null;
        target.mHetOtherInfo = null;

    }
}
