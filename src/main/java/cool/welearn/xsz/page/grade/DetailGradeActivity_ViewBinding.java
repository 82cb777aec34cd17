/*
 * Binds the ten display fields of DetailGradeActivity to views in its layout and clears them again
 * on unbind. Unlike the add-grade binding, this one installs no click listeners. As a result, the
 * year and semester rows don't respond to taps, and unbind has no listeners to detach.
 */
package cool.welearn.xsz.page.grade;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;

public class DetailGradeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null to reject a second call.
     */
    public DetailGradeActivity target;

    public DetailGradeActivity_ViewBinding(DetailGradeActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has a different
        // type, so a layout mismatch shows up as soon as the screen is bound.
        target.mRootLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.rootLinearLayout, "field 'mRootLinearLayout'"), R.id.rootLinearLayout, "field 'mRootLinearLayout'", LinearLayout.class);
        target.mHetCourseName = Utils.castView(Utils.findRequiredView(source, R.id.hetCourseName, "field 'mHetCourseName'"), R.id.hetCourseName, "field 'mHetCourseName'", FormRowDetail.class);
        target.mHetCourseAttribute = Utils.castView(Utils.findRequiredView(source, R.id.hetCourseAttribute, "field 'mHetCourseAttribute'"), R.id.hetCourseAttribute, "field 'mHetCourseAttribute'", FormRowDetail.class);
        target.mStartYear = Utils.castView(Utils.findRequiredView(source, R.id.startYear, "field 'mStartYear'"), R.id.startYear, "field 'mStartYear'", TextView.class);
        target.mEndYear = Utils.castView(Utils.findRequiredView(source, R.id.endYear, "field 'mEndYear'"), R.id.endYear, "field 'mEndYear'", TextView.class);
        target.mSemester = Utils.castView(Utils.findRequiredView(source, R.id.semester, "field 'mSemester'"), R.id.semester, "field 'mSemester'", TextView.class);
        target.mHetCredit = Utils.castView(Utils.findRequiredView(source, R.id.hetCredit, "field 'mHetCredit'"), R.id.hetCredit, "field 'mHetCredit'", FormRowDetail.class);
        target.mHetCourseGrade = Utils.castView(Utils.findRequiredView(source, R.id.hetCourseGrade, "field 'mHetCourseGrade'"), R.id.hetCourseGrade, "field 'mHetCourseGrade'", FormRowDetail.class);
        target.mHetGradePoint = Utils.castView(Utils.findRequiredView(source, R.id.hetGradePoint, "field 'mHetGradePoint'"), R.id.hetGradePoint, "field 'mHetGradePoint'", FormRowDetail.class);
        target.mHetRemark = Utils.castView(Utils.findRequiredView(source, R.id.hetRemark, "field 'mHetRemark'"), R.id.hetRemark, "field 'mHetRemark'", FormRowDetail.class);
    }

    @Override
    public void unbind() {
        DetailGradeActivity target = this.target;
        // A second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling every field drops the activity's references to the view tree; any code that
        // reads these fields after unbind sees null.
        target.mRootLinearLayout = null;
        target.mHetCourseName = null;
        target.mHetCourseAttribute = null;
        target.mStartYear = null;
        target.mEndYear = null;
        target.mSemester = null;
        target.mHetCredit = null;
        target.mHetCourseGrade = null;
        target.mHetGradePoint = null;
        target.mHetRemark = null;

    }
}
