/*
 * Routes taps on the sheet's import option and cancel views to onClickView, with no view fields on
 * the sheet itself. The views are kept only so unbind can remove their listeners before passing on
 * to the base binding's unbind.
 */
package cool.welearn.xsz.page.grade.imports;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

public class PrinoMexSheet_ViewBinding extends BaseDialog_ViewBinding {
  public PrinoMexSheet target;

  public View viewImportOption;

  public View viewCancel;

  public PrinoMexSheet_ViewBinding(PrinoMexSheet target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.importOption, "method 'onClickView'");
    viewImportOption = view;
    // The debouncing listener ignores a tap that arrives right after another, so a quick double
    // tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClickView'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    viewImportOption.setOnClickListener(null);
    viewImportOption = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    super.unbind();
  }
}
