/*
 * Adds CtDetailSheet's four button clicks on top of what BaseDialog_ViewBinding binds. Each button
 * gets a debouncing listener that calls onClickView. Each view is kept so unbind can remove its
 * listener before handing over to the base unbind.
 */
package cool.welearn.xsz.page.ct.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

public class CtDetailSheet_ViewBinding extends BaseDialog_ViewBinding {
  public CtDetailSheet target;

  public View editCtView;

  public View delCtView;

  public View shareCtView;

  public View cancelView;

  public CtDetailSheet_ViewBinding(final CtDetailSheet target, View source) {
    // The base binding runs first, so the base dialog's bindings are in place before these
    // listeners are added.
    super(target, source);

    // This subclass keeps its own target only for the already-cleared check in unbind; the
    // listeners use the final parameter.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.editCt, "method 'onClickView'");
    editCtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.delCt, "method 'onClickView'");
    delCtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareCt, "method 'onClickView'");
    shareCtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClickView'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing it first makes a second unbind throw here, before the view fields, already nulled,
    // are touched.
    target = null;

    editCtView.setOnClickListener(null);
    editCtView = null;
    delCtView.setOnClickListener(null);
    delCtView = null;
    shareCtView.setOnClickListener(null);
    shareCtView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    // The base unbind runs last, after this class's listeners are removed.
    super.unbind();
  }
}
