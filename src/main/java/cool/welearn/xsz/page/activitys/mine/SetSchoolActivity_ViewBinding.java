/*
 * Connects SetSchoolActivity's views from the inflated layout and routes clicks on the school
 * field, the type field and the commit button to its onViewClicked. The two TextViews are stored
 * on the activity, while the commit button is kept only in this binder as commitView. All three
 * raw views are held so unbind can detach their listeners. Every lookup uses findRequiredView, so
 * a missing id in the layout raises an exception at bind time.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class SetSchoolActivity_ViewBinding implements Unbinder {
  public SetSchoolActivity target;

  public View selectSchoolView;

  public View schoolTypeView;

  public View commitView;

  @UiThread
  public SetSchoolActivity_ViewBinding(SetSchoolActivity target, View source) {
    this.target = target;

    TitleBar titleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    View view;
    target.mSelectSchool = Utils.castView(view = Utils.findRequiredView(source, R.id.selectSchool, "field 'mSelectSchool' and method 'onViewClicked'"), R.id.selectSchool, "field 'mSelectSchool'", TextView.class);
    selectSchoolView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSchoolType = Utils.castView(view = Utils.findRequiredView(source, R.id.schoolType, "field 'mSchoolType' and method 'onViewClicked'"), R.id.schoolType, "field 'mSchoolType'", TextView.class);
    schoolTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    Button commitButton = Utils.castView(view = Utils.findRequiredView(source, R.id.btCommit, "field 'mBtCommit' and method 'onViewClicked'"), R.id.btCommit, "field 'mBtCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw.
    this.target = null;

    target.mSelectSchool = null;
    target.mSchoolType = null;

    // Removing the listeners drops the link from each view back to the activity.
    selectSchoolView.setOnClickListener(null);
    selectSchoolView = null;
    schoolTypeView.setOnClickListener(null);
    schoolTypeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
