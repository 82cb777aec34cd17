/*
 * Wires an ImportCtFaildView to its inflated views. It looks up each required view by resource id,
 * checks its type, stores the tip text view into the dialog, and routes clicks on the close icon
 * and both buttons to onViewClicked. A lookup throws an exception naming the field if the layout
 * lacks the view or the view has another type. The three clicked views are kept so that unbind can
 * detach their listeners and clear the dialog's reference, and unbind may run only once.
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

public class ImportCtFaildView_ViewBinding implements Unbinder {
  public ImportCtFaildView target;

  public View viewImgClose;

  public View viewBtReImport;

  public View viewBtContactServer;

  public ImportCtFaildView_ViewBinding(final ImportCtFaildView target, View source) {
    this.target = target;

    View view;
    // The title is only checked for presence and type; the result is not stored on the dialog.
    Utils.castView(Utils.findRequiredView(source, R.id.tipTitle, "field 'mTipTitle'"), R.id.tipTitle, "field 'mTipTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'mImgClose' and method 'onViewClicked'");
    Utils.castView(view, R.id.imgClose, "field 'mImgClose'", ImageView.class);
    viewImgClose = view;
    // The debouncing listener ignores a repeat click that arrives before the first one is handled,
    // so one tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTextTip = Utils.castView(Utils.findRequiredView(source, R.id.textTip, "field 'mTextTip'"), R.id.textTip, "field 'mTextTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btReImport, "field 'mBtReImport' and method 'onViewClicked'");
    Utils.castView(view, R.id.btReImport, "field 'mBtReImport'", Button.class);
    viewBtReImport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btContactServer, "field 'mBtContactServer' and method 'onViewClicked'");
    Utils.castView(view, R.id.btContactServer, "field 'mBtContactServer'", Button.class);
    viewBtContactServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImportCtFaildView target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // cleaning up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTip = null;

    // Removing each listener drops its captured target, so the views no longer keep the dialog
    // reachable.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewBtReImport.setOnClickListener(null);
    viewBtReImport = null;
    viewBtContactServer.setOnClickListener(null);
    viewBtContactServer = null;
  }
}
