/*
 * Attaches a MyRemindBtmSheet to its layout. The add-remind, notification and cancel views must
 * exist and be TextViews. Each one is stored and forwards its clicks to the sheet's onViewClicked.
 * unbind detaches the listeners and clears the fields, and only one call is allowed.
 */
package cool.welearn.xsz.component.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class MyRemindBtmSheet_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are gone.
   */
  public MyRemindBtmSheet target;

  public View addRemindView;

  public View setNotificationView;

  public View cancelView;

  public MyRemindBtmSheet_ViewBinding(MyRemindBtmSheet target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, during construction, instead of failing silently on click.
    view = Utils.findRequiredView(source,  R.id.addRemind, "field 'mAddRemind' and method 'onViewClicked'");
    // Verifies the TextView type and throws on a mismatch; the cast value itself is dropped.
    Utils.castView(view,  R.id.addRemind, "field 'mAddRemind'", TextView.class);
    addRemindView = view;
    // The debounced listener ignores rapid repeat taps, so a double tap cannot open
    // AddRemindActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler distinguishes the three views by v.getId().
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
    MyRemindBtmSheet target = this.target;
    // unbind is not repeatable and throws on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener removes the reference to the sheet that the anonymous listener
    // captured.
    addRemindView.setOnClickListener(null);
    addRemindView = null;
    setNotificationView.setOnClickListener(null);
    setNotificationView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
