/*
 * Wires PhoneConfigActivity to its inflated layout: the constructor fills the description TextView
 * and gives three buttons debouncing click listeners that all forward to the activity's single
 * onClick, which branches on the view id. The button views are kept in fields so that unbind can
 * detach their listeners. Binding is one-shot, and a second unbind throws.
 */
package cool.welearn.xsz.widget.rule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class PhoneConfigActivity_ViewBinding implements Unbinder {
  public PhoneConfigActivity target;

  public View viewGrantPrivilege;

  public View viewEditGuiInfo;

  public View viewBtnSubmit;

  public PhoneConfigActivity_ViewBinding(final PhoneConfigActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not a TextView.
    target.mTvPrivilegeDesc = Utils.castView(Utils.findRequiredView(source, R.id.privilegeDesc, "field 'mTvPrivilegeDesc'"), R.id.privilegeDesc, "field 'mTvPrivilegeDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grantPrivilege, "method 'onClick'");
    viewGrantPrivilege = view;
    // Debouncing drops a second click that arrives soon after the first, so a double tap cannot
    // start the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editGuiInfo, "method 'onClick'");
    viewEditGuiInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneConfigActivity target = this.target;
    // Clearing target first makes a repeat call fail here rather than touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrivilegeDesc = null;

    // Listeners are removed so the views no longer hold a reference back to the activity through
    // the anonymous classes.
    viewGrantPrivilege.setOnClickListener(null);
    viewGrantPrivilege = null;
    viewEditGuiInfo.setOnClickListener(null);
    viewEditGuiInfo = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
