/*
 * Wires the reminder-editing screen's views into EditRemindActivity. The constructor looks up each
 * view in source by resource id. It assigns six HorizontalEditText fields and the pre-show
 * TextView on the target. It also hooks the pre-show text and the commit button so that their
 * clicks reach target.onViewClicked. unbind reverses this and may run only once per binding.
 */
package cool.welearn.xsz.page.activitys.remind;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;

public class EditRemindActivity_ViewBinding implements Unbinder {
  public EditRemindActivity target;

  /**
   * Kept so unbind can detach the click listener; the TextView field on the target is a separate
   * reference that is cleared on its own.
   */
  public View viewRmHomePreShow;

  public View viewBtCommit;

  public EditRemindActivity_ViewBinding(final EditRemindActivity target, View source) {
    this.target = target;

    View view;
    TitleBar titleBar = c_2.a(c_2.b(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mHetRemindType = c_2.a(c_2.b(source, R.id.hetRemindType, "field 'mHetRemindType'"), R.id.hetRemindType, "field 'mHetRemindType'", HorizontalEditText.class);
    target.mHetRemindName = c_2.a(c_2.b(source, R.id.hetRemindName, "field 'mHetRemindName'"), R.id.hetRemindName, "field 'mHetRemindName'", HorizontalEditText.class);
    target.mHetRemindAddress = c_2.a(c_2.b(source, R.id.hetRemindAddress, "field 'mHetRemindAddress'"), R.id.hetRemindAddress, "field 'mHetRemindAddress'", HorizontalEditText.class);
    target.mHetRemindTime = c_2.a(c_2.b(source, R.id.hetRemindTime, "field 'mHetRemindTime'"), R.id.hetRemindTime, "field 'mHetRemindTime'", HorizontalEditText.class);
    target.mHetRemindRate = c_2.a(c_2.b(source, R.id.hetRemindRate, "field 'mHetRemindRate'"), R.id.hetRemindRate, "field 'mHetRemindRate'", HorizontalEditText.class);
    target.mHetRemark = c_2.a(c_2.b(source, R.id.hetRemark, "field 'mHetRemark'"), R.id.hetRemark, "field 'mHetRemark'", HorizontalEditText.class);
    view = c_2.b(source, R.id.rmHomePreShow, "field 'mRmHomePreShow' and method 'onViewClicked'");
    target.mRmHomePreShow = c_2.a(view, R.id.rmHomePreShow, "field 'mRmHomePreShow'", TextView.class);
    viewRmHomePreShow = view;
    // Both click listeners forward to the same onViewClicked, so the activity tells the pre-show
    // text and the commit button apart by the View it receives.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.b(source, R.id.btCommit, "field 'mBtCommit' and method 'onViewClicked'");
    Button btCommit = c_2.a(view, R.id.btCommit, "field 'mBtCommit'", Button.class);
    viewBtCommit = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditRemindActivity target = this.target;
    // Because this.target is cleared before the field resets, any second call fails at this check
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHetRemindType = null;
    target.mHetRemindName = null;
    target.mHetRemindAddress = null;
    target.mHetRemindTime = null;
    target.mHetRemindRate = null;
    target.mHetRemark = null;
    target.mRmHomePreShow = null;

    // Listeners are removed through the stored views because no target field reaches the commit
    // button.
    viewRmHomePreShow.setOnClickListener(null);
    viewRmHomePreShow = null;
    viewBtCommit.setOnClickListener(null);
    viewBtCommit = null;
  }
}
