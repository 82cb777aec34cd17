/*
 * Binds the success dialog's title text and routes taps on the continue, check-grade and close
 * views to onClickView. Only the title becomes a dialog field. The three clickable views are kept
 * here just so unbind can take their listeners off, and the base binding is set up first and
 * released last.
 */
package cool.welearn.xsz.page.grade.imports;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

public class PrinoMexResultDialog_Success_ViewBinding extends BaseDialog_ViewBinding {
  public PrinoMexResultDialog_Success target;

  public View viewBtnContinueImport;

  public View viewBtnCheckGrade;

  public View viewImgClose;

  public PrinoMexResultDialog_Success_ViewBinding(PrinoMexResultDialog_Success target,
      View source) {
    super(target, source);

    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", TextView.class);
    View view;
    // Each lookup fails at once if the layout lacks the id, naming the method that needed it.
    view = Utils.findRequiredView(source, R.id.btnContinueImport, "method 'onClickView'");
    viewBtnContinueImport = view;
    // Debouncing keeps a quick double tap on check-grade from dismissing and calling the listener
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCheckGrade, "method 'onClickView'");
    viewBtnCheckGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'onClickView'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PrinoMexResultDialog_Success target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTxtTitle = null;

    viewBtnContinueImport.setOnClickListener(null);
    viewBtnContinueImport = null;
    viewBtnCheckGrade.setOnClickListener(null);
    viewBtnCheckGrade = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;

    super.unbind();
  }
}
