/*
 * Connects CtFragment's view fields and click handler to views found under a source view. The
 * constructor looks up each required view by id and casts it to the field's type. For the four
 * clickable ids it attaches a debouncing listener that forwards to fragment.onClick and keeps that
 * view so unbind can detach it. unbind clears the fragment's view fields and all four listeners,
 * and may be called only once.
 */
package cool.welearn.xsz.page.tab.ct;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.tab.ct.table.HeadView;
import cool.welearn.xsz.page.tab.ct.table.TableView;

public class CtFragment_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, which is how a second unbind is detected.
   */
  public CtFragment target;

  public View pageTitleView;

  public View allCourseView;

  public View shareCtView;

  public View pageMenuView;

  public CtFragment_ViewBinding(CtFragment fragment, View source) {
    target = fragment;
    fragment.mRootLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.rootLinearLayout, "field 'mRootLinearLayout'"), R.id.rootLinearLayout, "field 'mRootLinearLayout'", LinearLayout.class);
    fragment.mCtLayout = Utils.castView(Utils.findRequiredView(source, R.id.ctLayout, "field 'mCtLayout'"), R.id.ctLayout, "field 'mCtLayout'", LinearLayout.class);
    fragment.mPageTitleLayout = Utils.castView(Utils.findRequiredView(source, R.id.pageTitleBar, "field 'mPageTitleLayout'"), R.id.pageTitleBar, "field 'mPageTitleLayout'", ConstraintLayout.class);
    // pageTitle is both a field and a click target, so a single lookup serves both.
    View view = Utils.findRequiredView(source, R.id.pageTitle, "field 'mTvPageTitle' and method 'onClick'");
    fragment.mTvPageTitle = Utils.castView(view, R.id.pageTitle, "field 'mTvPageTitle'", TextView.class);
    pageTitleView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    fragment.mRvLeftSection = Utils.castView(Utils.findRequiredView(source, R.id.rvLeftSection, "field 'mRvLeftSection'"), R.id.rvLeftSection, "field 'mRvLeftSection'", RecyclerView.class);
    fragment.mHeadView = Utils.castView(Utils.findRequiredView(source, R.id.ctHeadView, "field 'mHeadView'"), R.id.ctHeadView, "field 'mHeadView'", HeadView.class);
    fragment.mTableView = Utils.castView(Utils.findRequiredView(source, R.id.ctTableView, "field 'mTableView'"), R.id.ctTableView, "field 'mTableView'", TableView.class);
    // allCourse, shareCt and pageMenu are bound only to the click method, so only their View is
    // kept.
    view = Utils.findRequiredView(source, R.id.allCourse, "method 'onClick'");
    allCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareCt, "method 'onClick'");
    shareCtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pageMenu, "method 'onClick'");
    pageMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CtFragment fragment = target;
    // Calling unbind a second time throws instead of failing on null views.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before anything else, so any later call hits the check above.
    target = null;

    fragment.mRootLinearLayout = null;
    fragment.mCtLayout = null;
    fragment.mPageTitleLayout = null;
    fragment.mTvPageTitle = null;
    fragment.mRvLeftSection = null;
    fragment.mHeadView = null;
    fragment.mTableView = null;

    // Removing each listener stops the views from holding a reference to the fragment.
    pageTitleView.setOnClickListener(null);
    pageTitleView = null;
    allCourseView.setOnClickListener(null);
    allCourseView = null;
    shareCtView.setOnClickListener(null);
    shareCtView = null;
    pageMenuView.setOnClickListener(null);
    pageMenuView = null;
  }
}
