/*
 * Binds the punch preview's three views by id into the fragment's public fields, with castView
 * checking each view's type. unbind nulls the target first, so a second call throws, then clears
 * every field.
 */
package cool.welearn.xsz.widget.punch;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class PunchPreviewFragment_ViewBinding implements Unbinder {
  public PunchPreviewFragment target;

  public PunchPreviewFragment_ViewBinding(PunchPreviewFragment target, View source) {
    this.target = target;

    // findRequiredView throws, naming the field, if the layout lacks this id.
    target.mWidgetBg = Utils.castView(
        Utils.findRequiredView(source, R.id.widgetBg, "field 'mWidgetBg'"), R.id.widgetBg, "field 'mWidgetBg'", ImageView.class);
    target.mlvPunchSegment = Utils.castView(
        Utils.findRequiredView(source, R.id.lvContent, "field 'mlvPunchSegment'"), R.id.lvContent, "field 'mlvPunchSegment'", ListView.class);
    target.mTvBrief = Utils.castView(
        Utils.findRequiredView(source, R.id.brief, "field 'mTvBrief'"), R.id.brief, "field 'mTvBrief'", TextView.class);
  }

  @Override
  public void unbind() {
    PunchPreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWidgetBg = null;
    target.mlvPunchSegment = null;
    target.mTvBrief = null;
  }
}
