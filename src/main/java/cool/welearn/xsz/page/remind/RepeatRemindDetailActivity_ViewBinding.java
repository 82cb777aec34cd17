/*
 * Binds the root layout and eight detail rows of the repeating-reminder detail screen to the
 * activity's fields, and clears them on unbind. Each lookup throws at construction, naming the
 * field, if the id is missing or the view has another type. No click listeners are set, so unbind
 * only nulls fields, and it throws if it is called a second time.
 */
package cool.welearn.xsz.page.remind;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;

import butterknife.internal.Utils;

public class RepeatRemindDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null and throws.
   */
  public RepeatRemindDetailActivity target;

  public RepeatRemindDetailActivity_ViewBinding(RepeatRemindDetailActivity target, View source) {
    this.target = target;

    target.mRootLinearLayout = Utils.castView(
      Utils.findRequiredView(source, R.id.rootLinearLayout, "field 'mRootLinearLayout'"), R.id.rootLinearLayout, "field 'mRootLinearLayout'", LinearLayout.class);
    target.mHetRemindType = Utils.castView(
      Utils.findRequiredView(source, R.id.hetRemindType, "field 'mHetRemindType'"), R.id.hetRemindType, "field 'mHetRemindType'", FormRowDetail.class);
    target.mHetRemindName = Utils.castView(
      Utils.findRequiredView(source, R.id.hetRemindName, "field 'mHetRemindName'"), R.id.hetRemindName, "field 'mHetRemindName'", FormRowDetail.class);
    target.mHetRemindAddress = Utils.castView(
      Utils.findRequiredView(source, R.id.hetRemindAddress, "field 'mHetRemindAddress'"), R.id.hetRemindAddress, "field 'mHetRemindAddress'", FormRowDetail.class);
    target.mHetRemindFirstTime = Utils.castView(
      Utils.findRequiredView(source, R.id.hetRemindFirstTime, "field 'mHetRemindFirstTime'"), R.id.hetRemindFirstTime, "field 'mHetRemindFirstTime'", FormRowDetail.class);
    target.mHetRemindNowTime = Utils.castView(
      Utils.findRequiredView(source, R.id.hetRemindNowTime, "field 'mHetRemindNowTime'"), R.id.hetRemindNowTime, "field 'mHetRemindNowTime'", FormRowDetail.class);
    // The field name and layout id differ here (mHetRmHomePreShow and hetHomePreShow), and this
    // pairing is the one that binds them.
    target.mHetRmHomePreShow = Utils.castView(
      Utils.findRequiredView(source, R.id.hetHomePreShow, "field 'mHetRmHomePreShow'"), R.id.hetHomePreShow, "field 'mHetRmHomePreShow'", FormRowDetail.class);
    target.mHetRemark = Utils.castView(
      Utils.findRequiredView(source, R.id.hetRemark, "field 'mHetRemark'"), R.id.hetRemark, "field 'mHetRemark'", FormRowDetail.class);
    target.mHetRemindRepeat = Utils.castView(
      Utils.findRequiredView(source, R.id.hetRemindRepeat, "field 'mHetRemindRepeat'"), R.id.hetRemindRepeat, "field 'mHetRemindRepeat'", FormRowDetail.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before this.target is nulled, so the fields can still be
    // cleared after the guard is set.
    RepeatRemindDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLinearLayout = null;
    target.mHetRemindType = null;
    target.mHetRemindName = null;
    target.mHetRemindAddress = null;
    target.mHetRemindFirstTime = null;
    target.mHetRemindNowTime = null;
    target.mHetRmHomePreShow = null;
    target.mHetRemark = null;
    target.mHetRemindRepeat = null;
  }
}
