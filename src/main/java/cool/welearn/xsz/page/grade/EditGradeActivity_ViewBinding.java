/*
 * Wires the grade-edit screen's views into an EditGradeActivity and removes that wiring again. The
 * constructor looks up each required view by id in source, casts it and stores it in the
 * activity's fields. Four views also get a debouncing click listener that forwards to the
 * activity's single onClick: the start year, end year and semester pickers and the submit button.
 * Those four are kept in the viewNN fields so unbind can detach them, and unbind may run only
 * once, after the constructor.
 */
package cool.welearn.xsz.page.grade;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;

public class EditGradeActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; null marks the bindings as already cleared.
   */
  public EditGradeActivity target;

  /**
   * Kept only so unbind can remove the click listener; view17, view19 and view21 hold startYear,
   * endYear and semester, and view13 holds the submit button.
   */
  public View view17;

  public View view19;

  public View view21;

  public View view13;

  public EditGradeActivity_ViewBinding(final EditGradeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and castView throws if it is
    // not a FormRowEdit, so a layout mismatch fails here rather than as a later null.
    target.mHetCourseName = Utils.castView(Utils.findRequiredView(source, R.id.hetCourseName, "field 'mHetCourseName'"), R.id.hetCourseName, "field 'mHetCourseName'", FormRowEdit.class);
    target.mHetCourseAttribute = Utils.castView(Utils.findRequiredView(source, R.id.hetCourseAttribute, "field 'mHetCourseAttribute'"), R.id.hetCourseAttribute, "field 'mHetCourseAttribute'", FormRowEdit.class);
    // This view is both a field and a click source, so it is looked up once and reused for both.
    view = Utils.findRequiredView(source, R.id.startYear, "field 'mStartYear' and method 'onClick'");
    target.mStartYear = Utils.castView(view, R.id.startYear, "field 'mStartYear'", TextView.class);
    view17 = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endYear, "field 'mEndYear' and method 'onClick'");
    target.mEndYear = Utils.castView(view, R.id.endYear, "field 'mEndYear'", TextView.class);
    view19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.semester, "field 'mSemester' and method 'onClick'");
    target.mSemester = Utils.castView(view, R.id.semester, "field 'mSemester'", TextView.class);
    view21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHetCredit = Utils.castView(Utils.findRequiredView(source, R.id.hetCredit, "field 'mHetCredit'"), R.id.hetCredit, "field 'mHetCredit'", FormRowEdit.class);
    target.mHetCourseGrade = Utils.castView(Utils.findRequiredView(source, R.id.hetCourseGrade, "field 'mHetCourseGrade'"), R.id.hetCourseGrade, "field 'mHetCourseGrade'", FormRowEdit.class);
    target.mHetGradePoint = Utils.castView(Utils.findRequiredView(source, R.id.hetGradePoint, "field 'mHetGradePoint'"), R.id.hetGradePoint, "field 'mHetGradePoint'", FormRowEdit.class);
    target.mHetRemark = Utils.castView(Utils.findRequiredView(source, R.id.hetRemark, "field 'mHetRemark'"), R.id.hetRemark, "field 'mHetRemark'", FormRowEdit.class);
    // The submit button has no field in the activity and is bound only for its click, which goes
    // to the same onClick, so onClick must tell the four sources apart by view id.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditGradeActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields removes the activity's references to the views, so later use of them in
    // the activity sees null.
    target.mHetCourseName = null;
    target.mHetCourseAttribute = null;
    target.mStartYear = null;
    target.mEndYear = null;
    target.mSemester = null;
    target.mHetCredit = null;
    target.mHetCourseGrade = null;
    target.mHetGradePoint = null;
    target.mHetRemark = null;

    // Each listener is removed before its reference is dropped; after this the views no longer
    // call back into the activity.
    view17.setOnClickListener(null);
    view17 = null;
    view19.setOnClickListener(null);
    view19 = null;
    view21.setOnClickListener(null);
    view21 = null;
    view13.setOnClickListener(null);
    view13 = null;
  }
}
