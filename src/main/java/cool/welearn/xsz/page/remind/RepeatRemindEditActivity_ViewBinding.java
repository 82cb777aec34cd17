package cool.welearn.xsz.page.remind;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;

import click.b_2;
import click.c;

/**
 * Binds RepeatRemindEditActivity's form rows and routes clicks on rmHomePreShow and btnSubmit to
 * onViewClicked(View).
 */
public class RepeatRemindEditActivity_ViewBinding implements Unbinder {
  public RepeatRemindEditActivity target;

  /**
   * Kept so unbind() can remove this view's listener after the target's field is cleared.
   */
  public View rmHomePreShowView;

  /**
   * btnSubmit has no field on the target, so this is the only reference to it.
   */
  public View btnSubmitView;

  public RepeatRemindEditActivity_ViewBinding(final RepeatRemindEditActivity target, View source) {
    this.target = target;

    View view;
    target.mHetRemindType = c.a(
      c.b(source, R.id.hetRemindType, "field 'mHetRemindType'"), R.id.hetRemindType, "field 'mHetRemindType'", FormRowEdit.class);
    target.mHetRemindName = c.a(
      c.b(source, R.id.hetRemindName, "field 'mHetRemindName'"), R.id.hetRemindName, "field 'mHetRemindName'", FormRowEdit.class);
    target.mHetRemindAddress = c.a(
      c.b(source, R.id.hetRemindAddress, "field 'mHetRemindAddress'"), R.id.hetRemindAddress, "field 'mHetRemindAddress'", FormRowEdit.class);
    target.mHetRemindTime = c.a(
      c.b(source, R.id.hetRemindTime, "field 'mHetRemindTime'"), R.id.hetRemindTime, "field 'mHetRemindTime'", FormRowEdit.class);
    target.mHetRemindRepeat = c.a(
      c.b(source, R.id.hetRemindRepeat, "field 'mHetRemindRepeat'"), R.id.hetRemindRepeat, "field 'mHetRemindRepeat'", FormRowEdit.class);
    target.mHetRemark = c.a(
      c.b(source, R.id.hetRemark, "field 'mHetRemark'"), R.id.hetRemark, "field 'mHetRemark'", FormRowEdit.class);
    // One lookup gives both the mRmHomePreShow field and the click source.
    view = c.b(source, R.id.rmHomePreShow, "field 'mRmHomePreShow' and method 'onViewClicked'");
    target.mRmHomePreShow = c.a(view,  R.id.rmHomePreShow,  "field 'mRmHomePreShow'", TextView.class);
    rmHomePreShowView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c.b(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Can run only once. A second call throws because the target reference is dropped first.
   */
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

    // The listeners are removed through the stored views, since the target's fields are already
    // null here.
    rmHomePreShowView.setOnClickListener(null);
    rmHomePreShowView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
