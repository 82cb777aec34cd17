/*
 * Connects an ImportSelecterView to its inflated views. Each required view is looked up by
 * resource id and type-checked, and the address field, both radio buttons and the radio group are
 * stored into the dialog. Clicks on the close icon and the set button reach onViewClicked through
 * debouncing listeners. The title, address label and mode label views are only checked, not
 * stored. A missing or mistyped view throws with the field named. unbind nulls the four stored
 * references and detaches both click listeners, and a second call throws.
 */
package cool.welearn.xsz.page.activitys.ct.frameview;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class ImportSelecterView_ViewBinding implements Unbinder {
  public ImportSelecterView target;

  public View viewImgClose;

  public View viewBtSet;

  public ImportSelecterView_ViewBinding(final ImportSelecterView target, View source) {
    this.target = target;

    View view;
    Utils.castView(Utils.findRequiredView(source, R.id.tipTitle, "field 'mTipTitle'"), R.id.tipTitle, "field 'mTipTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'mImgClose' and method 'onViewClicked'");
    Utils.castView(view, R.id.imgClose, "field 'mImgClose'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    Utils.castView(Utils.findRequiredView(source, R.id.textTitleUrl, "field 'mTextTitleUrl'"), R.id.textTitleUrl, "field 'mTextTitleUrl'", TextView.class);
    // onCreate writes the url into this field and onViewClicked reads it back, so it must be bound
    // before either of them runs.
    target.mTextContentUrl = Utils.castView(Utils.findRequiredView(source, R.id.textContentUrl, "field 'mTextContentUrl'"), R.id.textContentUrl, "field 'mTextContentUrl'", EditText.class);
    Utils.castView(Utils.findRequiredView(source, R.id.importType, "field 'mImportType'"), R.id.importType, "field 'mImportType'", TextView.class);
    target.mRbClient = Utils.castView(Utils.findRequiredView(source, R.id.rbClient, "field 'mRbClient'"), R.id.rbClient, "field 'mRbClient'", RadioButton.class);
    target.mRbServer = Utils.castView(Utils.findRequiredView(source, R.id.rbServer, "field 'mRbServer'"), R.id.rbServer, "field 'mRbServer'", RadioButton.class);
    // The radio group is stored so that onCreate can attach its check-change listener.
    target.mRadioGroup = Utils.castView(Utils.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'"), R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btSet, "field 'mBtSet' and method 'onViewClicked'");
    Utils.castView(view, R.id.btSet, "field 'mBtSet'", Button.class);
    viewBtSet = view;
    // Debouncing ignores a repeat tap that arrives before the first is handled, so one press gives
    // one onConfirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImportSelecterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's view fields read as null; touching them in onCreate or
    // onViewClicked would fail.
    target.mTextContentUrl = null;
    target.mRbClient = null;
    target.mRbServer = null;
    target.mRadioGroup = null;

    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewBtSet.setOnClickListener(null);
    viewBtSet = null;
  }
}
