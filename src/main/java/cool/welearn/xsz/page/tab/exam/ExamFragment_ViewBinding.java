/*
 * Binds ExamFragment's views by id. The constructor looks up the two RecyclerViews, stores them in
 * the fragment, and gives each of the three header buttons a click listener that forwards to
 * onViewClicked. unbind reverses this by nulling the fragment's fields and detaching the
 * listeners. unbind can succeed only once per binding.
 */
package cool.welearn.xsz.page.tab.exam;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import l1.b_2;
import l1.c;

public class ExamFragment_ViewBinding implements Unbinder {
  public ExamFragment target;

  /**
   * The button views are kept here so unbind can detach their listeners later.
   */
  public View addExamRemindView;

  public View paperCollectionView;

  public View paperMoreView;

  public ExamFragment_ViewBinding(final ExamFragment target, View source) {
    this.target = target;

    View view;
    target.mRvExamRemind = c.a(c.b(source, R.id.rvExamRemind, "field 'mRvExamRemind'"), R.id.rvExamRemind, "field 'mRvExamRemind'", RecyclerView.class);
    target.mRvPaperList = c.a(c.b(source, R.id.rvPaperList, "field 'mRvPaperList'"), R.id.rvPaperList, "field 'mRvPaperList'", RecyclerView.class);
    view = c.b(source, R.id.addExamRemind, "method 'onViewClicked'");
    addExamRemindView = view;
    // Each anonymous listener captures target, so every button click ends up in the same
    // onViewClicked switch.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c.b(source, R.id.paperCollection, "method 'onViewClicked'");
    paperCollectionView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c.b(source, R.id.paperMore, "method 'onViewClicked'");
    paperMoreView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExamFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running on null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvExamRemind = null;
    target.mRvPaperList = null;

    // Removing the listeners drops the anonymous classes that capture target, so the buttons no
    // longer hold the fragment.
    addExamRemindView.setOnClickListener(null);
    addExamRemindView = null;
    paperCollectionView.setOnClickListener(null);
    paperCollectionView = null;
    paperMoreView.setOnClickListener(null);
    paperMoreView = null;
  }
}
