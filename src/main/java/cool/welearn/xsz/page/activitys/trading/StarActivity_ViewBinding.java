/*
 * Binds StarActivity's two buttons: each required view gets a debounced listener that forwards
 * taps to onViewClicked. unbind detaches both listeners once and throws if called again. The
 * activity has no bound fields, so only the listener holders are kept.
 */
package cool.welearn.xsz.page.activitys.trading;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class StarActivity_ViewBinding implements Unbinder {
  public StarActivity target;

  public View tvLeftView;

  public View tvRightView;

  public StarActivity_ViewBinding(final StarActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails at this point if tv_left is missing or is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    TextView tvLeft = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    TextView tvRight = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // This guard reads the field directly instead of copying it to a local first, since there are
    // no activity fields to clear afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
