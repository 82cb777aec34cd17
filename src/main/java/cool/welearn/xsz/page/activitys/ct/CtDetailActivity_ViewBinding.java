/*
 * Binds the views of a CtDetailActivity layout to the activity's fields and routes clicks on three
 * item rows to its onViewClicked method; unbind undoes both. The constructor looks up each view by
 * id in source. ButterKnife's Utils.findRequiredView throws if an id is absent, and Utils.castView
 * throws if the view has another type, so a layout change fails at bind time. The three clickable
 * views are also kept in this object's own fields, because unbind needs them to remove the
 * listeners after the activity's fields are cleared. A binding can be unbound only once.
 */
package cool.welearn.xsz.page.activitys.ct;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;
import cool.welearn.xsz.component.ViewGroup.HorizontalItemView;

public class CtDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks a binding that has
   * already been released.
   */
  public CtDetailActivity target;

  public View courseCountView;

  public View courseCountDayView;

  public View courseListView;

  public CtDetailActivity_ViewBinding(final CtDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.routLinearLayout, "field 'mRoutLinearLayout'");
    target.mRoutLinearLayout = Utils.castView(view, R.id.routLinearLayout, "field 'mRoutLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hetCTName, "field 'mHetCTName'");
    target.mHetCTName = Utils.castView(view, R.id.hetCTName, "field 'mHetCTName'", HorizontalEditText.class);
    view = Utils.findRequiredView(source, R.id.leftText, "field 'mLeftText'");
    Utils.castView(view, R.id.leftText, "field 'mLeftText'", TextView.class);
    target.mStartYear = Utils.castView(Utils.findRequiredView(source, R.id.startYear, "field 'mStartYear'"), R.id.startYear, "field 'mStartYear'", TextView.class);
    target.mEndYear = Utils.castView(Utils.findRequiredView(source, R.id.endYear, "field 'mEndYear'"), R.id.endYear, "field 'mEndYear'", TextView.class);
    target.mSemester = Utils.castView(Utils.findRequiredView(source, R.id.semester, "field 'mSemester'"), R.id.semester, "field 'mSemester'", TextView.class);
    target.mHetCTWeekCount = Utils.castView(Utils.findRequiredView(source, R.id.hetCTWeekCount, "field 'mHetCTWeekCount'"), R.id.hetCTWeekCount, "field 'mHetCTWeekCount'", HorizontalEditText.class);
    target.mHetWeekNow = Utils.castView(Utils.findRequiredView(source, R.id.hetWeekNow, "field 'mHetWeekNow'"), R.id.hetWeekNow, "field 'mHetWeekNow'", HorizontalEditText.class);
    target.mHetRemindType = Utils.castView(Utils.findRequiredView(source, R.id.hetRemindType, "field 'mHetRemindType'"), R.id.hetRemindType, "field 'mHetRemindType'", HorizontalEditText.class);
    target.mHetNoCourseShowType = Utils.castView(Utils.findRequiredView(source, R.id.hetNoCourseShowType, "field 'mHetNoCourseShowType'"), R.id.hetNoCourseShowType, "field 'mHetNoCourseShowType'", HorizontalEditText.class);
    // The description string names both the field and the click method, so an exception for a
    // missing view reports both.
    view = Utils.findRequiredView(source, R.id.hivCourseCountDay, "field 'mHivCourseCountDay' and method 'onViewClicked'");
    target.mHivCourseCountDay = Utils.castView(view, R.id.hivCourseCountDay, "field 'mHivCourseCountDay'", HorizontalItemView.class);
    courseCountDayView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been re-enabled on the main thread, so a fast second tap on any debounced view does not
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hivCourseCount, "field 'mHivCourseCount' and method 'onViewClicked'");
    // This row has no activity field, but the view is still kept in courseCountView so that unbind
    // can detach its listener.
    Utils.castView(view, R.id.hivCourseCount, "field 'mHivCourseCount'", HorizontalItemView.class);
    courseCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hivCourseList, "field 'mHivCourseList' and method 'onViewClicked'");
    target.mHivCourseList = Utils.castView(view, R.id.hivCourseList, "field 'mHivCourseList'", HorizontalItemView.class);
    courseListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CtDetailActivity target = this.target;
    // Because target is nulled before the fields are cleared, only the first call does the cleanup
    // and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoutLinearLayout = null;
    target.mHetCTName = null;
    target.mStartYear = null;
    target.mEndYear = null;
    target.mSemester = null;
    target.mHetCTWeekCount = null;
    target.mHetWeekNow = null;
    target.mHetRemindType = null;
    target.mHetNoCourseShowType = null;
    target.mHivCourseCountDay = null;
    target.mHivCourseList = null;

    // Listeners are detached before the references are dropped because each anonymous listener
    // captures target and would otherwise keep the activity reachable from the view.
    courseCountDayView.setOnClickListener(null);
    courseCountDayView = null;
    courseCountView.setOnClickListener(null);
    courseCountView = null;
    courseListView.setOnClickListener(null);
    courseListView = null;
  }
}
