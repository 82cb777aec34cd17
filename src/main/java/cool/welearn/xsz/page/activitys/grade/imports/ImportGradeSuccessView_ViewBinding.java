/*
 * Connects ImportGradeSuccessView to views found by id under a root view. It stores the title text
 * field, and sends clicks on the close, importExption and btFillCt views to onViewClicked. unbind
 * clears the field and detaches those listeners.
 */
package cool.welearn.xsz.page.activitys.grade.imports;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import cool.welearn.xsz.R;

public class ImportGradeSuccessView_ViewBinding implements Unbinder {
  public ImportGradeSuccessView target;

  /**
   * The three clickable views are kept in fields so unbind can remove their listeners later.
   */
  public View viewImgClose;

  public View viewImportExption;

  public View viewBtFillCt;

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public ImportGradeSuccessView_ViewBinding(final ImportGradeSuccessView target, View source) {
    this.target = target;

    View view;
    target.mTipTitle = c_2.a(c_2.b(source, R.id.tipTitle, "field 'mTipTitle'"), R.id.tipTitle, "field 'mTipTitle'", TextView.class);
    view = c_2.b(source, R.id.imgClose, "field 'mImgClose' and method 'onViewClicked'");
    ImageView imgClose = c_2.a(view, R.id.imgClose, "field 'mImgClose'", ImageView.class);
    viewImgClose = view;
    // Every listener forwards the clicked view to onViewClicked, which picks the action by the
    // view's id.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    TextView textTip = c_2.a(c_2.b(source, R.id.textTip, "field 'mTextTip'"), R.id.textTip, "field 'mTextTip'", TextView.class);
    view = c_2.b(source, R.id.importExption, "field 'mImportExption' and method 'onViewClicked'");
    TextView importExption = c_2.a(view, R.id.importExption, "field 'mImportExption'", TextView.class);
    viewImportExption = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.b(source, R.id.btFillCt, "field 'mBtFillCt' and method 'onViewClicked'");
    Button btFillCt = c_2.a(view, R.id.btFillCt, "field 'mBtFillCt'", Button.class);
    viewBtFillCt = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImportGradeSuccessView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipTitle = null;

    // Removing the listeners stops the views from calling into the dialog after unbind, and the
    // fields are then cleared.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewImportExption.setOnClickListener(null);
    viewImportExption = null;
    viewBtFillCt.setOnClickListener(null);
    viewBtFillCt = null;
  }
}
