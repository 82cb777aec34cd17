/*
 * Connects PrivacyDeclareActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each required view in source and casts it into the matching field. Both
 * buttons also get a debouncing listener that calls onViewClicked. unbind reverses this once,
 * nulling the fields and removing the listeners.
 */
package cool.welearn.xsz.page.common;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class PrivacyDeclareActivity_ViewBinding implements Unbinder {
  public PrivacyDeclareActivity target;

  /**
   * The two buttons are kept here so unbind can detach their listeners after the activity's fields
   * are cleared.
   */
  public View refuseView;
  public View agreeView;

  public PrivacyDeclareActivity_ViewBinding(PrivacyDeclareActivity target, View source) {
    this.target = target;

    // The description text names the field in the error raised when the id is missing from the
    // layout or has the wrong view type.
    target.mPermissions = Utils.castView(Utils.findRequiredView(source, R.id.permissions, "field 'mPermissions'"), R.id.permissions, "field 'mPermissions'", TextView.class);
    target.mPrivacy = Utils.castView(Utils.findRequiredView(source, R.id.privacy, "field 'mPrivacy'"), R.id.privacy, "field 'mPrivacy'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btRefuse, "field 'mBtRefuse' and method 'onViewClicked'");
    target.mBtRefuse = Utils.castView(view, R.id.btRefuse, "field 'mBtRefuse'", Button.class);
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btAgree, "field 'mBtAgree' and method 'onViewClicked'");
    target.mBtAgree = Utils.castView(view, R.id.btAgree, "field 'mBtAgree'", Button.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyDeclareActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.mPermissions = null;
    target.mPrivacy = null;
    target.mBtRefuse = null;
    target.mBtAgree = null;

    refuseView.setOnClickListener(null);
    refuseView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
