/*
 * Binds seven views of CIDetailActivity from its root view and clears them on unbind. The bound
 * views are the root layout, three course fields, the schedule RecyclerView and two remark fields.
 * Each lookup passes the view id and a field description and states the class the view must have.
 */
package cool.welearn.xsz.page.activitys.ci;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.c_2;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;

public class CIDetailActivity_ViewBinding implements Unbinder {

    public CIDetailActivity target;

    /**
     * Each field goes through the same two steps: c_2.b with the source view, id and description,
     * then c_2.a with the result, the same id and description, and the expected class.
     */
    public CIDetailActivity_ViewBinding(CIDetailActivity target, View source) {
        this.target = target;

        target.mRoutLinearLayout = c_2.a(c_2.b(source, R.id.routLinearLayout, "field 'mRoutLinearLayout'"),
                R.id.routLinearLayout, "field 'mRoutLinearLayout'",
                LinearLayout.class);
        target.mHetCourseName = c_2.a(c_2.b(source, R.id.hetCourseName, "field 'mHetCourseName'"),
                R.id.hetCourseName, "field 'mHetCourseName'", HorizontalEditText.class);
        target.mHetCredit = c_2.a(c_2.b(source, R.id.hetCredit, "field 'mHetCredit'"), R.id.hetCredit,
                "field 'mHetCredit'", HorizontalEditText.class);
        target.mHetAttr = c_2.a(c_2.b(source, R.id.hetAttr, "field 'mHetAttr'"), R.id.hetAttr,
                "field 'mHetAttr'", HorizontalEditText.class);
        target.mRecyclerView = c_2.a(c_2.b(source, R.id.rvSchedule, "field 'mRecyclerView'"), R.id.rvSchedule,
                "field 'mRecyclerView'", RecyclerView.class);
        target.mHetQuestionInfo = c_2.a(c_2.b(source, R.id.hetQuestionInfo, "field 'mHetQuestionInfo'"),
                R.id.hetQuestionInfo, "field 'mHetQuestionInfo'", HorizontalEditText.class);
        target.mHetOtherInfo = c_2.a(c_2.b(source, R.id.hetOtherInfo, "field 'mHetOtherInfo'"),
                R.id.hetOtherInfo, "field 'mHetOtherInfo'", HorizontalEditText.class);

    }

    @Override
    public void unbind() {
        // target is nulled before the fields, so a repeated unbind throws instead of clearing
        // twice. Afterwards all seven view fields on the activity are null.
        CIDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRoutLinearLayout = null;
        target.mHetCourseName = null;
        target.mHetCredit = null;
        target.mHetAttr = null;
        target.mRecyclerView = null;
        target.mHetQuestionInfo = null;
        target.mHetOtherInfo = null;

    }
}
