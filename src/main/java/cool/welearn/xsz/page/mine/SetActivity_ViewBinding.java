/*
 * Binds SetActivity to its layout. The title bar is only assigned to a field. Each of the five
 * clickable views, four rows and the switch, is looked up once, cast into its activity field,
 * stored in a binding field and given a debouncing listener that forwards to onViewClicked. unbind
 * nulls the activity fields, then detaches and drops each listener in the order they were
 * attached.
 */
package cool.welearn.xsz.page.mine;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.ActionListRow;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set for the lifetime of the binding; unbind nulls it and uses the null value to reject a
   * repeat call.
   */
  public SetActivity target;

  public View hivAccountSecurityView;

  public View darkModeSwitchView;

  public View hivCheckVersionView;

  public View termsView;

  public View privacyView;

  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // One local is reused for each clickable view, so a single instance serves as the activity
    // field, the stored binding field and the listener host.
    View view;
    // The description names both the field and the method, so a missing id reports both of its
    // uses.
    view = Utils.findRequiredView(source, R.id.hivAccountSecurity, "field 'mHivAccountSecurity' and method 'onViewClicked'");
    // castView throws with the quoted description if the view is not the expected class, for
    // example if darkModeSwitch were no longer a Switch.
    target.mHivAccountSecurity = Utils.castView(view, R.id.hivAccountSecurity, "field 'mHivAccountSecurity'", ActionListRow.class);
    hivAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.darkModeSwitch, "field 'mDarkModeSwitch' and method 'onViewClicked'");
    target.mDarkModeSwitch = Utils.castView(view, R.id.darkModeSwitch, "field 'mDarkModeSwitch'", Switch.class);
    darkModeSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hivCheckVersion, "field 'mHivCheckVersion' and method 'onViewClicked'");
    target.mHivCheckVersion = Utils.castView(view, R.id.hivCheckVersion, "field 'mHivCheckVersion'", ActionListRow.class);
    hivCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms, "field 'mHivTerms' and method 'onViewClicked'");
    target.mHivTerms = Utils.castView(view, R.id.terms, "field 'mHivTerms'", ActionListRow.class);
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "field 'mHivPrivasy' and method 'onViewClicked'");
    target.mHivPrivasy = Utils.castView(view, R.id.privacy, "field 'mHivPrivasy'", ActionListRow.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mHivAccountSecurity = null;
    target.mDarkModeSwitch = null;
    target.mHivCheckVersion = null;
    target.mHivTerms = null;
    target.mHivPrivasy = null;

    // Removing each listener drops the activity reference that the listener captured.
    hivAccountSecurityView.setOnClickListener(null);
    hivAccountSecurityView = null;
    darkModeSwitchView.setOnClickListener(null);
    darkModeSwitchView = null;
    hivCheckVersionView.setOnClickListener(null);
    hivCheckVersionView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
