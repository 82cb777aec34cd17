/*
 * Binds CtCourseActivity's four views from its layout by id and casts each one to its field type,
 * and unbind clears them again. findRequiredView throws if a view is missing, and a second unbind
 * throws IllegalStateException because target is nulled on the first.
 */
package cool.welearn.xsz.page.ct.base;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class CtCourseActivity_ViewBinding implements Unbinder {
  public CtCourseActivity target;

  public CtCourseActivity_ViewBinding(CtCourseActivity target, View source) {
    this.target = target;

    // The description string names the field, so a missing id or a wrong view type fails with a
    // message that points at it.
    target.mRadioGroup = Utils.castView(Utils.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'"), R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbCourseOffList = Utils.castView(Utils.findRequiredView(source, R.id.rbCourseOffList, "field 'mRbCourseOffList'"), R.id.rbCourseOffList, "field 'mRbCourseOffList'", RadioButton.class);
    target.mRbCourseAllList = Utils.castView(Utils.findRequiredView(source, R.id.rbCourseAllList, "field 'mRbCourseAllList'"), R.id.rbCourseAllList, "field 'mRbCourseAllList'", RadioButton.class);
    target.mRvCourseList = Utils.castView(Utils.findRequiredView(source, R.id.rvCourseList, "field 'mRvCourseList'"), R.id.rvCourseList, "field 'mRvCourseList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CtCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so only the first unbind gets past the
    // check.
    this.target = null;

    target.mRadioGroup = null;
    target.mRbCourseOffList = null;
    target.mRbCourseAllList = null;
    target.mRvCourseList = null;
  }
}
