/*
 * Connects the config activity's two clickable views to its onClick method. The constructor finds
 * each required view in source, keeps a reference to it and attaches a debouncing listener that
 * forwards the click. unbind may run once; it detaches both listeners and drops the references.
 */
package cool.welearn.xsz.widget.ct;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class CtConfigActivity_ViewBinding implements Unbinder {
  public CtConfigActivity target;

  public View viewEditGuiInfo;

  public View viewBtnSubmit;

  public CtConfigActivity_ViewBinding(final CtConfigActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the string describes the binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.editGuiInfo, ("method 'onClick'"));
    viewEditGuiInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, ("method 'onClick'"));
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewEditGuiInfo.setOnClickListener(null);
    viewEditGuiInfo = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
