/*
 * Binds the remind-notification screen's views to the activity's fields and routes clicks on four
 * views to its onViewClicked, then undoes both on unbind. The constructor finds each view by id in
 * the source tree, casts it to the field's declared type and stores it on the target. The four
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind may run only once, because a second call finds target already null and throws.
 */
package cool.welearn.xsz.page.remind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemindNotifyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here is how a repeated unbind is detected.
   */
  public RemindNotifyActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view; the three View fields
   * below follow the same pattern.
   */
  public View appNotifyApplyPrivilegeView;

  public View wechatBindBtnView;

  public View wechatFollowPaBtnView;

  public View btnSubmitView;

  /**
   * target is final because the anonymous click listeners capture it and keep calling it even
   * after this.target is cleared.
   */
  public RemindNotifyActivity_ViewBinding(final RemindNotifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the field's name if the id is absent from the layout, and
    // castView throws if the view is not a FormRowEdit, so a layout mismatch fails here at bind
    // time instead of leaving a null field.
    target.mHetNotifyFrequency = Utils.castView(
      Utils.findRequiredView(source, R.id.hetNotifyFrequency, "field 'mHetNotifyFrequency'"), R.id.hetNotifyFrequency, "field 'mHetNotifyFrequency'", FormRowEdit.class);
    target.mHetNotifyTime = Utils.castView(
      Utils.findRequiredView(source, R.id.hetNotifyTime, "field 'mHetNotifyTime'"), R.id.hetNotifyTime, "field 'mHetNotifyTime'", FormRowEdit.class);
    target.mHetNotifyPreTime = Utils.castView(
      Utils.findRequiredView(source, R.id.hetNotifyPreTime, "field 'mHetNotifyPreTime'"), R.id.hetNotifyPreTime, "field 'mHetNotifyPreTime'", FormRowEdit.class);
    target.mNotifyPreTimeUnit = Utils.castView(
      Utils.findRequiredView(source, R.id.notifyPreTimeUnit,  "field 'mNotifyPreTimeUnit'"),  R.id.notifyPreTimeUnit,  "field 'mNotifyPreTimeUnit'", TextView.class);
    target.mNotifyPreTimeExample = Utils.castView(
      Utils.findRequiredView(source, R.id.notifyPreTimeExample,  "field 'mNotifyPreTimeExample'"),  R.id.notifyPreTimeExample,  "field 'mNotifyPreTimeExample'", TextView.class);
    target.mAppNotifyTips = Utils.castView(
      Utils.findRequiredView(source, R.id.appNotifyTips,  "field 'mAppNotifyTips'"),  R.id.appNotifyTips,  "field 'mAppNotifyTips'", TextView.class);
    target.mAppNotifySwitch = Utils.castView(
      Utils.findRequiredView(source, R.id.appNotifySwitch,  "field 'mAppNotifySwitch'"),  R.id.appNotifySwitch,  "field 'mAppNotifySwitch'", Switch.class);
    // One lookup serves both the field and the click method: the same view is cast into the field,
    // remembered, and given the listener.
    view = Utils.findRequiredView(source, R.id.appNotifyApplyPrivilege, "field 'mAppNotifyApplyPrivilege' and method 'onViewClicked'");
    target.mAppNotifyApplyPrivilege = Utils.castView(view,  R.id.appNotifyApplyPrivilege,  "field 'mAppNotifyApplyPrivilege'", TextView.class);
    appNotifyApplyPrivilegeView = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mWechatNotifyTips = Utils.castView(
      Utils.findRequiredView(source, R.id.wechatNotifyTips,  "field 'mWechatNotifyTips'"),  R.id.wechatNotifyTips,  "field 'mWechatNotifyTips'", TextView.class);
    target.mWechatNotifySwitch = Utils.castView(
      Utils.findRequiredView(source, R.id.wechatNotifySwitch,  "field 'mWechatNotifySwitch'"),  R.id.wechatNotifySwitch,  "field 'mWechatNotifySwitch'", Switch.class);
    target.mWechatBindLayout = Utils.castView(
      Utils.findRequiredView(source, R.id.wechatBindLayout,  "field 'mWechatBindLayout'"),  R.id.wechatBindLayout,  "field 'mWechatBindLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wechatBindBtn, "field 'mWechatBindBtn' and method 'onViewClicked'");
    target.mWechatBindBtn = Utils.castView(view,  R.id.wechatBindBtn,  "field 'mWechatBindBtn'", TextView.class);
    wechatBindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatFollowPaBtn, "field 'mWechatFollowPaBtn' and method 'onViewClicked'");
    target.mWechatFollowPaBtn = Utils.castView(view,  R.id.wechatFollowPaBtn,  "field 'mWechatFollowPaBtn'", TextView.class);
    wechatFollowPaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button has no field on the target, only a listener, so unbind clears nothing on
    // the target for it.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The order matters: the target is nulled first so that a repeat call throws, then its view
   * fields are cleared, then the listeners are removed, because they would otherwise keep the
   * target reachable through their captured reference.
   */
  @Override
  public void unbind() {
    RemindNotifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHetNotifyFrequency = null;
    target.mHetNotifyTime = null;
    target.mHetNotifyPreTime = null;
    target.mNotifyPreTimeUnit = null;
    target.mNotifyPreTimeExample = null;
    target.mAppNotifyTips = null;
    target.mAppNotifySwitch = null;
    target.mAppNotifyApplyPrivilege = null;
    target.mWechatNotifyTips = null;
    target.mWechatNotifySwitch = null;
    target.mWechatBindLayout = null;
    target.mWechatBindBtn = null;
    target.mWechatFollowPaBtn = null;

    appNotifyApplyPrivilegeView.setOnClickListener(null);
    appNotifyApplyPrivilegeView = null;
    wechatBindBtnView.setOnClickListener(null);
    wechatBindBtnView = null;
    wechatFollowPaBtnView.setOnClickListener(null);
    wechatFollowPaBtnView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
