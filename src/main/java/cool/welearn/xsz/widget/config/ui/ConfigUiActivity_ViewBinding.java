/*
 * Wires the save button of ConfigUiActivity. The constructor finds btnSaveConfig, keeps the view
 * and attaches a debounced listener that forwards clicks to the activity's onClick. unbind removes
 * that listener and throws if called a second time.
 */
package cool.welearn.xsz.widget.config.ui;

import android.view.View;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfigUiActivity_ViewBinding implements Unbinder {
  public ConfigUiActivity target;

  public View viewSaveConfig;

  public ConfigUiActivity_ViewBinding(final ConfigUiActivity target, View source) {
    this.target = target;

    View view;
    // The button must exist in the layout, or findRequiredView fails.
    view = Utils.findRequiredView(source, R.id.btnSaveConfig, "method 'onClick'");
    viewSaveConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ConfigUiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSaveConfig.setOnClickListener(null);
    viewSaveConfig = null;
  }
}
