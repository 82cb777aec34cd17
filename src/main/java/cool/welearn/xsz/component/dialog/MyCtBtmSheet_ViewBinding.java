/*
 * Binds a MyCtBtmSheet to its layout. The constructor requires the add, notification and cancel
 * views, checks that each is a TextView, stores it and routes its clicks to the sheet's
 * onViewClicked. unbind may be called only once; it clears all three listeners and references.
 */
package cool.welearn.xsz.component.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class MyCtBtmSheet_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public MyCtBtmSheet target;

  public View addCTView;

  public View setNotificationView;

  public View cancelView;

  public MyCtBtmSheet_ViewBinding(MyCtBtmSheet target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if source lacks this id, so the layout must contain all three ids.
    view = Utils.findRequiredView(source,  R.id.addCT, "field 'mAddCT' and method 'onViewClicked'");
    // Only a type check: a view of any other type throws here, and the returned cast is not used.
    Utils.castView(view,  R.id.addCT, "field 'mAddCT'", TextView.class);
    addCTView = view;
    // Debouncing stops a quick second tap from launching the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views call the same handler, which switches on the id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,  R.id.setNotification, "field 'mSetNotification' and method 'onViewClicked'");
    Utils.castView(view,  R.id.setNotification, "field 'mSetNotification'", TextView.class);
    setNotificationView = view;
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
    MyCtBtmSheet target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener captures the sheet, so clearing it lets the sheet be released independently of
    // the views.
    addCTView.setOnClickListener(null);
    addCTView = null;
    setNotificationView.setOnClickListener(null);
    setNotificationView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
