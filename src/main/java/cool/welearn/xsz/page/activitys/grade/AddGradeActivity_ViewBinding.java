/*
 * Wires AddGradeActivity's view fields to the inflated layout and sends clicks from the start
 * year, end year, semester and commit views to the single onClick method, which switches on the
 * view id. unbind clears the fields and those four listeners.
 */
package cool.welearn.xsz.page.activitys.grade;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;

public class AddGradeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind nulls it so that a repeat call can be detected.
     */
    public AddGradeActivity target;

    /**
     * Holds exactly the four views that got click listeners, so unbind can detach them; views that
     * have no listener are not kept.
     */
    public View startYearView;
    public View endYearView;
    public View semesterView;
    public View btCommitView;

    public AddGradeActivity_ViewBinding(final AddGradeActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredView fails binding when the id is absent, and castView fails when the
        // view is not of the given class.
        target.mTitleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mHetCourseName = Utils.castView(Utils.findRequiredView(source, R.id.hetCourseName, "field 'mHetCourseName'"), R.id.hetCourseName, "field 'mHetCourseName'", HorizontalEditText.class);
        target.mHetCourseAttribute = Utils.castView(Utils.findRequiredView(source, R.id.hetCourseAttribute, "field 'mHetCourseAttribute'"), R.id.hetCourseAttribute, "field 'mHetCourseAttribute'", HorizontalEditText.class);
        // This makes leftText a required TextView in the layout; the result goes only into a local
        // and is not assigned to the activity.
        TextView leftText = Utils.castView(Utils.findRequiredView(source, R.id.leftText, "field 'mLeftText'"), R.id.leftText, "field 'mLeftText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.startYear, "field 'mStartYear' and method 'onClick'");
        target.mStartYear = Utils.castView(view, R.id.startYear, "field 'mStartYear'", TextView.class);
        startYearView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a quick double tap does not trigger onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.endYear, "field 'mEndYear' and method 'onClick'");
        target.mEndYear = Utils.castView(view, R.id.endYear, "field 'mEndYear'", TextView.class);
        endYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.semester, "field 'mSemester' and method 'onClick'");
        target.mSemester = Utils.castView(view, R.id.semester, "field 'mSemester'", TextView.class);
        semesterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mHetCredit = Utils.castView(Utils.findRequiredView(source, R.id.hetCredit, "field 'mHetCredit'"), R.id.hetCredit, "field 'mHetCredit'", HorizontalEditText.class);
        target.mHetCourseGrade = Utils.castView(Utils.findRequiredView(source, R.id.hetCourseGrade, "field 'mHetCourseGrade'"), R.id.hetCourseGrade, "field 'mHetCourseGrade'", HorizontalEditText.class);
        target.mHetGradePoint = Utils.castView(Utils.findRequiredView(source, R.id.hetGradePoint, "field 'mHetGradePoint'"), R.id.hetGradePoint, "field 'mHetGradePoint'", HorizontalEditText.class);
        target.mHetRemark = Utils.castView(Utils.findRequiredView(source, R.id.hetRemark, "field 'mHetRemark'"), R.id.hetRemark, "field 'mHetRemark'", HorizontalEditText.class);
        view = Utils.findRequiredView(source, R.id.btCommit, "field 'mBtCommit' and method 'onClick'");
        // The cast checks that the commit view is a Button; only the plain View is kept, for
        // unbinding.
        Button btCommit = Utils.castView(view, R.id.btCommit, "field 'mBtCommit'", Button.class);
        btCommitView = view;
        // Commit is routed to the same onClick as the pickers, and that method tells them apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        AddGradeActivity target = this.target;
        // A second unbind throws instead of repeating the cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field stops the activity from pointing at views after unbind.
        target.mTitleBar = null;
        target.mHetCourseName = null;
        target.mHetCourseAttribute = null;
        target.mStartYear = null;
        target.mEndYear = null;
        target.mSemester = null;
        target.mHetCredit = null;
        target.mHetCourseGrade = null;
        target.mHetGradePoint = null;
        target.mHetRemark = null;

        // Listeners are removed before the view fields are dropped, because the anonymous
        // listeners capture target.
        startYearView.setOnClickListener(null);
        startYearView = null;
        endYearView.setOnClickListener(null);
        endYearView = null;
        semesterView.setOnClickListener(null);
        semesterView = null;
        btCommitView.setOnClickListener(null);
        btCommitView = null;
    }
}
