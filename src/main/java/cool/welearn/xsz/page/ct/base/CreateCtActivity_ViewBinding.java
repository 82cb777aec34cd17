/*
 * Connects CreateCtActivity's annotated fields and onClick handler to its layout. The constructor
 * finds each required view in source and casts it to the field's type. The two year labels, the
 * semester label, the section-count row and the submit button also get a debouncing listener that
 * calls onClick. unbind runs once, clearing the seven fields and detaching the five listeners.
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

public class CreateCtActivity_ViewBinding implements Unbinder {
  public CreateCtActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener even after the activity's
   * fields are set to null.
   */
  public View startYearView;
  public View endYearView;
  public View semesterView;
  public View hivSectionCountView;
  public View submitView;

  public CreateCtActivity_ViewBinding(CreateCtActivity target, View source) {
    this.target = target;

    // The name row, and further down the week-count and begin-date rows, are bound without a click
    // listener; init attaches text click listeners to the latter two.
    target.mHetCtName = Utils.castView(Utils.findRequiredView(source, R.id.hetCtName, "field 'mHetCtName'"), R.id.hetCtName, "field 'mHetCtName'", FormRowEdit.class);
    View view;
    // The description string names both the field and the handler, and appears in the error raised
    // if the id is missing or is not a TextView.
    view = Utils.findRequiredView(source, R.id.startYear, "field 'mStartYear' and method 'onClick'");
    target.mStartYear = Utils.castView(view, R.id.startYear, "field 'mStartYear'", TextView.class);
    startYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endYear, "field 'mEndYear' and method 'onClick'");
    target.mEndYear = Utils.castView(view, R.id.endYear, "field 'mEndYear'", TextView.class);
    endYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.semester, "field 'mSemester' and method 'onClick'");
    target.mSemester = Utils.castView(view, R.id.semester, "field 'mSemester'", TextView.class);
    semesterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {target.onClick(v);
      }
    });
    target.mHetWeekCount = Utils.castView(Utils.findRequiredView(source, R.id.hetWeekCount, "field 'mHetWeekCount'"), R.id.hetWeekCount, "field 'mHetWeekCount'", FormRowEdit.class);
    target.mHetBeginDate = Utils.castView(Utils.findRequiredView(source, R.id.hetBeginDate, "field 'mHetBeginDate'"), R.id.hetBeginDate, "field 'mHetBeginDate'", FormRowEdit.class);
    view = Utils.findRequiredView(source, R.id.hivSectionCount, "field 'mHivSectionCount' and method 'onClick'");
    target.mHivSectionCount = Utils.castView(view, R.id.hivSectionCount, "field 'mHivSectionCount'", ActionListRow.class);
    hivSectionCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {target.onClick(v);
      }
    });
    // The submit button has no field in the activity, so only its view and listener are kept.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCtActivity target = this.target;
    // A second call throws, since the first has already nulled target.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.mHetCtName = null;
    target.mStartYear = null;
    target.mEndYear = null;
    target.mSemester = null;
    target.mHetWeekCount = null;
    target.mHetBeginDate = null;
    target.mHivSectionCount = null;

    // The listeners are removed from the stored views so they no longer hold the activity through
    // the target captured in the constructor.
    startYearView.setOnClickListener(null);
    startYearView = null;
    endYearView.setOnClickListener(null);
    endYearView = null;
    semesterView.setOnClickListener(null);
    semesterView = null;
    hivSectionCountView.setOnClickListener(null);
    hivSectionCountView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
