/*
 * Binds LoginActivity's twelve view fields by id and sends clicks on six of them to onViewClicked
 * through debouncing listeners: the countdown, the phone login button, the WeChat button, the
 * phone-login text, the checkbox and the back image. Those six views are also kept in this
 * object's fields, so unbind can detach their listeners. The other six, the agreement text, the
 * two input fields and the three layouts, are only assigned.
 */
package cool.welearn.xsz.page.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.CountdownView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null target marks the bindings as already cleared.
   */
  public LoginActivity target;

  /**
   * Held only so unbind can remove its click listener; the same holds for the other view fields
   * below.
   */
  public View viewCountDown;

  public View viewLogin;

  public View viewWeChatLogin;

  public View viewPhoneLogin;

  public View viewCheckBox;

  public View viewBackImg;

  /**
   * findRequiredView fails when an id is absent from source, naming the quoted field and method in
   * the message. castView then checks the widget class, so changing a widget type in the layout
   * fails here rather than at first use. Each clickable view is bound in two steps: the field is
   * assigned first, then the view is stored and given its listener.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.countDown, "field 'mCountdownView' and method 'onViewClicked'");
    target.mCountdownView = Utils.castView(view, R.id.countDown, "field 'mCountdownView'", CountdownView.class);
    viewCountDown = view;
    // The debouncing listener ignores repeated clicks arriving in quick succession, so a double
    // tap does not send two code requests or two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btLogin, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.btLogin, "field 'mLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.weChatLogin, "field 'mWeChatLogin' and method 'onViewClicked'");
    target.mWeChatLogin = Utils.castView(view, R.id.weChatLogin, "field 'mWeChatLogin'", Button.class);
    viewWeChatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // mProtocol gets no listener here; its clickable parts come from the spans set in init.
    target.mProtocol = Utils.castView(Utils.findRequiredView(source, R.id.textProtocol, "field 'mProtocol'"), R.id.textProtocol, "field 'mProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phoneLogin, "field 'mPhoneLogin' and method 'onViewClicked'");
    target.mPhoneLogin = Utils.castView(view, R.id.phoneLogin, "field 'mPhoneLogin'", TextView.class);
    viewPhoneLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The two input fields get no listeners; onViewClicked reads their text only when a click is
    // handled.
    target.mEditTextPhone = Utils.castView(Utils.findRequiredView(source, R.id.editTextPhone, "field 'mEditTextPhone'"), R.id.editTextPhone, "field 'mEditTextPhone'", EditText.class);
    target.mEditTextOpt = Utils.castView(Utils.findRequiredView(source, R.id.editTextOpt, "field 'mEditTextOpt'"), R.id.editTextOpt, "field 'mEditTextOpt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckBox' and method 'onViewClicked'");
    target.mCheckBox = Utils.castView(view, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    viewCheckBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImg, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.backImg, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mPhoneLoginLayout = Utils.castView(Utils.findRequiredView(source, R.id.phoneLoginLayout, "field 'mPhoneLoginLayout'"), R.id.phoneLoginLayout, "field 'mPhoneLoginLayout'", LinearLayout.class);
    target.mLogoLayout = Utils.castView(Utils.findRequiredView(source, R.id.logoLayout, "field 'mLogoLayout'"), R.id.logoLayout, "field 'mLogoLayout'", LinearLayout.class);
    target.mBackLayout = Utils.castView(Utils.findRequiredView(source, R.id.backLayout, "field 'mBackLayout'"), R.id.backLayout, "field 'mBackLayout'", RelativeLayout.class);
  }

  /**
   * May run once; a second call finds target null and throws. All twelve activity fields are
   * nulled, then the six stored views lose their listeners, so later clicks no longer reach the
   * activity.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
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
    target.mBackImg = null;
    target.mPhoneLoginLayout = null;
    target.mLogoLayout = null;
    target.mBackLayout = null;

    viewCountDown.setOnClickListener(null);
    viewCountDown = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewWeChatLogin.setOnClickListener(null);
    viewWeChatLogin = null;
    viewPhoneLogin.setOnClickListener(null);
    viewPhoneLogin = null;
    viewCheckBox.setOnClickListener(null);
    viewCheckBox = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
