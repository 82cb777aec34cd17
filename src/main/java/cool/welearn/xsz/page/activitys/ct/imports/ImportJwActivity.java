/*
 * Runs the import of a course table from a school's academic-affairs site inside a WebView.
 * initData sets up the WebView and a JavaScript bridge, then requests the import configuration.
 * onJwResponse stores that configuration in ctJwResponse and opens cyvavexUrl; a tap on import
 * then hands the configuration's download value to the page. saveCourseHtml receives page HTML and
 * upload credentials, uploads the HTML and hands the outcome to the failure and success views.
 * onResume reloads the saved account and password, and the placeholder text 立即完善 marks a missing
 * value in every check.
 */
package cool.welearn.xsz.page.activitys.ct.imports;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cool.welearn.xsz.FctApp;
import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.engine.model.CtInfoBean;
import cool.welearn.xsz.engine.model.CtJwResponse;
import cool.welearn.xsz.engine.model.ImportModeBean;
import cool.welearn.xsz.engine.model.ResSecretResponse;
import cool.welearn.xsz.engine.model.UserProfileBean;
import cool.welearn.xsz.engine.model.WeChatMapResponse;
import cool.welearn.xsz.page.activitys.ct.frameview.ImportCtFaildView;
import cool.welearn.xsz.page.activitys.ct.frameview.ImportCtSuccessView;
import cool.welearn.xsz.page.activitys.ct.frameview.ImportSelecterView;
import cool.welearn.xsz.page.activitys.mine.EditProfileActivity;

import cool.welearn.xsz.baseui.BaseActivity;
import app.shared.core.base.BasePresenter;
import app.shared.core.widget.dialog.ConfirmDialog;
import app.shared.core.widget.dialog.OptionDialog;
import app.shared.core.common.StringUtils;
import app.shared.core.net.ApiService;
import app.shared.core.net.contract.ImportJwView;
import app.shared.core.net.client.ApiClient;
import app.shared.core.net.presenter.ImportJwPresenter;
import app.shared.core.net.presenter.JwInitObserver;
import app.shared.core.net.presenter.JwUserObserver;
import app.shared.core.net.presenter.SaveHtmlObserver;
import app.shared.core.ui.activity.course.imports.CompleteUrlListener;
import app.shared.core.ui.activity.course.imports.CourseHtmlCallback;
import app.shared.core.ui.activity.course.imports.ImportConfirmListener;
import app.shared.core.ui.activity.course.imports.ImportFailListener;
import app.shared.core.ui.activity.course.imports.ImportModeListener;
import app.shared.core.ui.activity.course.imports.ImportSelectListener;
import app.shared.core.ui.activity.course.imports.ImportSuccessListener;
import app.shared.core.ui.activity.course.imports.JwJsInterface;
import app.shared.core.ui.activity.course.imports.JwLoginCallback;
import app.shared.core.ui.activity.course.imports.JwWebChromeClient;
import app.shared.core.ui.activity.course.imports.JwWebViewClient;
import app.shared.core.util.JsonUtils;
import app.shared.core.util.SpUtils;
import toast.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ImportJwActivity extends BaseActivity implements ImportJwView {

    public static final int NO_VALUE = 0;

    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.webView)
    public WebView mWebView;
    @BindView(R.id.jwAccount)
    public TextView mJwAccount;
    @BindView(R.id.jwPwd)
    public TextView mJwPwd;
    @BindView(R.id.pb_web_progress)
    public ProgressBar mProgressBar;

    /**
     * Created on the first showImportSelecter call and reused after that, so it keeps the
     * cyvavexUrl and import modes it was built with.
     */
    public ImportSelecterView selecterView = null;
    /**
     * Comes from the launching intent and is used only when passed to SaveHtmlObserver during
     * upload.
     */
    public String ctId;
    public String cyvavexUrl;
    /**
     * Null until onJwResponse runs; checkAccountAndImport returns early while it is null, and
     * showImportSelecter and saveCourseHtml read it directly.
     */
    public CtJwResponse ctJwResponse;
    /**
     * Converted to JSON to give the OptionDialog its entries each time the title bar's right item
     * is tapped.
     */
    public List<String> options = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return new ImportJwPresenter();
    }

    @Override
    public void initData() {

        // Null if the launcher left out the extra; nothing here reads it before the upload step.
        ctId = getIntent().getStringExtra("intent_key_ctId");

        WebSettings settings = mWebView.getSettings();
        settings.setSupportZoom(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setSavePassword(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Replaces two substrings in the default user agent before any page loads, so every
        // request from this WebView carries the changed string.
        settings.setUserAgentString(
                settings.getUserAgentString().replace("eliboM", "Mobile").replace("diordnA", "Android")
        );

        // Both clients are installed here, before the first loadUrl in onJwResponse, so they see
        // every page the site opens.
        mWebView.setWebViewClient(new JwWebViewClient(this));
        mWebView.setWebChromeClient(new JwWebChromeClient(this));
        JwJsInterface jsInterface = new JwJsInterface();
        // Page scripts reach the bridge under the name local_obj; its HTML and login callbacks are
        // set on the same object right after it is registered and before any page loads.
        mWebView.addJavascriptInterface(jsInterface, "local_obj");
        jsInterface.htmlCallback = new CourseHtmlCallback(this);

        //登录的JS回调
        jsInterface.loginCallback = new JwLoginCallback(this);

        ImportJwPresenter jwPresenter = (ImportJwPresenter) presenter;
        ApiService service = ApiClient.create(ApiService.class);
        // The configuration arrives asynchronously; the observer is given the presenter and its
        // view.
        jwPresenter.subscribe(service.getJwInfo(), new JwInitObserver(jwPresenter, jwPresenter.view, true));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_import_jw;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @OnClick({R.id.jwAccount, R.id.jwPwd, R.id.textImport})
    public void onClick(View view) {
        // The account and password rows work as buttons: the 立即完善 placeholder, which
        // showUserProfile sets for an empty value, opens profile editing, and any real value is
        // copied to the clipboard.
        switch (view.getId()) {
            case R.id.jwAccount:
                String account = mJwAccount.getText().toString().trim();
                if (account.equals("立即完善")) {
                    EditProfileActivity.start(this, true);
                } else {
                    copyToClipboard(account, "教务账号已复制到粘贴板");
                }
                break;
            case R.id.jwPwd:
                String pwd = mJwPwd.getText().toString().trim();
                if (pwd.equals("立即完善")) {
                    EditProfileActivity.start(this, true);
                } else {
                    copyToClipboard(pwd, "教务密码已复制到粘贴板");
                }
                break;
            case R.id.textImport:
                checkAccountAndImport();
                break;
            default:
                break;
        }
    }

    public final void checkAccountAndImport(){
        // If either credential still shows the 立即完善 placeholder, a dialog offers to set it and the
        // import stops here.
        boolean boo = mJwAccount.getText().equals("立即完善") || mJwPwd.getText().equals("立即完善");
        if (boo) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.show();
            dialog.titleText.setText("请设置教务信息");
            dialog.messageText.setText("教务导课需要使用你的教务账号和教务密码");
            dialog.cancelButton.setText("取消");
            dialog.confirmButton.setText("立即设置");
            dialog.cancelListener = dialog::dismiss;
            dialog.confirmListener = new ImportConfirmListener(this, dialog);
            return;
        }
        // A tap that comes before onJwResponse has stored the configuration returns without any
        // feedback.
        if (ctJwResponse == null) {
            return;
        }
        // showImportFailed is the code here that hides this indicator again.
        showLoading();
        // Hands the download value from the stored configuration to the WebView through loadUrl.
        mWebView.loadUrl(ctJwResponse.getDownloadHtmlJs());
    }

    /**
     * 弹出导课方式选择框
     */
    public final void showImportSelecter() {
        // ctJwResponse must already be set, because the first call reads its import modes.
        if (selecterView == null) {
            selecterView = new ImportSelecterView(this, cyvavexUrl, ctJwResponse.getImportMode());
        }
        selecterView.show();
        // The listener is assigned again on every call, after the view has been shown.
        selecterView.selectListener = new ImportSelectListener(this);
    }

    @Override
    public void onLeftClick(View view) {
        //当WebView接管了返回键的时候，内置转发事件
        if (mWebView.canGoBack()) {
            // The WebView's page history is used up first; the title bar's back button closes the
            // screen only when there is nothing to go back to.
            mWebView.goBack();
            return;
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the activity stays open; with no WebView history, the
        // default handling runs instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            //当WebView接管了返回键的时候，内置转发事件
            mWebView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取用户教务信息并显示到UI
     */
    @Override
    public void onResume() {
        // Runs on every resume, including the first and the return from EditProfileActivity, so
        // edited credentials replace the placeholder without restarting the screen.
        super.onResume();
        ImportJwPresenter jwPresenter = (ImportJwPresenter) presenter;
        String userId = SpUtils.getString("userId");
        ApiService service = ApiClient.create(ApiService.class);
        jwPresenter.subscribe(service.getUserProfile(userId), new JwUserObserver(jwPresenter, jwPresenter.view));
    }

    /**
     * 右侧文字的点击事件
     */
    @Override
    public void onRightClick(View view) {
        // Each tap builds a new dialog from the list as it is at that moment.
        OptionDialog dialog = new OptionDialog(this, JsonUtils.toJson(options));
        dialog.show();
        dialog.listener = new ImportModeListener(this, dialog);
    }

    @Override
    public void onJwResponse(CtJwResponse ctJwResponse) {
        // Copies the default mode's type into the response. If several modes are marked default,
        // the last one wins; if none is, the import type stays as received. For example, modes [A,
        // B(default)] give B's type.
        for (ImportModeBean importMode : ctJwResponse.getImportMode()){
            if (importMode.isDefault()){
                ctJwResponse.setImportType(importMode.getModeType());
            }
        }

        // Stored before the page loads, so later import taps and the selector can see it.
        this.ctJwResponse = ctJwResponse;
        cyvavexUrl = ctJwResponse.getCyvavexUrl();
        mWebView.loadUrl(cyvavexUrl);
        // An empty address is still passed to loadUrl first; the dialog then asks the user to
        // supply the school's address through CompleteUrlListener.
        if (cyvavexUrl.isEmpty()) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.show();
            dialog.titleText.setText("贵校教务网址发生变更");
            dialog.messageText.setText("诚邀您来补充贵校的教学信息，补充生效后，会赠送您3个月的会员");
            dialog.cancelButton.setText("取消");
            dialog.confirmButton.setText("立即补充");
            dialog.cancelListener = dialog::dismiss;
            dialog.confirmListener = new CompleteUrlListener(this, dialog);
        }
    }

    @Override
    public void saveCourseHtml(ResSecretResponse resSecretResponse, String html) {
        ImportJwPresenter jwPresenter = (ImportJwPresenter) presenter;
        // Empty HTML is checked before missing credentials, so if both are missing the user sees
        // the parse-failure message.
        if (StringUtils.isEmpty(html)) {
            jwPresenter.view.showImportFailed("课表解析失败，请稍后重试");
        } else if (resSecretResponse == null) {
            jwPresenter.view.showImportFailed("云资源配置异常，请稍后重试");
        } else {
            // 存储路径：ct/<学校拼音>.<用户id>.<时间戳>.html
            String htmlPath = "ct" + File.separator + ctJwResponse.getInstNamePinyin() + "." + SpUtils.getString("userId")
                    + "." + System.currentTimeMillis() + ".html";
            // For pinyin abc, user 42 and time 123456, the key is ct/abc.42.123456.html, since
            // File.separator is a slash on Android. The millisecond timestamp keeps repeated
            // uploads by one user apart, and the same path is passed to SaveHtmlObserver.
            StringUtils.uploadFile(this, resSecretResponse, htmlPath, html.getBytes(),
                    new SaveHtmlObserver(jwPresenter, this, ctId, ctJwResponse, htmlPath));
        }
    }

    @Override
    public void showImportFailed(String msg) {

        // Hides the indicator that checkAccountAndImport showed, before the failure view appears.
        hideLoading();
        ImportCtFaildView faildView = new ImportCtFaildView(this, msg);
        faildView.show();
        faildView.listener = new ImportFailListener(this);
    }

    @Override
    public void showImportSuccess(String msg, CtInfoBean ctInfo) {
        // Each success builds a new view whose listener keeps ctInfo.
        ImportCtSuccessView successView = new ImportCtSuccessView(this, msg);
        successView.show();
        successView.listener = new ImportSuccessListener(this, ctInfo);

    }

    @Override
    public void showUserProfile(UserProfileBean bean) {
        // An empty account or password becomes the 立即完善 placeholder, which onClick and
        // checkAccountAndImport treat as missing.
        mJwAccount.setText(bean.getCyvavexAccount().isEmpty() ? "立即完善" : bean.getCyvavexAccount());
        mJwPwd.setText(bean.getCyvavexPasswd().isEmpty() ? "立即完善" : bean.getCyvavexPasswd());
        // The title bar shows the user's institution name.
        mTitleBar.setTitle(bean.getInstName());
    }

    @Override
    public void onWeChatLoginResult(WeChatMapResponse response) {
        // If the account is already bound, a mini-program page is opened for the institution saved
        // under InstId. Otherwise an authorization request is sent to bind it.
        if (response.getWechatLogin().isIsUsed()) {
            //已绑定,跳转到小程序
            String path = "page/Partner/InstHome/InstHome?instId=" + SpUtils.getString("InstId");
            // 填应用 AppId
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // 填小程序原始id
            req.userName = "YOUR_MINI_PROGRAM_ID";
            // 拉起小程序页面的可带参路径
            req.path = path;
            // 0 为正式版
            req.miniprogramType = 0;
            // 拉起小程序
            api.sendReq(req);
        } else {
            //未绑定,切换至绑定
            FctApp.wxLoginMode = 2;
            // wxLoginMode is set to 2 before this check, so it stays 2 even when the client is
            // missing and no request goes out.
            if (!FctApp.wxApi.isWXAppInstalled()) {
                ToastUtil.show("您还未安装微信客户端！");
                return;
            }
            // send oauth request
            final SendAuth.Req req = new SendAuth.Req();
            // Sent through the shared FctApp.wxApi, not through a local instance like the
            // mini-program branch above.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            FctApp.wxApi.sendReq(req);
        }
    }
}
