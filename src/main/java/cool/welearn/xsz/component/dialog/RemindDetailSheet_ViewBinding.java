/*
 * Binds four views of a RemindDetailSheet: edit, delete, share and cancel. Each view gets a
 * listener that passes its id to the sheet's Listener, if one is set, and then dismisses the
 * sheet. These clicks do not go through a method on the sheet, and the views' types are not
 * checked. unbind detaches all four listeners once.
 */
package cool.welearn.xsz.component.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class RemindDetailSheet_ViewBinding implements Unbinder {
  /**
   * The sheet whose listener and dismiss the click handlers use; it is nulled by unbind.
   */
  public RemindDetailSheet target;

  public View editRemindView;

  public View delRemindView;

  public View shareRemindView;

  public View cancelView;

  public RemindDetailSheet_ViewBinding(RemindDetailSheet target, View source) {
    this.target = target;

    View view;
    // This only requires the view to exist. No cast check follows, so any View type is accepted.
    view = Utils.findRequiredView(source,  R.id.editRemind, "method 'onViewClicked'");
    editRemindView = view;
    // The debounced listener keeps a double tap from reporting the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener is read at click time, so one set after binding still receives taps. With
        // none set, a tap only closes the sheet.
        RemindDetailSheet.Listener listener = target.listener;
        if (listener != null) {
          listener.onActionSelected(v.getId());
        }
        // Dismisses after the callback returns, so the listener runs while the sheet is still
        // showing.
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source,  R.id.delRemind, "method 'onViewClicked'");
    delRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        RemindDetailSheet.Listener listener = target.listener;
        if (listener != null) {
          listener.onActionSelected(v.getId());
        }
        // Same order as edit: report the id, then close the sheet.
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source,  R.id.shareRemind, "method 'onViewClicked'");
    shareRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        RemindDetailSheet.Listener listener = target.listener;
        if (listener != null) {
          listener.onActionSelected(v.getId());
        }
        // Share also closes the sheet after reporting its id.
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source,  R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Cancel goes through the listener too, so the listener sees R.id.cancel and must handle
        // or ignore it.
        RemindDetailSheet.Listener listener = target.listener;
        if (listener != null) {
          listener.onActionSelected(v.getId());
        }
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is checked directly; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener releases the sheet captured by the anonymous handler.
    editRemindView.setOnClickListener(null);
    editRemindView = null;
    delRemindView.setOnClickListener(null);
    delRemindView = null;
    shareRemindView.setOnClickListener(null);
    shareRemindView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
