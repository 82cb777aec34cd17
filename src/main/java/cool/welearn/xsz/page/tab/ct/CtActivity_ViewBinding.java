/*
 * Binds a CtActivity to its layout. Seven views are looked up by id and written into the
 * activity's fields. Six views get a click listener that forwards to CtActivity.onClick, which
 * then branches on the clicked view's id. The activity holds no field for five of those clickable
 * views, so each one is kept here for unbind to detach its listener. unbind clears the activity's
 * fields and all six listeners, and may be called only once.
 */
package cool.welearn.xsz.page.tab.ct;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.tab.ct.table.HeadView;
import cool.welearn.xsz.page.tab.ct.table.TableView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CtActivity_ViewBinding implements Unbinder {
  public CtActivity target;

  public View pageTitleView;

  public View navBackView;

  public View menuIndicatorView;

  public View allCourseView;

  public View shareCtView;

  public View pageMenuView;

  public CtActivity_ViewBinding(final CtActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLinearLayout = Utils.findRequiredViewAsType(source, R.id.rootLinearLayout, "field 'mRootLinearLayout'", LinearLayout.class);
    target.mCtLayout = Utils.findRequiredViewAsType(source, R.id.ctLayout, "field 'mCtLayout'", LinearLayout.class);
    target.mPageTitleLayout = Utils.findRequiredViewAsType(source, R.id.pageTitleBar, "field 'mPageTitleLayout'", ConstraintLayout.class);
    // The page title is both a field and a click target, so it is found once. findRequiredView
    // checks that it exists, then castView checks that it is a TextView, and each error names what
    // needed it.
    view = Utils.findRequiredView(source, R.id.pageTitle, "field 'mTvPageTitle' and method 'onClick'");
    target.mTvPageTitle = Utils.castView(view, R.id.pageTitle, "field 'mTvPageTitle'", TextView.class);
    pageTitleView = view;
    // Debounced, so a second tap arriving too soon after the first is dropped; a quick double tap
    // on the title opens one menu, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvLeftSection = Utils.findRequiredViewAsType(source, R.id.rvLeftSection, "field 'mRvLeftSection'", RecyclerView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.ctHeadView, "field 'mHeadView'", HeadView.class);
    target.mTableView = Utils.findRequiredViewAsType(source, R.id.ctTableView, "field 'mTableView'", TableView.class);
    // view is reused for each lookup; every listener calls target, not view, so reassigning view
    // leaves earlier listeners unaffected.
    view = Utils.findRequiredView(source, R.id.navBack, "method 'onClick'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menuIndicator, "method 'onClick'");
    menuIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allCourse, "method 'onClick'");
    allCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareCt, "method 'onClick'");
    shareCtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pageMenu, "method 'onClick'");
    pageMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CtActivity target = this.target;
    // target is cleared first, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLinearLayout = null;
    target.mCtLayout = null;
    target.mPageTitleLayout = null;
    target.mTvPageTitle = null;
    target.mRvLeftSection = null;
    target.mHeadView = null;
    target.mTableView = null;

    // Each listener reaches the activity through target, so detaching them drops every clicked
    // view's path back to the activity.
    pageTitleView.setOnClickListener(null);
    pageTitleView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
    menuIndicatorView.setOnClickListener(null);
    menuIndicatorView = null;
    allCourseView.setOnClickListener(null);
    allCourseView = null;
    shareCtView.setOnClickListener(null);
    shareCtView = null;
    pageMenuView.setOnClickListener(null);
    pageMenuView = null;
  }
}
