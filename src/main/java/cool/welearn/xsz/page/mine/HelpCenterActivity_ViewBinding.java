/*
 * Connects HelpCenterActivity to its layout. The constructor looks up the RecyclerView and the
 * all-questions TextView for the activity's fields. It also finds six tab views and gives each a
 * debouncing click listener that forwards to onViewClicked. The tab views are stored in fields
 * only so that unbind can remove their listeners. unbind clears the activity fields and the
 * listeners, then rejects any later call.
 */
package cool.welearn.xsz.page.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats a null value as a sign of a repeated
   * call.
   */
  public HelpCenterActivity target;

  public View tabNormalQuestionView;

  public View tabCtView;

  public View tabGradeView;

  public View tabRemindView;

  public View tabMoreView;

  public View tabFeeView;

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    // Both lookups throw with the quoted field description if the id is missing or the view has
    // another type, so a layout change fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvNormalQuestion, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextQuestionAll = Utils.findRequiredViewAsType(source, R.id.textQuestionAll, "field 'mTextQuestionAll'", TextView.class);
    // Tabs are bound in a different order from the @OnClick list. The order does not matter
    // because onViewClicked switches on the view id.
    tabNormalQuestionView = Utils.findRequiredView(source, R.id.tabNormalQuestion, "method 'onViewClicked'");
    tabNormalQuestionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tabCtView = Utils.findRequiredView(source, R.id.tabCt, "method 'onViewClicked'");
    tabCtView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tabGradeView = Utils.findRequiredView(source, R.id.tabGrade, "method 'onViewClicked'");
    tabGradeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tabRemindView = Utils.findRequiredView(source, R.id.tabRemind, "method 'onViewClicked'");
    tabRemindView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tabMoreView = Utils.findRequiredView(source, R.id.tabMore, "method 'onViewClicked'");
    tabMoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tabFeeView = Utils.findRequiredView(source, R.id.tabFee, "method 'onViewClicked'");
    tabFeeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view references that the constructor set on the activity.
    target.mRecyclerView = null;
    target.mTextQuestionAll = null;

    // Each anonymous listener captured the activity passed to the constructor, so removing it
    // breaks the link from the view back to the activity.
    tabNormalQuestionView.setOnClickListener(null);
    tabNormalQuestionView = null;
    tabCtView.setOnClickListener(null);
    tabCtView = null;
    tabGradeView.setOnClickListener(null);
    tabGradeView = null;
    tabRemindView.setOnClickListener(null);
    tabRemindView = null;
    tabMoreView.setOnClickListener(null);
    tabMoreView = null;
    tabFeeView.setOnClickListener(null);
    tabFeeView = null;
  }
}
