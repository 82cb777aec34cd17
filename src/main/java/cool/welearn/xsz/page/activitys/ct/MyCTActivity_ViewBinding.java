/*
 * Connects the MyCTActivity layout to the activity. Four views go into its fields, and two views,
 * titleCTUsed and ctlCt, forward clicks to onClick. The titleBar and titleCTNoUsed views are only
 * looked up and type-checked, so a layout that lacks them, or gives them another type, fails at
 * bind time. unbind clears the four fields, detaches both listeners and throws if it is called
 * again.
 */
package cool.welearn.xsz.page.activitys.ct;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class MyCTActivity_ViewBinding implements Unbinder {
  public MyCTActivity target;

  public View titleCtUsedView;

  public View ctlCtView;

  public MyCTActivity_ViewBinding(final MyCTActivity target, View source) {
    this.target = target;

    View view;
    Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.titleCTUsed, "field 'mTitleCTUsed' and method 'onClick'");
    Utils.castView(view, R.id.titleCTUsed, "field 'mTitleCTUsed'", TextView.class);
    // The activity has no field for this view, so it is kept here for unbind to remove its
    // listener.
    titleCtUsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextCTName = Utils.castView(Utils.findRequiredView(source, R.id.textCTName, "field 'mTextCTName'"), R.id.textCTName, "field 'mTextCTName'", TextView.class);
    target.mTextXueLian = Utils.castView(Utils.findRequiredView(source, R.id.textXueLian, "field 'mTextXueLian'"), R.id.textXueLian, "field 'mTextXueLian'", TextView.class);
    target.mTextXueQi = Utils.castView(Utils.findRequiredView(source, R.id.textXueQi, "field 'mTextXueQi'"), R.id.textXueQi, "field 'mTextXueQi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ctlCt, "field 'mCtlCt' and method 'onClick'");
    Utils.castView(view, R.id.ctlCt, "field 'mCtlCt'", ConstraintLayout.class);
    ctlCtView = view;
    // Clicks pass through the debouncing wrapper, so a fast repeat tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.castView(Utils.findRequiredView(source, R.id.titleCTNoUsed, "field 'mTitleCTNoUsed'"), R.id.titleCTNoUsed, "field 'mTitleCTNoUsed'", TextView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rvCtNoUsed, "field 'mRecyclerView'"), R.id.rvCtNoUsed, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCTActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCTName = null;
    target.mTextXueLian = null;
    target.mTextXueQi = null;
    target.mRecyclerView = null;

    // Listeners are removed because each one captures target and would keep the activity reachable
    // from the view.
    titleCtUsedView.setOnClickListener(null);
    titleCtUsedView = null;
    ctlCtView.setOnClickListener(null);
    ctlCtView = null;
  }
}
