/*
 * Connects a HomeSheet to its layout. The constructor finds the add-course, add-remind and cancel
 * views under source, checks that each is a TextView, keeps it, and sends its clicks to the
 * sheet's onViewClicked. unbind undoes this once by detaching every listener and dropping the view
 * references.
 */
package cool.welearn.xsz.component.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class HomeSheet_ViewBinding implements Unbinder {
  /**
   * The sheet that receives the clicks. It is set to null by unbind, and a second unbind uses that
   * null to detect the repeat call.
   */
  public HomeSheet target;

  public View addCourseView;

  public View addRemindView;

  public View cancelView;

  public HomeSheet_ViewBinding(HomeSheet target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so a layout missing any of the
    // three ids fails when the binding is created, not later on a click.
    view = Utils.findRequiredView(source,  R.id.addCourse, "field 'mAddCourse' and method 'onViewClicked'");
    // The cast result is discarded; the call only checks that the view is a TextView and throws if
    // it is not.
    Utils.castView(view,  R.id.addCourse, "field 'mAddCourse'", TextView.class);
    addCourseView = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views share this one handler, and the sheet tells them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,  R.id.addRemind, "field 'mAddRemind' and method 'onViewClicked'");
    Utils.castView(view,  R.id.addRemind, "field 'mAddRemind'", TextView.class);
    addRemindView = view;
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
    HomeSheet target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners also drops the view's hold on the captured sheet, since each
    // anonymous listener references target.
    addCourseView.setOnClickListener(null);
    addCourseView = null;
    addRemindView.setOnClickListener(null);
    addRemindView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
