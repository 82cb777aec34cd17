/*
 * Binds RemindDetailNoRepeatActivity's eight views from source by resource id, checks each against
 * its expected class, and stores it on the target; unbind clears exactly those eight fields.
 */
package cool.welearn.xsz.page.activitys.remind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;

public class RemindDetailNoRepeatActivity_ViewBinding implements Unbinder {
  public RemindDetailNoRepeatActivity target;

  /**
   * No listeners are set here, so the binding holds only the target reference.
   */
  public RemindDetailNoRepeatActivity_ViewBinding(RemindDetailNoRepeatActivity target, View source) {
    this.target = target;

    target.mRoutLinearLayout = c_2.a(c_2.b(source, R.id.routLinearLayout, "field 'mRoutLinearLayout'"), R.id.routLinearLayout, "field 'mRoutLinearLayout'", LinearLayout.class);
    target.mHetRemindStatus = c_2.a(c_2.b(source, R.id.hetRemindStatus, "field 'mHetRemindStatus'"), R.id.hetRemindStatus, "field 'mHetRemindStatus'", HorizontalEditText.class);
    target.mHetRemindType = c_2.a(c_2.b(source, R.id.hetRemindType, "field 'mHetRemindType'"), R.id.hetRemindType, "field 'mHetRemindType'", HorizontalEditText.class);
    target.mHetRemindName = c_2.a(c_2.b(source, R.id.hetRemindName, "field 'mHetRemindName'"), R.id.hetRemindName, "field 'mHetRemindName'", HorizontalEditText.class);
    target.mHetRemindAddress = c_2.a(c_2.b(source, R.id.hetRemindAddress, "field 'mHetRemindAddress'"), R.id.hetRemindAddress, "field 'mHetRemindAddress'", HorizontalEditText.class);
    target.mHetRemindTime = c_2.a(c_2.b(source, R.id.hetRemindTime, "field 'mHetRemindTime'"), R.id.hetRemindTime, "field 'mHetRemindTime'", HorizontalEditText.class);
    // The pre-show row is bound as a plain TextView, unlike the HorizontalEditText rows around it.
    target.mRmHomePreShow = c_2.a(c_2.b(source, R.id.rmHomePreShow, "field 'mRmHomePreShow'"), R.id.rmHomePreShow, "field 'mRmHomePreShow'", TextView.class);
    target.mHetRemark = c_2.a(c_2.b(source, R.id.hetRemark, "field 'mHetRemark'"), R.id.hetRemark, "field 'mHetRemark'", HorizontalEditText.class);
  }

  @Override
  public void unbind() {
    RemindDetailNoRepeatActivity target = this.target;
    // Nulling target before the fields are cleared makes a second unbind throw rather than repeat
    // the work. Clearing them leaves the activity with no view references once unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoutLinearLayout = null;
    target.mHetRemindStatus = null;
    target.mHetRemindType = null;
    target.mHetRemindName = null;
    target.mHetRemindAddress = null;
    target.mHetRemindTime = null;
    target.mRmHomePreShow = null;
    target.mHetRemark = null;
  }
}
