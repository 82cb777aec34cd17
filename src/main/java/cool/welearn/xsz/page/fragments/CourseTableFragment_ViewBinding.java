/*
 * Binds CourseTableFragment's views by id from a source view and wires its clicks. The constructor
 * looks up each required view, casts it, and stores it in the target's fields. textCTName and
 * imageExpand get debouncing listeners that forward to target.onClick. unbind reverses this by
 * nulling the fields and detaching both listeners, and it may run only once.
 */
package cool.welearn.xsz.page.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.CtTableView;

public class CourseTableFragment_ViewBinding implements Unbinder {
  public CourseTableFragment target;

  /**
   * These two views are held here so unbind can detach their listeners.
   */
  public View viewTextCTName;

  public View viewImageExpand;

  public CourseTableFragment_ViewBinding(final CourseTableFragment target, View source) {
    this.target = target;

    View view;
    target.mRoutLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.routLinearLayout, "field 'mRoutLinearLayout'"), R.id.routLinearLayout, "field 'mRoutLinearLayout'", LinearLayout.class);
    // findRequiredView fails when the id is absent from source; the description names the field
    // and the method bound to it.
    view = Utils.findRequiredView(source, R.id.textCTName, "field 'mTextCTName' and method 'onClick'");
    target.mTextCTName = Utils.castView(view, R.id.textCTName, "field 'mTextCTName'", TextView.class);
    viewTextCTName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // imageExpand, like scrollView further down, is looked up and checked but not stored in the
    // target.
    view = Utils.findRequiredView(source, R.id.imageExpand, "field 'mImageExpand' and method 'onClick'");
    ImageView imageExpand = Utils.castView(view, R.id.imageExpand, "field 'mImageExpand'", ImageView.class);
    viewImageExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHeaderMouth = Utils.castView(Utils.findRequiredView(source, R.id.headerMouth, "field 'mHeaderMouth'"), R.id.headerMouth, "field 'mHeaderMouth'", TextView.class);
    target.mHeadeRv = Utils.castView(Utils.findRequiredView(source, R.id.weekRecyclerView, "field 'mHeadeRv'"), R.id.weekRecyclerView, "field 'mHeadeRv'", RecyclerView.class);
    target.mRvLeftSection = Utils.castView(Utils.findRequiredView(source, R.id.rvLeftSection, "field 'mRvLeftSection'"), R.id.rvLeftSection, "field 'mRvLeftSection'", RecyclerView.class);
    target.mCtTableView = Utils.castView(Utils.findRequiredView(source, R.id.ctTableView, "field 'mCtTableView'"), R.id.ctTableView, "field 'mCtTableView'", CtTableView.class);
    NestedScrollView scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    CourseTableFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoutLinearLayout = null;
    target.mTextCTName = null;
    target.mHeaderMouth = null;
    target.mHeadeRv = null;
    target.mRvLeftSection = null;
    target.mCtTableView = null;

    // With the listeners removed, the views no longer call into the fragment.
    viewTextCTName.setOnClickListener(null);
    viewTextCTName = null;
    viewImageExpand.setOnClickListener(null);
    viewImageExpand = null;
  }
}
