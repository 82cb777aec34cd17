/*
 * Connects AddRemindActivity to its layout. The constructor assigns ten of the activity's view
 * fields from the source view. It also hooks five clickable views so that each click reaches
 * onViewClicked, which tells them apart by id. Those five views are kept in fields so that unbind
 * can later detach their listeners and clear the activity's fields, which can happen only once per
 * binding.
 */
package cool.welearn.xsz.page.activitys.remind;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;

public class AddRemindActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here marks the bindings as already cleared.
   */
  public AddRemindActivity target;

  /**
   * This and the next four view fields exist only so that unbind can remove their click listeners.
   */
  public View repeatModeView;

  public View repeatIntervalView;

  public View repeatUnitView;

  public View rmHomePreShowView;

  public View btCommitView;

  public AddRemindActivity_ViewBinding(final AddRemindActivity target, View source) {
    this.target = target;

    View view;
    // The title bar result goes into a local and is not assigned to the activity; the left title
    // below is handled the same way.
    TitleBar titleBar = c_2.a(c_2.b(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mHetRemindType = c_2.a(c_2.b(source, R.id.hetRemindType, "field 'mHetRemindType'"), R.id.hetRemindType, "field 'mHetRemindType'", HorizontalEditText.class);
    target.mHetRemindName = c_2.a(c_2.b(source, R.id.hetRemindName, "field 'mHetRemindName'"), R.id.hetRemindName, "field 'mHetRemindName'", HorizontalEditText.class);
    target.mHetRemindAddress = c_2.a(c_2.b(source, R.id.hetRemindAddress, "field 'mHetRemindAddress'"), R.id.hetRemindAddress, "field 'mHetRemindAddress'", HorizontalEditText.class);
    target.mHetRemindTime = c_2.a(c_2.b(source, R.id.hetRemindTime, "field 'mHetRemindTime'"), R.id.hetRemindTime, "field 'mHetRemindTime'", HorizontalEditText.class);
    TextView leftTitle = c_2.a(c_2.b(source, R.id.leftTitle, "field 'mLeftTitle'"), R.id.leftTitle, "field 'mLeftTitle'", TextView.class);
    // The same view fills the mRepeatMode field and also serves as a click source. The description
    // string names both uses.
    view = c_2.b(source, R.id.repeatMode, "field 'mRepeatMode' and method 'onViewClicked'");
    target.mRepeatMode = c_2.a(view, R.id.repeatMode, "field 'mRepeatMode'", TextView.class);
    repeatModeView = view;
    // Each listener forwards the clicked view itself, so the switch on its id in onViewClicked
    // picks the branch.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = c_2.b(source, R.id.repeatInterval, "field 'mRepeatInterval' and method 'onViewClicked'");
    target.mRepeatInterval = c_2.a(view, R.id.repeatInterval, "field 'mRepeatInterval'", TextView.class);
    repeatIntervalView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = c_2.b(source, R.id.repeatUnit, "field 'mRepeatUnit' and method 'onViewClicked'");
    target.mRepeatUnit = c_2.a(view, R.id.repeatUnit, "field 'mRepeatUnit'", TextView.class);
    repeatUnitView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mRepeatLayout is bound without a listener; the activity only changes its visibility.
    target.mRepeatLayout = c_2.a(c_2.b(source, R.id.repeatLayout, "field 'mRepeatLayout'"), R.id.repeatLayout, "field 'mRepeatLayout'", LinearLayout.class);
    view = c_2.b(source, R.id.rmHomePreShow, "field 'mRmHomePreShow' and method 'onViewClicked'");
    target.mRmHomePreShow = c_2.a(view, R.id.rmHomePreShow, "field 'mRmHomePreShow'", TextView.class);
    rmHomePreShowView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mHetRemark = c_2.a(c_2.b(source, R.id.hetRemark, "field 'mHetRemark'"), R.id.hetRemark, "field 'mHetRemark'", HorizontalEditText.class);
    view = c_2.b(source, R.id.btCommit, "field 'mBtCommit' and method 'onViewClicked'");
    // The button goes into a local, but its click still reaches onViewClicked, whose btCommit
    // branch submits the form.
    Button btCommit = c_2.a(view, R.id.btCommit, "field 'mBtCommit'", Button.class);
    btCommitView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddRemindActivity target = this.target;
    // A second call finds target null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, and the local copy is used for the resets below.
    this.target = null;

    // Nulls the same ten fields that the constructor filled.
    target.mHetRemindType = null;
    target.mHetRemindName = null;
    target.mHetRemindAddress = null;
    target.mHetRemindTime = null;
    target.mRepeatMode = null;
    target.mRepeatInterval = null;
    target.mRepeatUnit = null;
    target.mRepeatLayout = null;
    target.mRmHomePreShow = null;
    target.mHetRemark = null;

    // Listeners are removed from the stored views before the references are dropped.
    repeatModeView.setOnClickListener(null);
    repeatModeView = null;
    repeatIntervalView.setOnClickListener(null);
    repeatIntervalView = null;
    repeatUnitView.setOnClickListener(null);
    repeatUnitView = null;
    rmHomePreShowView.setOnClickListener(null);
    rmHomePreShowView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
  }
}
