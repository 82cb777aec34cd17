/*
 * Adds click wiring for the sheet's three options on top of what BaseDialog_ViewBinding binds.
 * Each of importHands, importJw and cancel forwards to onClickView, which decides by view id.
 * unbind detaches these listeners and then lets the base class clear its own bindings.
 */
package cool.welearn.xsz.page.grade;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

public class MyGradeSheet_ViewBinding extends BaseDialog_ViewBinding {
  /**
   * Kept in its own field so that its null state guards against a second unbind without relying on
   * the base class's state.
   */
  public MyGradeSheet target19;

  public View view13;

  public View view15;

  public View view17;

  public MyGradeSheet_ViewBinding(final MyGradeSheet target, View source) {
    super(target, source);

    this.target19 = target;

    View view;
    view = Utils.findRequiredView(source, R.id.importHands, "method 'onClickView'");
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.importJw, "method 'onClickView'");
    view15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClickView'");
    view17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target19 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target19 = null;

    view13.setOnClickListener(null);
    view13 = null;
    view15.setOnClickListener(null);
    view15 = null;
    view17.setOnClickListener(null);
    view17 = null;

    // The base bindings are cleared only after this class's guard has passed, so a second unbind
    // throws above and never reaches the base class.
    super.unbind();
  }
}
