/*
 * Binds HelpCenterActivity's layout views by id, wires its six category tabs to onViewClicked, and
 * undoes that wiring in unbind. The constructor looks up each required view under source and casts
 * it to its declared type. It stores the RecyclerView on the activity and keeps each tab view in a
 * field so unbind can clear that tab's listener later. Each tab gets its own
 * DebouncingOnClickListener, and every one forwards to the same target.onViewClicked, which tells
 * the tabs apart by id. unbind works once only: a second call finds target null and throws.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.DebouncingOnClickListener;
import c.b.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  public HelpCenterActivity target;

  public View viewTabNormalQuestion;

  public View viewTabCt;

  public View viewTabGrade;

  public View viewTabRemind;

  public View viewTabMore;

  public View viewTabFee;

  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    // The title bar and the question-count text are looked up and cast, but the results are
    // discarded, since the activity keeps no field for either view.
    Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rvNormalQuestion, "field 'mRecyclerView'"), R.id.rvNormalQuestion, "field 'mRecyclerView'", RecyclerView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.textQuestionAll, "field 'mTextQuestionAll'"), R.id.textQuestionAll, "field 'mTextQuestionAll'", TextView.class);
    // A single local view variable is reused for every tab. Each tab is found, cast to TextView
    // only as a type check, saved in its own field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tabNormalQuestion, "field 'mTabNormalQuestion' and method 'onViewClicked'");
    Utils.castView(view, R.id.tabNormalQuestion, "field 'mTabNormalQuestion'", TextView.class);
    viewTabNormalQuestion = view;
    // Clicks arrive through doClick and go straight to onViewClicked with the clicked view, whose
    // id selects the category.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabCt, "field 'mTabCt' and method 'onViewClicked'");
    Utils.castView(view, R.id.tabCt, "field 'mTabCt'", TextView.class);
    viewTabCt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabGrade, "field 'mTabGrade' and method 'onViewClicked'");
    Utils.castView(view, R.id.tabGrade, "field 'mTabGrade'", TextView.class);
    viewTabGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabRemind, "field 'mTabRemind' and method 'onViewClicked'");
    Utils.castView(view, R.id.tabRemind, "field 'mTabRemind'", TextView.class);
    viewTabRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabMore, "field 'mTabMore' and method 'onViewClicked'");
    Utils.castView(view, R.id.tabMore, "field 'mTabMore'", TextView.class);
    viewTabMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabFee, "field 'mTabFee' and method 'onViewClicked'");
    Utils.castView(view, R.id.tabFee, "field 'mTabFee'", TextView.class);
    viewTabFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled before anything else, so a repeated
    // unbind stops at the null check instead of touching fields that were already cleared.
    HelpCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's list field and removing each tab's listener drops the references
    // between these views and the activity once binding ends.
    target.mRecyclerView = null;

    viewTabNormalQuestion.setOnClickListener(null);
    viewTabNormalQuestion = null;
    viewTabCt.setOnClickListener(null);
    viewTabCt = null;
    viewTabGrade.setOnClickListener(null);
    viewTabGrade = null;
    viewTabRemind.setOnClickListener(null);
    viewTabRemind = null;
    viewTabMore.setOnClickListener(null);
    viewTabMore = null;
    viewTabFee.setOnClickListener(null);
    viewTabFee = null;
  }
}
