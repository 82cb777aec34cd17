/*
 * Binds MyCtActivity's four view fields by id and passes clicks on the current-table card to its
 * onClick through a debouncing listener. unbind, which may run only once, clears those fields and
 * detaches that listener.
 */
package cool.welearn.xsz.page.ct.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class MyCtActivity_ViewBinding implements Unbinder {
  public MyCtActivity target;

  public View itemLayoutView;

  public MyCtActivity_ViewBinding(MyCtActivity target, View source) {
    this.target = target;

    target.mTextCTName = Utils.castView(Utils.findRequiredView(source, R.id.tvCtName, "field 'mTextCTName'"), R.id.tvCtName, "field 'mTextCTName'", TextView.class);
    target.mTextCollegeYear = Utils.castView(Utils.findRequiredView(source, R.id.textCollegeYear, "field 'mTextCollegeYear'"), R.id.textCollegeYear, "field 'mTextCollegeYear'", TextView.class);
    target.mTextSemester = Utils.castView(Utils.findRequiredView(source, R.id.textSemester, "field 'mTextSemester'"), R.id.textSemester, "field 'mTextSemester'", TextView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rvNoUseCt, "field 'mRecyclerView'"), R.id.rvNoUseCt, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The card layout has no field in the activity; itemLayoutView keeps it only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.myCtItemLayout, "method 'onClick'");
    itemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCtActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCTName = null;
    target.mTextCollegeYear = null;
    target.mTextSemester = null;
    target.mRecyclerView = null;

    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
