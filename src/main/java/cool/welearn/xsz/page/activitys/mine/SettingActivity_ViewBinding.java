/*
 * Binds SettingActivity's four setting rows and its title bar from the inflated layout and sends
 * clicks on all four rows to onViewClicked. Only the check-version row is stored on the activity,
 * as mHivCheckVersion. The account security, terms and privacy rows are reachable only through
 * this binder's view fields, which exist so unbind can remove each click listener and drop the
 * view references. findRequiredView makes every id mandatory in the layout and throws when one is
 * missing.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.HorizontalItemView;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View accountSecurityView;

  public View checkVersionView;

  public View termsView;

  public View privacyView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    TitleBar titleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    View view;
    HorizontalItemView accountSecurityItem = Utils.castView(view = Utils.findRequiredView(source, R.id.hivAccountSecurity, "field 'mHivAccountSecurity' and method 'onViewClicked'"), R.id.hivAccountSecurity, "field 'mHivAccountSecurity'", HorizontalItemView.class);
    accountSecurityView = view;
    // The debouncing listener ignores further taps until the first has been handled, so a quick
    // double tap opens one screen or sends one version request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the only lookup whose result is assigned to the activity, since SettingActivity
    // declares a bound field for this row alone.
    target.mHivCheckVersion = Utils.castView(view = Utils.findRequiredView(source, R.id.hivCheckVersion, "field 'mHivCheckVersion' and method 'onViewClicked'"), R.id.hivCheckVersion, "field 'mHivCheckVersion'", HorizontalItemView.class);
    checkVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    HorizontalItemView termsItem = Utils.castView(view = Utils.findRequiredView(source, R.id.terms, "field 'mHivTerms' and method 'onViewClicked'"), R.id.terms, "field 'mHivTerms'", HorizontalItemView.class);
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    HorizontalItemView privacyItem = Utils.castView(view = Utils.findRequiredView(source, R.id.privacy, "field 'mHivPrivasy' and method 'onViewClicked'"), R.id.privacy, "field 'mHivPrivasy'", HorizontalItemView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Nulling target before clearing anything makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mHivCheckVersion is the only binding held on the activity, so it is the only activity field
    // reset here.
    target.mHivCheckVersion = null;

    // Each listener holds a reference to the activity, and removing it releases that reference.
    accountSecurityView.setOnClickListener(null);
    accountSecurityView = null;
    checkVersionView.setOnClickListener(null);
    checkVersionView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
