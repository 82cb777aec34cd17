/*
 * Connects a RemindDetailRepeatActivity to the views of its inflated layout and later lets go of
 * them. The constructor looks up each view by id under the given source view, checks its type and
 * writes it into the activity's field. unbind reverses this by nulling the same ten fields.
 * Construction must come after the activity's layout exists, and unbind may run only once per
 * binding.
 */
package cool.welearn.xsz.page.activitys.remind;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;

public class RemindDetailRepeatActivity_ViewBinding implements Unbinder {
  public RemindDetailRepeatActivity target;

  /**
   * Each lookup fails with an exception if the source lacks the id or the view has another type,
   * and the quoted text names the field in that failure. A layout missing any one of these ten
   * views therefore stops the activity from binding at all.
   */
  public RemindDetailRepeatActivity_ViewBinding(RemindDetailRepeatActivity target, View source) {
    this.target = target;

    // The root is a plain LinearLayout, and each of the nine views after it is a
    // HorizontalEditText row.
    target.mRoutLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.routLinearLayout, "field 'mRoutLinearLayout'"), R.id.routLinearLayout, "field 'mRoutLinearLayout'", LinearLayout.class);
    target.mHetRemindStatus = Utils.castView(Utils.findRequiredView(source, R.id.hetRemindStatus, "field 'mHetRemindStatus'"), R.id.hetRemindStatus, "field 'mHetRemindStatus'", HorizontalEditText.class);
    target.mHetRemindType = Utils.castView(Utils.findRequiredView(source, R.id.hetRemindType, "field 'mHetRemindType'"), R.id.hetRemindType, "field 'mHetRemindType'", HorizontalEditText.class);
    target.mHetRemindName = Utils.castView(Utils.findRequiredView(source, R.id.hetRemindName, "field 'mHetRemindName'"), R.id.hetRemindName, "field 'mHetRemindName'", HorizontalEditText.class);
    target.mHetRemindAddress = Utils.castView(Utils.findRequiredView(source, R.id.hetRemindAddress, "field 'mHetRemindAddress'"), R.id.hetRemindAddress, "field 'mHetRemindAddress'", HorizontalEditText.class);
    target.mHetRemindFirstTime = Utils.castView(Utils.findRequiredView(source, R.id.hetRemindFirstTime, "field 'mHetRemindFirstTime'"), R.id.hetRemindFirstTime, "field 'mHetRemindFirstTime'", HorizontalEditText.class);
    target.mHetRemindNowTime = Utils.castView(Utils.findRequiredView(source, R.id.hetRemindNowTime, "field 'mHetRemindNowTime'"), R.id.hetRemindNowTime, "field 'mHetRemindNowTime'", HorizontalEditText.class);
    // The field name and the layout id differ here: the field is mHetRmHomePreShow but the id is
    // hetHomePreShow, so a rename must keep both sides in step.
    target.mHetRmHomePreShow = Utils.castView(Utils.findRequiredView(source, R.id.hetHomePreShow, "field 'mHetRmHomePreShow'"), R.id.hetHomePreShow, "field 'mHetRmHomePreShow'", HorizontalEditText.class);
    target.mHetRemark = Utils.castView(Utils.findRequiredView(source, R.id.hetRemark, "field 'mHetRemark'"), R.id.hetRemark, "field 'mHetRemark'", HorizontalEditText.class);
    target.mHetRemindRate = Utils.castView(Utils.findRequiredView(source, R.id.hetRemindRate, "field 'mHetRemindRate'"), R.id.hetRemindRate, "field 'mHetRemindRate'", HorizontalEditText.class);
  }

  @Override
  public void unbind() {
    // Taking the target into a local and clearing the field first makes a second call throw
    // instead of running twice. No click listeners were set, so only the fields need nulling.
    RemindDetailRepeatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoutLinearLayout = null;
    target.mHetRemindStatus = null;
    target.mHetRemindType = null;
    target.mHetRemindName = null;
    target.mHetRemindAddress = null;
    target.mHetRemindFirstTime = null;
    target.mHetRemindNowTime = null;
    target.mHetRmHomePreShow = null;
    target.mHetRemark = null;
    target.mHetRemindRate = null;
  }
}
