/*
 * Binds CtDetailActivity's views and click handlers by id. The constructor resolves and casts nine
 * fields. For the two action rows and the publish button it installs a debouncing listener that
 * calls onClickView. Those three views are kept in fields so unbind can remove their listeners
 * after clearing the activity's fields, and a second unbind throws IllegalStateException.
 */
package cool.welearn.xsz.page.ct.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.ActionListRow;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;

public class CtDetailActivity_ViewBinding implements Unbinder {
  public CtDetailActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  public View hivSectionCountView;

  public View hivCourseListView;

  public View publishCtView;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public CtDetailActivity_ViewBinding(final CtDetailActivity target, View source) {
    this.target = target;

    target.mRootLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.rootLinearLayout, "field 'mRootLinearLayout'"), R.id.rootLinearLayout, "field 'mRootLinearLayout'", LinearLayout.class);
    target.mHetCtName = Utils.castView(Utils.findRequiredView(source, R.id.hetCtName, "field 'mHetCtName'"), R.id.hetCtName, "field 'mHetCtName'", FormRowDetail.class);
    target.mStartYear = Utils.castView(Utils.findRequiredView(source, R.id.startYear, "field 'mStartYear'"), R.id.startYear, "field 'mStartYear'", TextView.class);
    target.mEndYear = Utils.castView(Utils.findRequiredView(source, R.id.endYear, "field 'mEndYear'"), R.id.endYear, "field 'mEndYear'", TextView.class);
    target.mSemester = Utils.castView(Utils.findRequiredView(source, R.id.semester, "field 'mSemester'"), R.id.semester, "field 'mSemester'", TextView.class);
    target.mHetWeekCount = Utils.castView(Utils.findRequiredView(source, R.id.hetWeekCount, "field 'mHetWeekCount'"), R.id.hetWeekCount, "field 'mHetWeekCount'", FormRowDetail.class);
    target.mHetBeginDate = Utils.castView(Utils.findRequiredView(source, R.id.hetBeginDate, "field 'mHetBeginDate'"), R.id.hetBeginDate, "field 'mHetBeginDate'", FormRowDetail.class);
    View view;
    // One lookup serves both the field and the click binding, so the description names both for
    // the error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.hivSectionCount, "field 'mHivSectionCount' and method 'onClickView'");
    target.mHivSectionCount = Utils.castView(view, R.id.hivSectionCount, "field 'mHivSectionCount'", ActionListRow.class);
    hivSectionCountView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // being delivered, so a double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.hivCourseList, "field 'mHivCourseList' and method 'onClickView'");
    target.mHivCourseList = Utils.castView(view, R.id.hivCourseList, "field 'mHivCourseList'", ActionListRow.class);
    hivCourseListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    // The publish button has only a click binding and no activity field, so only its listener and
    // the reference for unbind are set.
    view = Utils.findRequiredView(source, R.id.btnPublishCt, "method 'onClickView'");
    publishCtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
  }

  @Override
  public void unbind() {
    CtDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind stops at the check above instead of clearing twice.
    this.target = null;

    target.mRootLinearLayout = null;
    target.mHetCtName = null;
    target.mStartYear = null;
    target.mEndYear = null;
    target.mSemester = null;
    target.mHetWeekCount = null;
    target.mHetBeginDate = null;
    target.mHivSectionCount = null;
    target.mHivCourseList = null;

    // Removing the listeners drops the reference each one holds to the captured activity.
    hivSectionCountView.setOnClickListener(null);
    hivSectionCountView = null;
    hivCourseListView.setOnClickListener(null);
    hivCourseListView = null;
    publishCtView.setOnClickListener(null);
    publishCtView = null;
  }
}
