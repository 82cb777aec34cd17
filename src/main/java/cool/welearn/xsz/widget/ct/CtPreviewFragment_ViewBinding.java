/*
 * Binds the preview fragment's five views by id. The constructor finds each required view in
 * source, checks its type with castView and assigns it to the matching public field on the
 * fragment. unbind clears the target reference first and then nulls every field, so a repeated
 * call throws.
 */
package cool.welearn.xsz.widget.ct;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class CtPreviewFragment_ViewBinding implements Unbinder {
  public CtPreviewFragment target;

  public CtPreviewFragment_ViewBinding(CtPreviewFragment target, View source) {
    this.target = target;

    // castView fails, using the description string, if the view under this id is not an ImageView.
    target.mWidgetBg = Utils.castView(
        Utils.findRequiredView(source, R.id.widgetBg, "field 'mWidgetBg'"), R.id.widgetBg, "field 'mWidgetBg'", ImageView.class);
    target.mlvCourseRemind = Utils.castView(
        Utils.findRequiredView(source, R.id.lvContent, "field 'mlvCourseRemind'"), R.id.lvContent, "field 'mlvCourseRemind'", ListView.class);
    target.mTvWeekHint = Utils.castView(
        Utils.findRequiredView(source, R.id.weekHint, "field 'mTvWeekHint'"), R.id.weekHint, "field 'mTvWeekHint'", TextView.class);
    target.mTvDateWeekdayHint = Utils.castView(
        Utils.findRequiredView(source, R.id.dateWeekdayHint, "field 'mTvDateWeekdayHint'"), R.id.dateWeekdayHint, "field 'mTvDateWeekdayHint'", TextView.class);
    target.mTvPageHint = Utils.castView(
        Utils.findRequiredView(source, R.id.pageHint, "field 'mTvPageHint'"), R.id.pageHint, "field 'mTvPageHint'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for the field clearing below after this.target
    // is nulled.
    CtPreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWidgetBg = null;
    target.mlvCourseRemind = null;
    target.mTvWeekHint = null;
    target.mTvDateWeekdayHint = null;
    target.mTvPageHint = null;
  }
}
