/*
 * Connects a TradingCenterSheet to its layout. The question and cancel views must exist and be
 * TextViews; each is kept and routes its clicks to the sheet's onViewClicked. unbind clears both
 * listeners and references, and only one call is allowed.
 */
package cool.welearn.xsz.component.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class TradingCenterSheet_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a later unbind detects that null.
   */
  public TradingCenterSheet target;

  public View questionView;

  public View cancelView;

  public TradingCenterSheet_ViewBinding(TradingCenterSheet target, View source) {
    this.target = target;

    View view;
    // Throws during construction if source has no view with this id.
    view = Utils.findRequiredView(source,  R.id.question, "field 'question' and method 'onViewClicked'");
    // A type assertion only; the cast value is discarded.
    Utils.castView(view,  R.id.question, "field 'question'", TextView.class);
    questionView = view;
    // Debouncing prevents a double tap from opening QuestionTypeActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,  R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    Utils.castView(view,  R.id.cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TradingCenterSheet target = this.target;
    // A second unbind throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener releases the captured sheet from the view.
    questionView.setOnClickListener(null);
    questionView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
