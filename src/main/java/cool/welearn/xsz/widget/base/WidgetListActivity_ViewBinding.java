/*
 * Wires the ten buttons of the widget list layout to WidgetListActivity.onViewClicked, each
 * through a debouncing listener. The constructor finds every view by id and keeps it in a field so
 * that unbind can later detach the listener and drop the reference. unbind must run at most once,
 * because a second call finds target cleared and throws.
 */
package cool.welearn.xsz.widget.base;

import android.view.View;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WidgetListActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives clicks; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  public WidgetListActivity target;

  /**
   * Each view field below is kept only so unbind can remove its listener; the click itself is
   * routed by view id inside onViewClicked.
   */
  public View navBackView;

  public View friendGroupAddView;

  public View friendSingleAddView;

  public View friendSingleConfigView;

  public View ctAddView;

  public View ctConfigView;

  public View phoneAddView;

  public View phoneConfigView;

  public View punchAddView;

  public View punchConfigView;

  /**
   * Binds the ids in a fixed order. All ten listeners call the same method, which tells the
   * buttons apart by view.getId().
   */
  public WidgetListActivity_ViewBinding(final WidgetListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id and names the method in its message, so
    // a missing button fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.navBack, "method 'onViewClicked'");
    navBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friendGroupAdd, "method 'onViewClicked'");
    friendGroupAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friendSingleAdd, "method 'onViewClicked'");
    friendSingleAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friendSingleConfig, "method 'onViewClicked'");
    friendSingleConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctAdd, "method 'onViewClicked'");
    ctAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctConfig, "method 'onViewClicked'");
    ctConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneAdd, "method 'onViewClicked'");
    phoneAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneConfig, "method 'onViewClicked'");
    phoneConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.punchAdd, "method 'onViewClicked'");
    punchAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.punchConfig, "method 'onViewClicked'");
    punchConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first means this check fails on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops a late click from calling into the activity captured by the
    // anonymous listener.
    navBackView.setOnClickListener(null);
    navBackView = null;
    friendGroupAddView.setOnClickListener(null);
    friendGroupAddView = null;
    friendSingleAddView.setOnClickListener(null);
    friendSingleAddView = null;
    friendSingleConfigView.setOnClickListener(null);
    friendSingleConfigView = null;
    ctAddView.setOnClickListener(null);
    ctAddView = null;
    ctConfigView.setOnClickListener(null);
    ctConfigView = null;
    phoneAddView.setOnClickListener(null);
    phoneAddView = null;
    phoneConfigView.setOnClickListener(null);
    phoneConfigView = null;
    punchAddView.setOnClickListener(null);
    punchAddView = null;
    punchConfigView.setOnClickListener(null);
    punchConfigView = null;
  }
}
