/*
 * Binds ExamActivity to its layout. The constructor assigns the two RecyclerViews into the
 * activity's fields by id. It then attaches click listeners to the three buttons, each forwarding
 * to onViewClicked, which switches on the view id. unbind undoes this exactly once: it nulls the
 * activity's fields, detaches the listeners and drops the button references.
 */
package cool.welearn.xsz.page.exam;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class ExamActivity_ViewBinding implements Unbinder {
  public ExamActivity target;

  public View addExamRemindView;

  public View paperCollectionView;

  public View paperMoreView;

  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a RecyclerView, makes the lookup throw, so the layout
    // must contain both lists.
    target.mRvExamRemind = Utils.castView(Utils.findRequiredView(source, R.id.rvExamRemind, "field 'mRvExamRemind'"), R.id.rvExamRemind, "field 'mRvExamRemind'", RecyclerView.class);
    target.mRvPaperList = Utils.castView(Utils.findRequiredView(source, R.id.rvPaperList, "field 'mRvPaperList'"), R.id.rvPaperList, "field 'mRvPaperList'", RecyclerView.class);
    // Kept in a field so unbind can remove the listener. A ThrottledClickListener wraps the call
    // to the activity.
    view = Utils.findRequiredView(source, R.id.addExamRemind, "method 'onViewClicked'");
    addExamRemindView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paperCollection, "method 'onViewClicked'");
    paperCollectionView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paperMore, "method 'onViewClicked'");
    paperMoreView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExamActivity target = this.target;
    // target doubles as the bound/unbound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvExamRemind = null;
    target.mRvPaperList = null;

    addExamRemindView.setOnClickListener(null);
    addExamRemindView = null;
    paperCollectionView.setOnClickListener(null);
    paperCollectionView = null;
    paperMoreView.setOnClickListener(null);
    paperMoreView = null;
  }
}
