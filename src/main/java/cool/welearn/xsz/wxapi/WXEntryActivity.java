/*
 * Receives WeChat's answers to the app's requests and closes itself once each is handled. Both
 * onCreate and onNewIntent pass the intent to the shared SDK api, which calls onReq or onResp; an
 * intent it cannot handle closes the page at once. onResp sorts answers by type: a successful
 * share posts a WxShareEvent, and a granted authorisation sends its code to login when there is no
 * session key or to bind otherwise. Login and bind finish the page from their server callbacks, so
 * it stays open until the request ends.
 */
package cool.welearn.xsz.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import app.account.AccountManager;
import app.account.LoginCallback;
import app.coursetable.ct.CtListener;
import app.coursetable.ct.CtManager;
import app.wechat.WeChatManager;

import cool.welearn.xsz.model.account.LoginResponse;
import cool.welearn.xsz.model.comm.WxShareEvent;
import cool.welearn.xsz.page.inst.SetInstActivity;
import cool.welearn.xsz.page.tab.main.MainActivity;

import net.ErrorObserver;
import toast.ToastUtil;

/**
 * WeChat OpenSDK callback page (the SDK requires this name under the app's package). An
 * authorisation code logs the user in when no session exists (usr/loginByWechatOAuth), or binds
 * WeChat to the signed-in account (usr/bindWechatOAuth). A sent share posts a WxShareEvent; other
 * answers (mini-program launches) just close the page.
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WeChatManager.getInstance().api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest answer when the page is reused rather
        // than recreated.
        setIntent(intent);
        if (!WeChatManager.getInstance().api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // No request from WeChat is served here; the page only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // A sent share is announced to the open pages (main screen, reward plan).
                EventBus.getDefault().post(new WxShareEvent(resp.transaction));
            }
            finish();
            return;
        }
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            finish();
            return;
        }
        // A refused or failed authorisation carries no code; the user-cancel code gets its own
        // toast, and any other error gets a generic one.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtil.show(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信授权" : "微信授权失败");
            finish();
            return;
        }
        String code = ((SendAuth.Resp) resp).code;
        AccountManager accountManager = AccountManager.getInstance();
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("code", code);
        // The session key decides the course: without one the code signs the user in, and with one
        // it is attached to the current account.
        if (!accountManager.hasSessionKey()) {
            login(accountManager, params);
        } else {
            bind(accountManager, params);
        }
    }

    /**
     * Same course as the phone login: the session is stored, the profile fetched, the device
     * reported, then the main page (or the institution choice on a first login) starts afresh.
     */
    public void login(AccountManager accountManager, TreeMap<String, Object> params) {
        CtListener callback = new CtListener(6) {
            @Override
            public void onLogin(LoginResponse response) {
                AccountManager.getInstance().reportDevice();
                Intent intent;
                // When isInitProfile is true, the in-use course table is loaded and the main page
                // opened; otherwise the user picks an institution first.
                if (response.isInitProfile()) {
                    CtManager.getInstance().loadInUseCt(null);
                    intent = new Intent(WXEntryActivity.this, MainActivity.class);
                } else {
                    intent = new Intent(WXEntryActivity.this, SetInstActivity.class);
                }
                // NEW_TASK with CLEAR_TASK drops every page under the new one, so back cannot
                // return to the screens that led to this login.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtil.show(errorMessage);
                finish();
            }
        };
        accountManager.schedule(accountManager.getApi().loginByWechat(accountManager.buildBody(params)))
                .subscribe(new LoginCallback(accountManager, callback));
    }

    /**
     * Attaches WeChat to the signed-in account using the code; success or error is shown as a
     * toast, and the page closes either way.
     */
    public void bind(AccountManager accountManager, TreeMap<String, Object> params) {
        accountManager.schedule(accountManager.getApi().bindWechat(accountManager.buildBody(params)))
                .subscribe(new ErrorObserver() {
                    @Override
                    public void handleSuccess(Object obj) {
                        ToastUtil.show("微信绑定成功");
                        finish();
                    }

                    @Override
                    public void showError(String errorMsg) {
                        ToastUtil.show(errorMsg);
                        finish();
                    }
                });
    }
}
