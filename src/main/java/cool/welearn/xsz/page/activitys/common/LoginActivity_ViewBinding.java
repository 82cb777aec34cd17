/*
 * Connects LoginActivity's fields and click handler to the inflated layout. The constructor looks
 * up each required view by id, casts it into the matching field, and for clickable views installs
 * a listener that forwards to onViewClicked. Those clickable views are also kept in this object's
 * own fields so unbind can detach their listeners later. unbind clears the activity's fields and
 * the listeners, and it may run only once per binding.
 */
package cool.welearn.xsz.page.activitys.common;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.CountdownView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * target becomes null once unbind has run, which is how a second unbind is detected.
   */
  public LoginActivity target;

  public View viewCountDown;

  public View viewBtLogin;

  public View viewWeChatLogin;

  public View viewPhoneLogin;

  public View viewBackImg;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and castView fails if the view
    // has another type, so a layout mismatch surfaces at bind time; the description string names
    // the field in that error.
    view = Utils.findRequiredView(source, R.id.countDown, "field 'mCountdownView' and method 'onViewClicked'");
    target.mCountdownView = Utils.castView(view, R.id.countDown, "field 'mCountdownView'", CountdownView.class);
    viewCountDown = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable it posts
    // after each click has run, on top of the one-second guard in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btLogin, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.btLogin, "field 'mLogin'", Button.class);
    viewBtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weChatLogin, "field 'mWeChatLogin' and method 'onViewClicked'");
    target.mWeChatLogin = Utils.castView(view, R.id.weChatLogin, "field 'mWeChatLogin'", Button.class);
    viewWeChatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler get no stored reference, since there is no listener to remove
    // later.
    target.mProtocol = Utils.castView(Utils.findRequiredView(source, R.id.textProtocol, "field 'mProtocol'"), R.id.textProtocol, "field 'mProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phoneLogin, "field 'mPhoneLogin' and method 'onViewClicked'");
    target.mPhoneLogin = Utils.castView(view, R.id.phoneLogin, "field 'mPhoneLogin'", TextView.class);
    viewPhoneLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEditTextPhone = Utils.castView(Utils.findRequiredView(source, R.id.editTextPhone, "field 'mEditTextPhone'"), R.id.editTextPhone, "field 'mEditTextPhone'", EditText.class);
    target.mEditTextOpt = Utils.castView(Utils.findRequiredView(source, R.id.editTextOpt, "field 'mEditTextOpt'"), R.id.editTextOpt, "field 'mEditTextOpt'", EditText.class);
    target.mCheckBox = Utils.castView(Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckBox'"), R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.backImg, "field 'mBackImg' and method 'onViewClicked'");
    // backImg is only checked for being an ImageView and no activity field receives it, so unbind
    // sets no field for it but still clears its listener through viewBackImg.
    Utils.castView(view, R.id.backImg, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPhoneLoginLayout = Utils.castView(Utils.findRequiredView(source, R.id.phoneLoginLayout, "field 'mPhoneLoginLayout'"), R.id.phoneLoginLayout, "field 'mPhoneLoginLayout'", LinearLayout.class);
    target.mLogoLayout = Utils.castView(Utils.findRequiredView(source, R.id.logoLayout, "field 'mLogoLayout'"), R.id.logoLayout, "field 'mLogoLayout'", LinearLayout.class);
    target.mBackLayout = Utils.castView(Utils.findRequiredView(source, R.id.backLayout, "field 'mBackLayout'"), R.id.backLayout, "field 'mBackLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target null and throws instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountdownView = null;
    target.mLogin = null;
    target.mWeChatLogin = null;
    target.mProtocol = null;
    target.mPhoneLogin = null;
    target.mEditTextPhone = null;
    target.mEditTextOpt = null;
    target.mCheckBox = null;
    target.mPhoneLoginLayout = null;
    target.mLogoLayout = null;
    target.mBackLayout = null;

    // Each anonymous listener holds target, so detaching them stops the views from keeping the
    // activity reachable.
    viewCountDown.setOnClickListener(null);
    viewCountDown = null;
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
    viewWeChatLogin.setOnClickListener(null);
    viewWeChatLogin = null;
    viewPhoneLogin.setOnClickListener(null);
    viewPhoneLogin = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
