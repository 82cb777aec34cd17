/*
 * Binds the failure dialog's tips text and two buttons to its fields, and routes taps on those
 * buttons and on the close icon to onClickView. The base binding runs first through super. Unbind
 * works in reverse: it clears this class's fields and listeners, then the base binding.
 */
package cool.welearn.xsz.page.grade.imports;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

public class PrinoMexResultDialog_Fail_ViewBinding extends BaseDialog_ViewBinding {
  public PrinoMexResultDialog_Fail target;

  public View viewBtnReImport;

  public View viewBtnContactCS;

  public View viewImgClose;

  public PrinoMexResultDialog_Fail_ViewBinding(PrinoMexResultDialog_Fail target, View source) {
    super(target, source);

    this.target = target;

    target.mTxtTips = Utils.findRequiredViewAsType(source, R.id.txtTips, "field 'mTxtTips'", TextView.class);
    // Each button is looked up, cast and kept in a field, and the kept view lets unbind remove its
    // listener later.
    View view;
    view = Utils.findRequiredView(source, R.id.btnReImport, "field 'mBtnReImport' and method 'onClickView'");
    target.mBtnReImport = Utils.castView(view, R.id.btnReImport, "field 'mBtnReImport'", Button.class);
    viewBtnReImport = view;
    // The debouncing listener ignores a tap that comes right after another, so a double tap does
    // not dismiss and call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContactCS, "field 'mBtnContactCS' and method 'onClickView'");
    target.mBtnContactCS = Utils.castView(view, R.id.btnContactCS, "field 'mBtnContactCS'", Button.class);
    viewBtnContactCS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    // The close icon has no field in the dialog, only the click handler, so just its view is kept
    // here.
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
    PrinoMexResultDialog_Fail target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTxtTips = null;
    target.mBtnReImport = null;
    target.mBtnContactCS = null;

    // Clearing the listeners stops the views from holding the dialog through the anonymous
    // listeners.
    viewBtnReImport.setOnClickListener(null);
    viewBtnReImport = null;
    viewBtnContactCS.setOnClickListener(null);
    viewBtnContactCS = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;

    super.unbind();
  }
}
