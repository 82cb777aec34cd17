/*
 * Binds the image, the course list and the submit button of QualeVikOcrActivity. Submit taps go
 * through a ThrottledClickListener to onViewClicked. The submit view is kept so unbind can remove
 * its listener after clearing the fields.
 */
package cool.welearn.xsz.page.ct.imports;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;

import cool.welearn.xsz.R;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

public class QualeVikOcrActivity_ViewBinding implements Unbinder {
  public QualeVikOcrActivity target;

  public View viewBtnSubmit;

  /**
   * target is final so the anonymous listener can capture it. That listener keeps the activity
   * reachable until unbind removes it.
   */
  public QualeVikOcrActivity_ViewBinding(final QualeVikOcrActivity target, View source) {
    this.target = target;

    View view;
    target.mImgCtImg = Utils.castView(Utils.findRequiredView(source, R.id.ctImg, "field 'mImgCtImg'"), R.id.ctImg, "field 'mImgCtImg'", PhotoView.class);
    target.mRvCourseList = Utils.castView(Utils.findRequiredView(source, R.id.courseList, "field 'mRvCourseList'"), R.id.courseList, "field 'mRvCourseList'", RecyclerView.class);
    // One lookup serves both the mBtnSubmit field and the click binding.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    QualeVikOcrActivity target = this.target;
    // A second unbind throws here, before the fields or listener are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCtImg = null;
    target.mRvCourseList = null;
    target.mBtnSubmit = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
