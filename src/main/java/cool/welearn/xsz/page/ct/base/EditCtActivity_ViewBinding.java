/*
 * Connects EditCtActivity's annotated fields and click handler to views in the inflated layout.
 * The constructor looks up each required view by id and casts it to the field's type. For
 * clickable rows it also installs a debouncing listener that passes the clicked view to onClick.
 * The clickable views are kept in fields here so that unbind can detach their listeners; unbind
 * then clears the activity's fields and can run only once.
 */
package cool.welearn.xsz.page.ct.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.ActionListRow;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;

public class EditCtActivity_ViewBinding implements Unbinder {
  public EditCtActivity target;

  public View startYearView;

  public View endYearView;

  public View semesterView;

  public View sectionCountView;

  public View submitView;

  /**
   * A lookup fails with the quoted field or method description if an id is missing from the layout
   * or the view has the wrong type.
   */
  public EditCtActivity_ViewBinding(EditCtActivity target, View source) {
    this.target = target;

    target.mHetCtName = Utils.castView(Utils.findRequiredView(source, R.id.hetCtName, "field 'mHetCtName'"), R.id.hetCtName, "field 'mHetCtName'", FormRowEdit.class);
    View view;
    view = Utils.findRequiredView(source, R.id.startYear, "field 'mStartYear' and method 'onClick'");
    target.mStartYear = Utils.castView(view, R.id.startYear, "field 'mStartYear'", TextView.class);
    startYearView = view;
    // The debouncing wrapper ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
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
    target.mHetWeekCount = Utils.castView(Utils.findRequiredView(source, R.id.hetWeekCount, "field 'mHetWeekCount'"), R.id.hetWeekCount, "field 'mHetWeekCount'", FormRowEdit.class);
    target.mHetBeginDate = Utils.castView(Utils.findRequiredView(source, R.id.hetBeginDate, "field 'mHetBeginDate'"), R.id.hetBeginDate, "field 'mHetBeginDate'", FormRowEdit.class);
    view = Utils.findRequiredView(source, R.id.hivSectionCount, "field 'mHivSectionCount' and method 'onClick'");
    target.mHivSectionCount = Utils.castView(view, R.id.hivSectionCount, "field 'mHivSectionCount'", ActionListRow.class);
    sectionCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button has no field in the activity and is bound only for its click; submitView
    // keeps it so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditCtActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHetCtName = null;
    target.mStartYear = null;
    target.mEndYear = null;
    target.mSemester = null;
    target.mHetWeekCount = null;
    target.mHetBeginDate = null;
    target.mHivSectionCount = null;

    // Removing the listeners stops the views from keeping references back to this binding and the
    // activity.
    startYearView.setOnClickListener(null);
    startYearView = null;
    endYearView.setOnClickListener(null);
    endYearView = null;
    semesterView.setOnClickListener(null);
    semesterView = null;
    sectionCountView.setOnClickListener(null);
    sectionCountView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
