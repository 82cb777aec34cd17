/*
 * Connects AddGradeActivity's fields and click handler to its inflated layout. The constructor
 * looks up each required view by id and casts it to the field's type. For the start year, end
 * year, semester and submit views, it also installs a debouncing listener that forwards the click
 * to target.onClick. Those four views are kept so unbind can detach their listeners; unbind also
 * nulls every bound field of the activity and may run only once.
 */
package cool.welearn.xsz.page.grade;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;

public class AddGradeActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value is how a second unbind is
     * detected.
     */
    public AddGradeActivity target;

    /**
     * These four are kept only so unbind can remove the listeners installed on them.
     */
    public View startYearView;
    public View endYearView;
    public View semesterView;
    public View btnSubmitView;

    public AddGradeActivity_ViewBinding(final AddGradeActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener.
        View view;
        // findRequiredView fails, naming the field, if the id is missing from the layout; castView
        // fails the same way if the view is not a FormRowEdit.
        target.mHetCourseName = Utils.castView(Utils.findRequiredView(source, R.id.hetCourseName, "field 'mHetCourseName'"), R.id.hetCourseName, "field 'mHetCourseName'", FormRowEdit.class);
        target.mHetCourseAttribute = Utils.castView(Utils.findRequiredView(source, R.id.hetCourseAttribute, "field 'mHetCourseAttribute'"), R.id.hetCourseAttribute, "field 'mHetCourseAttribute'", FormRowEdit.class);
        view = Utils.findRequiredView(source, R.id.startYear, "field 'mStartYear' and method 'onClick'");
        target.mStartYear = Utils.castView(view, R.id.startYear, "field 'mStartYear'", TextView.class);
        startYearView = view;
        // The debouncing listener drops a click that follows another too quickly, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.endYear, "field 'mEndYear' and method 'onClick'");
        target.mEndYear = Utils.castView(view, R.id.endYear, "field 'mEndYear'", TextView.class);
        endYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.semester, "field 'mSemester' and method 'onClick'");
        target.mSemester = Utils.castView(view, R.id.semester, "field 'mSemester'", TextView.class);
        semesterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mHetCredit = Utils.castView(Utils.findRequiredView(source, R.id.hetCredit, "field 'mHetCredit'"), R.id.hetCredit, "field 'mHetCredit'", FormRowEdit.class);
        target.mHetCourseGrade = Utils.castView(Utils.findRequiredView(source, R.id.hetCourseGrade, "field 'mHetCourseGrade'"), R.id.hetCourseGrade, "field 'mHetCourseGrade'", FormRowEdit.class);
        target.mHetGradePoint = Utils.castView(Utils.findRequiredView(source, R.id.hetGradePoint, "field 'mHetGradePoint'"), R.id.hetGradePoint, "field 'mHetGradePoint'", FormRowEdit.class);
        target.mHetRemark = Utils.castView(Utils.findRequiredView(source, R.id.hetRemark, "field 'mHetRemark'"), R.id.hetRemark, "field 'mHetRemark'", FormRowEdit.class);
        // The submit button has a click handler but no field, so it is found and never cast.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddGradeActivity target = this.target;
        // Calling unbind twice throws rather than working on views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first so the guard above trips on any later call.
        this.target = null;

        target.mHetCourseName = null;
        target.mHetCourseAttribute = null;
        target.mStartYear = null;
        target.mEndYear = null;
        target.mSemester = null;
        target.mHetCredit = null;
        target.mHetCourseGrade = null;
        target.mHetGradePoint = null;
        target.mHetRemark = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // forward clicks into the activity.
        startYearView.setOnClickListener(null);
        startYearView = null;
        endYearView.setOnClickListener(null);
        endYearView = null;
        semesterView.setOnClickListener(null);
        semesterView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
