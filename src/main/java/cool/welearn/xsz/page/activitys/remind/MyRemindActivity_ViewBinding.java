/*
 * Binds MyRemindActivity's views from source by resource id. The title bar and the three radio
 * buttons are looked up and type-checked into locals only. The radio group and recycler view are
 * stored on the target for the activity to use.
 */
package cool.welearn.xsz.page.activitys.remind;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.c_2;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class MyRemindActivity_ViewBinding implements Unbinder {
  public MyRemindActivity target;

  /**
   * No click listeners are registered, so the binding holds nothing but the target reference.
   */
  public MyRemindActivity_ViewBinding(MyRemindActivity target, View source) {
    this.target = target;

    TitleBar titleBar = c_2.a(c_2.b(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    RadioButton rbToBeFinish = c_2.a(c_2.b(source, R.id.rbToBeFinish, "field 'mRbToBeFinish'"), R.id.rbToBeFinish, "field 'mRbToBeFinish'", RadioButton.class);
    RadioButton rbRepeat = c_2.a(c_2.b(source, R.id.rbRepeat, "field 'mRbRepeat'"), R.id.rbRepeat, "field 'mRbRepeat'", RadioButton.class);
    RadioButton rbCompleted = c_2.a(c_2.b(source, R.id.rbCompleted, "field 'mRbCompleted'"), R.id.rbCompleted, "field 'mRbCompleted'", RadioButton.class);
    target.mRadioGroup = c_2.a(c_2.b(source, R.id.radioGroup, "field 'mRadioGroup'"), R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRecyclerView = c_2.a(c_2.b(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRemindActivity target = this.target;
    // Only the two target fields need clearing; target is nulled first, so any second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mRecyclerView = null;
  }
}
