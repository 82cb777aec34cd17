/*
 * Binding for MyCtBtmSheet that builds on the base dialog binding. The superclass constructor runs
 * first with the same target and source, then this constructor binds the three text buttons and
 * sends their clicks to onViewClicked through debouncing listeners. unbind clears this class's
 * fields and listeners and then hands over to the base unbind.
 */
package cool.welearn.xsz.page.ct.base;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

public class MyCtBtmSheet_ViewBinding extends BaseDialog_ViewBinding {
  public MyCtBtmSheet target;

  public View addCtView;

  public View setNotificationView;

  public View cancelView;

  public MyCtBtmSheet_ViewBinding(MyCtBtmSheet target, View source) {
    super(target, source);

    // unbind uses this field, while the listeners capture the constructor parameter.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addCT, "field 'mAddCT' and method 'onViewClicked'");
    target.mAddCT = Utils.castView(view, R.id.addCT, "field 'mAddCT'", TextView.class);
    addCtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setNotification, "field 'mSetNotification' and method 'onViewClicked'");
    target.mSetNotification = Utils.castView(view, R.id.setNotification, "field 'mSetNotification'", TextView.class);
    setNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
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
    // The null check makes a second unbind fail before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddCT = null;
    target.mSetNotification = null;
    target.mCancel = null;

    addCtView.setOnClickListener(null);
    addCtView = null;
    setNotificationView.setOnClickListener(null);
    setNotificationView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    // The base bindings are released last, after this subclass's views are cleared.
    super.unbind();
  }
}
