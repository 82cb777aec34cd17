/*
 * Connects an ImportTipsView to its inflated views. The title, picture and tip text are looked up
 * by resource id, type-checked and stored into the dialog. Clicks on the close icon, the picture
 * and the more-help button reach onViewClicked through debouncing listeners. A missing or mistyped
 * view throws with the field named. unbind nulls the three stored references and removes the three
 * click listeners, and it throws if the bindings were already cleared.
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

public class ImportTipsView_ViewBinding implements Unbinder {
  public ImportTipsView target;

  public View viewImgClose;

  public View viewTipImg;

  public View viewBtMoreHelp;

  public ImportTipsView_ViewBinding(final ImportTipsView target, View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, R.id.tipImg, "field 'mTipImg' and method 'onViewClicked'");
    // The picture is both stored and clickable, because onCreate toggles its visibility and a tap
    // opens the preview.
    target.mTipImg = Utils.castView(view, R.id.tipImg, "field 'mTipImg'", ImageView.class);
    viewTipImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTextTip = Utils.castView(Utils.findRequiredView(source, R.id.textTip, "field 'mTextTip'"), R.id.textTip, "field 'mTextTip'", TextView.class);
    // The help button is wired only for clicks; the dialog keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btMoreHelp, "field 'mBtMoreHelp' and method 'onViewClicked'");
    Utils.castView(view, R.id.btMoreHelp, "field 'mBtMoreHelp'", Button.class);
    viewBtMoreHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImportTipsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once instead of running the cleanup
    // twice.
    this.target = null;

    target.mTipTitle = null;
    target.mTipImg = null;
    target.mTextTip = null;

    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewTipImg.setOnClickListener(null);
    viewTipImg = null;
    viewBtMoreHelp.setOnClickListener(null);
    viewBtMoreHelp = null;
  }
}
