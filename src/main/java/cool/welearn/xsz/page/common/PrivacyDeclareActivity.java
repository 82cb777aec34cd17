/*
 * Shows the consent screen that SplashActivity opens until an agreement is stored. init turns the
 * two bracketed agreement titles in the notice into tappable links, and each link opens its page
 * in WebViewActivity; onViewClicked handles the two buttons. Agreeing runs
 * AppBootstrap.initialize, stores the agreement in AccountManager and replaces this screen with
 * the login screen. SplashActivity reads that stored flag on later launches and skips this screen.
 * Refusing opens a confirmation dialog instead of leaving at once.
 */
package cool.welearn.xsz.page.common;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.account.AccountManager;
import app.bundle.ActionDispatcher;
import app.dialog.AlertDialog;
import app.push.AppBootstrap;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.WebView.WebViewActivity;
import cool.welearn.xsz.page.account.LoginActivity;

import listener.DialogDismissListener;

import androidx.core.content.ContextCompat;

public class PrivacyDeclareActivity extends BaseActivity {
    @BindView(R.id.permissions)
    public TextView mPermissions;
    @BindView(R.id.privacy)
    public TextView mPrivacy;
    @BindView(R.id.btRefuse)
    public Button mBtRefuse;
    @BindView(R.id.btAgree)
    public Button mBtAgree;

    @Override
    public void init() {
        SpannableString privacyString = new SpannableString("请您仔细阅读《用户服务协议》 和 《用户隐私政策》中各项条款，了解我们对您个人信息的处理规则。如您同意我们的协议和政策，请点击右下方的「同意并使用」。");
        // The span offsets are character indexes into the notice text. 6 to 14 covers the first
        // bracketed title including both brackets, and 17 to 25 covers the second, so any change
        // to the wording must move these numbers too.
        privacyString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View arg) {
                WebViewActivity.start(PrivacyDeclareActivity.this, "https://www.timetable-app.example/terms.html");
            }

            @Override
            public void updateDrawState(TextPaint tp) {
                super.updateDrawState(tp);
                tp.setColor(ContextCompat.getColor(PrivacyDeclareActivity.this, R.color.textColorButton));
                tp.setUnderlineText(false);   //没有下划线
            }
        }, 6, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View arg) {
                WebViewActivity.start(PrivacyDeclareActivity.this, "https://www.timetable-app.example/privacy.html");
            }

            @Override
            public void updateDrawState(TextPaint tp) {
                super.updateDrawState(tp);
                tp.setColor(ContextCompat.getColor(PrivacyDeclareActivity.this, R.color.textColorButton));
                tp.setUnderlineText(false);   //没有下划线
            }
        }, 17, 25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mPrivacy.setText(privacyString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the two titles would not open their pages.
        mPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.btRefuse, R.id.btAgree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btAgree:
                // Services are started before the agreement flag is saved, the same order
                // SplashActivity uses when the flag is already set.
                AppBootstrap.initialize();
                AccountManager.getInstance().setAgreedPrivacy(true);
                openActivityAndFinish(LoginActivity.class);
                break;
            case R.id.btRefuse:
                // The dialog is shown before its content and buttons are set; the left button is
                // relabelled to decline and exit, and the right one to reconsider.
                AlertDialog dialog = new AlertDialog(this);
                dialog.show();
                dialog.setContent("提示","确认不使用小书桌课表嘛?");
                dialog.leftButton.setText("不使用并退出");
                dialog.cancelListener = new ActionDispatcher(this, 13);
                dialog.confirmListener = new DialogDismissListener(dialog, 0);
                dialog.rightButton.setText("我再想想");
                break;
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }


}
