/*
 * Connects an ImportCtSuccessView to its inflated views. Each required view is found by resource
 * id and type-checked, the title text view is stored into the dialog, and clicks on the close
 * icon, the exception text and the fill button all reach onViewClicked through debouncing
 * listeners. A view missing from the layout, or of the wrong type, raises an exception naming the
 * field. unbind clears the dialog's title reference and detaches the three click listeners, and it
 * throws if called a second time.
 */
package cool.welearn.xsz.page.activitys.ct.frameview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class ImportCtSuccessView_ViewBinding implements Unbinder {
  public ImportCtSuccessView target;

  public View viewImgClose;

  public View viewImportExption;

  public View viewBtFillCt;

  public ImportCtSuccessView_ViewBinding(final ImportCtSuccessView target, View source) {
    this.target = target;

    View view;
    // Only the title is kept on the dialog, because onCreate writes the course count into it.
    target.mTipTitle = Utils.castView(Utils.findRequiredView(source, R.id.tipTitle, "field 'mTipTitle'"), R.id.tipTitle, "field 'mTipTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'mImgClose' and method 'onViewClicked'");
    Utils.castView(view, R.id.imgClose, "field 'mImgClose'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tip text is checked for presence and type but not stored.
    Utils.castView(Utils.findRequiredView(source, R.id.textTip, "field 'mTextTip'"), R.id.textTip, "field 'mTextTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.importExption, "field 'mImportExption' and method 'onViewClicked'");
    // The exception entry is checked as a TextView rather than a Button, yet it receives clicks
    // like the buttons.
    Utils.castView(view, R.id.importExption, "field 'mImportExption'", TextView.class);
    viewImportExption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btFillCt, "field 'mBtFillCt' and method 'onViewClicked'");
    Utils.castView(view, R.id.btFillCt, "field 'mBtFillCt'", Button.class);
    viewBtFillCt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImportCtSuccessView target = this.target;
    // A null target means unbind already ran, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipTitle = null;

    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewImportExption.setOnClickListener(null);
    viewImportExption = null;
    viewBtFillCt.setOnClickListener(null);
    viewBtFillCt = null;
  }
}
