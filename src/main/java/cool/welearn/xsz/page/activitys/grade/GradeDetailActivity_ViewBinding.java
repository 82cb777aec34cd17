/*
 * Butter Knife binding that looks up each view of the grade detail layout by id in the source view
 * and stores it on the matching field of GradeDetailActivity, then clears those fields in unbind.
 * Each lookup throws if the id is missing or the view has the wrong type, so a layout mismatch
 * fails during construction rather than at first use.
 */
package cool.welearn.xsz.page.activitys.grade;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;

public class GradeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null here marks the bindings as already cleared.
   */
  public GradeDetailActivity target;

  public GradeDetailActivity_ViewBinding(GradeDetailActivity target, View source) {
    this.target = target;

    target.mRoutLinearLayout = Utils.findRequiredViewAsType(source, R.id.routLinearLayout, "field 'mRoutLinearLayout'", LinearLayout.class);
    target.mHetCourseName = Utils.findRequiredViewAsType(source, R.id.hetCourseName, "field 'mHetCourseName'", HorizontalEditText.class);
    target.mHetCourseAttribute = Utils.findRequiredViewAsType(source, R.id.hetCourseAttribute, "field 'mHetCourseAttribute'", HorizontalEditText.class);
    Utils.findRequiredViewAsType(source, R.id.leftText, "field 'mLeftText'", TextView.class);
    target.mStartYear = Utils.findRequiredViewAsType(source, R.id.startYear, "field 'mStartYear'", TextView.class);
    target.mEndYear = Utils.findRequiredViewAsType(source, R.id.endYear, "field 'mEndYear'", TextView.class);
    target.mSemester = Utils.findRequiredViewAsType(source, R.id.semester, "field 'mSemester'", TextView.class);
    target.mHetCredit = Utils.findRequiredViewAsType(source, R.id.hetCredit, "field 'mHetCredit'", HorizontalEditText.class);
    target.mHetCourseGrade = Utils.findRequiredViewAsType(source, R.id.hetCourseGrade, "field 'mHetCourseGrade'", HorizontalEditText.class);
    target.mHetGradePoint = Utils.findRequiredViewAsType(source, R.id.hetGradePoint, "field 'mHetGradePoint'", HorizontalEditText.class);
    target.mHetRemark = Utils.findRequiredViewAsType(source, R.id.hetRemark, "field 'mHetRemark'", HorizontalEditText.class);
  }

  @Override
  public void unbind() {
    GradeDetailActivity target = this.target;
    // Reading target and nulling it before clearing fields makes a second unbind call throw
    // instead of silently repeating work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from holding on to views of a layout that has
    // been torn down.
    target.mRoutLinearLayout = null;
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
