/*
 * Connects SetWeekendFragment to its inflated layout. The constructor looks up six tick images by
 * id and assigns them into the fragment's fields, then attaches click listeners to the three
 * option rows, each forwarding to onViewClick. The row views are kept in fields so unbind can
 * detach their listeners later. unbind clears the fragment's fields and the listeners, and it may
 * be called only once per binding.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class SetWeekendFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public SetWeekendFragment target;

  public View weekendStandardView;

  public View weekendCompactView;

  public View weekendHideView;

  public SetWeekendFragment_ViewBinding(final SetWeekendFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and castView throws when the
    // view is not an ImageView. The quoted string names the field in those error messages.
    target.mWeekendStandardUncheck = Utils.castView(Utils.findRequiredView(source, R.id.weekend_standard_uncheck, "field 'mWeekendStandardUncheck'"), R.id.weekend_standard_uncheck, "field 'mWeekendStandardUncheck'", ImageView.class);
    target.mWeekendStandardCheck = Utils.castView(Utils.findRequiredView(source, R.id.weekend_standard_check, "field 'mWeekendStandardCheck'"), R.id.weekend_standard_check, "field 'mWeekendStandardCheck'", ImageView.class);
    target.mWeekendCompactUncheck = Utils.castView(Utils.findRequiredView(source, R.id.weekend_compact_uncheck, "field 'mWeekendCompactUncheck'"), R.id.weekend_compact_uncheck, "field 'mWeekendCompactUncheck'", ImageView.class);
    target.mWeekendCompactCheck = Utils.castView(Utils.findRequiredView(source, R.id.weekend_compact_check, "field 'mWeekendCompactCheck'"), R.id.weekend_compact_check, "field 'mWeekendCompactCheck'", ImageView.class);
    target.mWeekendHideUncheck = Utils.castView(Utils.findRequiredView(source, R.id.weekend_hide_uncheck, "field 'mWeekendHideUncheck'"), R.id.weekend_hide_uncheck, "field 'mWeekendHideUncheck'", ImageView.class);
    target.mWeekendHideCheck = Utils.castView(Utils.findRequiredView(source, R.id.weekend_hide_check, "field 'mWeekendHideCheck'"), R.id.weekend_hide_check, "field 'mWeekendHideCheck'", ImageView.class);
    // The rows use the same lookup, but the description names the handler method. All three rows
    // share that handler, which tells them apart by switching on the view id.
    view = Utils.findRequiredView(source, R.id.weekend_standard, "method 'onViewClick'");
    weekendStandardView = view;
    // The click goes through a ThrottledClickListener, and the fragment receives it only through
    // onThrottledClick.
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weekend_compact, "method 'onViewClick'");
    weekendCompactView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weekend_hide, "method 'onViewClick'");
    weekendHideView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetWeekendFragment target = this.target;
    // A second unbind fails here with a clear message instead of failing later on the
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeekendStandardUncheck = null;
    target.mWeekendStandardCheck = null;
    target.mWeekendCompactUncheck = null;
    target.mWeekendCompactCheck = null;
    target.mWeekendHideUncheck = null;
    target.mWeekendHideCheck = null;

    // Each listener is removed before the reference is dropped, so the rows no longer hold the
    // anonymous listeners that capture target.
    weekendStandardView.setOnClickListener(null);
    weekendStandardView = null;
    weekendCompactView.setOnClickListener(null);
    weekendCompactView = null;
    weekendHideView.setOnClickListener(null);
    weekendHideView = null;
  }
}
