/*
 * Binds the repeating-reminder edit screen's six form rows and its home pre-show text to the
 * activity's fields. Clicks on that text and on the submit button are sent to onViewClicked. Both
 * clickable views are also kept here so that unbind can remove their listeners. unbind clears the
 * fields and the listeners, and it throws if it runs twice.
 */
package cool.welearn.xsz.page.remind;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RepeatRemindEditActivity_ViewBinding implements Unbinder {
  public RepeatRemindEditActivity target;

  /**
   * Kept only for unbind, because the listener's captured target would otherwise stay reachable
   * from the view.
   */
  public View rmHomePreShowView;

  public View btnSubmitView;

  public RepeatRemindEditActivity_ViewBinding(final RepeatRemindEditActivity target, View source) {
    this.target = target;

    View view;
    target.mHetRemindType = Utils.castView(
      Utils.findRequiredView(source, R.id.hetRemindType, "field 'mHetRemindType'"), R.id.hetRemindType, "field 'mHetRemindType'", FormRowEdit.class);
    target.mHetRemindName = Utils.castView(
      Utils.findRequiredView(source, R.id.hetRemindName, "field 'mHetRemindName'"), R.id.hetRemindName, "field 'mHetRemindName'", FormRowEdit.class);
    target.mHetRemindAddress = Utils.castView(
      Utils.findRequiredView(source, R.id.hetRemindAddress, "field 'mHetRemindAddress'"), R.id.hetRemindAddress, "field 'mHetRemindAddress'", FormRowEdit.class);
    target.mHetRemindTime = Utils.castView(
      Utils.findRequiredView(source, R.id.hetRemindTime, "field 'mHetRemindTime'"), R.id.hetRemindTime, "field 'mHetRemindTime'", FormRowEdit.class);
    target.mHetRemindRepeat = Utils.castView(
      Utils.findRequiredView(source, R.id.hetRemindRepeat, "field 'mHetRemindRepeat'"), R.id.hetRemindRepeat, "field 'mHetRemindRepeat'", FormRowEdit.class);
    target.mHetRemark = Utils.castView(
      Utils.findRequiredView(source, R.id.hetRemark, "field 'mHetRemark'"), R.id.hetRemark, "field 'mHetRemark'", FormRowEdit.class);
    // One lookup serves both the field and the click method; a missing view or one that is not a
    // TextView fails here with this description.
    view = Utils.findRequiredView(source, R.id.rmHomePreShow, "field 'mRmHomePreShow' and method 'onViewClicked'");
    target.mRmHomePreShow = Utils.castView(view,  R.id.rmHomePreShow,  "field 'mRmHomePreShow'", TextView.class);
    rmHomePreShowView = view;
    // The listener is debounced, so a rapid second tap does not reach onViewClicked; on submit
    // this keeps a double tap from sending two modify requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit has no field on the activity, only this listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RepeatRemindEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHetRemindType = null;
    target.mHetRemindName = null;
    target.mHetRemindAddress = null;
    target.mHetRemindTime = null;
    target.mHetRemindRepeat = null;
    target.mHetRemark = null;
    target.mRmHomePreShow = null;

    // Listeners are detached after the fields are cleared; both views were set in the constructor,
    // so neither is null on the first unbind.
    rmHomePreShowView.setOnClickListener(null);
    rmHomePreShowView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
