/*
 * Imports exam grades after the user logs into the school's academic-affairs site in a WebView.
 * initData configures the WebView, attaches its clients and a JavaScript bridge named "local_obj",
 * then requests the school's configuration through getCtJw. showJwResponse stores that
 * configuration in jwResponse and loads its cyvavexUrl. onResume refetches the user profile, so
 * the account and password labels reflect edits made in EditProfileActivity. startImport loads the
 * configuration's download script into the page. onResSecretLoaded uploads a received page body
 * under a generated file name, and results come back through showImportSuccess or showError.
 */
package cool.welearn.xsz.page.activitys.grade.imports;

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
import cool.welearn.xsz.engine.model.CtJwResponse;
import cool.welearn.xsz.engine.model.ImportModeBean;
import cool.welearn.xsz.engine.model.ResSecretResponse;
import cool.welearn.xsz.engine.model.UserProfileBean;
import cool.welearn.xsz.engine.model.WeChatMapResponse;
import cool.welearn.xsz.page.activitys.ct.frameview.ImportCtFaildView;
import cool.welearn.xsz.page.activitys.ct.frameview.ImportSelecterView;
import cool.welearn.xsz.page.activitys.mine.EditProfileActivity;

import cool.welearn.xsz.baseui.BaseActivity;
import lib.xsz.core.base.BasePresenter;
import lib.xsz.core.widget.dialog.ConfirmDialog;
import lib.xsz.core.widget.dialog.ImportMenuDialog;
import lib.xsz.core.tools.CommonUtils;
import lib.xsz.core.net.ApiService;
import lib.xsz.core.net.contract.ImportGradeView;
import lib.xsz.core.net.client.ApiClient;
import lib.xsz.core.net.presenter.CtJwObserver;
import lib.xsz.core.net.presenter.ImportGradePresenter;
import lib.xsz.core.net.presenter.UploadHtmlCallback;
import lib.xsz.core.net.presenter.UserProfileObserver;
import lib.xsz.core.page.activity.ct.web.WebJsInterface;
import lib.xsz.core.page.activity.grade.imports.ConfirmAddCallback;
import lib.xsz.core.page.activity.grade.imports.ConfirmSetupCallback;
import lib.xsz.core.page.activity.grade.imports.CtFailedRetryCallback;
import lib.xsz.core.page.activity.grade.imports.ImportGradeSuccessCallback;
import lib.xsz.core.page.activity.grade.imports.ImportMenuListener;
import lib.xsz.core.page.activity.grade.imports.ImportWebChromeClient;
import lib.xsz.core.page.activity.grade.imports.ImportWebViewClient;
import lib.xsz.core.page.activity.grade.imports.JsDataCallback;
import lib.xsz.core.page.activity.grade.imports.JsHtmlCallback;
import lib.xsz.core.page.activity.grade.imports.SelecterCallback;
import lib.xsz.core.util.SpUtils;
import toast.ToastUtil;

import java.io.File;

/* 教务登录后导入考试成绩的页面
 * */
public class ImportGradeActivity extends BaseActivity
  implements ImportGradeView {
  
  @BindView(R.id.titleBar) public TitleBar mTitleBar;
  @BindView(R.id.webView) public WebView mWebView;

  @BindView(R.id.jwAccount) public TextView mJwAccount;
  @BindView(R.id.jwPwd) public TextView mJwPwd;
  @BindView(R.id.pb_web_progress) public ProgressBar mProgressBar;
  
  
  /**
   * Null until showJwResponse runs; startImport checks for that, but showImportSelecter and
   * onResSecretLoaded read it directly, so they rely on the configuration having arrived.
   */
  public CtJwResponse jwResponse;
  /**
   * Built on first use and then reused, so it keeps the cyvavexUrl and import modes that were
   * current when it was created.
   */
  public ImportSelecterView selecterView = null;
  /**
   * Login URL taken from the configuration; an empty value makes showJwResponse offer the dialog
   * for adding school information.
   */
  public String cyvavexUrl;
  
  @Override
  public int getLayoutId() {
    return R.layout.activity_import_grade;
  }

  @Override
  public int getTitleBarId() {
    return R.id.titleBar;
  }

  @Override
  public BasePresenter createPresenter() {
    return new ImportGradePresenter();
  }

  @Override
  public void initData() {
    // 初始化webView的参数
    WebSettings webSettings = mWebView.getSettings();
    webSettings.setSupportZoom(true);
    webSettings.setAllowFileAccess(true);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setGeolocationEnabled(true);
    webSettings.setSavePassword(true);
    webSettings.setDefaultTextEncodingName("UTF-8");
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setBuiltInZoomControls(true);

    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    webSettings.setDomStorageEnabled(true);
    String userAgent = webSettings.getUserAgentString();
    userAgent = userAgent.replace("eliboM", "Mobile").replace("diordnA", "Android");
    webSettings.setUserAgentString(userAgent);

    // 注册回调函数
    mWebView.setWebViewClient(new ImportWebViewClient(this));
    mWebView.setWebChromeClient(new ImportWebChromeClient(this));

    WebJsInterface webJsInterface = new WebJsInterface();
    // Page scripts see the bridge as "local_obj". The two callbacks are set on the same object
    // after registration, and the page is only loaded later in showJwResponse, so both callbacks
    // are in place before any script can call in.
    mWebView.addJavascriptInterface(webJsInterface, "local_obj");
    webJsInterface.htmlCallback = new JsHtmlCallback(this);
    webJsInterface.dataCallback = new JsDataCallback(this);

    // 获取教务配置
    ImportGradePresenter gradePresenter = (ImportGradePresenter) presenter;
    gradePresenter.subscribe(ApiClient.create(ApiService.class).getCtJw(),
      new CtJwObserver(gradePresenter, gradePresenter.view, true));
  }

   
  @Override
  public void showImportSuccess(String msg) {
    // The success view's listener is attached after show(), wrapping this activity.
    ImportGradeSuccessView successView = new ImportGradeSuccessView(this, msg);
    successView.show();
    successView.listener = new ImportGradeSuccessCallback(this);
  }

  /**
   * 完成配置，导入成绩数据
   * */
  public final void startImport() {
    // "立即完善" is the placeholder that showUserProfile puts in a label when the stored account or
    // password is empty, so this branch means a credential is still unset.
    if(mJwAccount.getText().equals("立即完善") || mJwPwd.getText().equals("立即完善")) {
      ConfirmDialog confirmDialog = new ConfirmDialog(this);
      confirmDialog.show();
      confirmDialog.titleView.setText("请设置教务信息");
      confirmDialog.messageView.setText("同步教务成绩需要使用你的教务账号和教务密码");
      confirmDialog.cancelView.setText("取消");
      confirmDialog.confirmView.setText("立即设置");
      confirmDialog.cancelAction = () -> confirmDialog.dismiss();
      confirmDialog.confirmListener = new ConfirmSetupCallback(this, confirmDialog);
      return;
    } 
    // The configuration request may still be in flight; without it there is no download script to
    // run.
    if(jwResponse == null) {
      ToastUtil.show("教务配置加载中，请稍后重试");
      return;
    }
    // The loading indicator stays up until something dismisses it; showError does this on failure.
    showLoading();
    mWebView.loadUrl(jwResponse.getDownloadHtmlJs());
  }

  /**
   * 显示导入方式选择框
   * */
  public final void showImportSelecter() {
    if(selecterView == null) {
      // Passes cyvavexUrl and the configuration's import modes, so jwResponse must already be set.
      selecterView = new ImportSelecterView(this, cyvavexUrl, jwResponse.getImportMode());
    }
    selecterView.show();
    selecterView.listener = new SelecterCallback(this);
  }

  
  @OnClick(value = {
    R.id.textImport, R.id.jwAccount, R.id.jwPwd
  })
  public void onClick(View view) {
    // Clicks come from the generated binding. The account or password label either opens profile
    // editing while it shows the placeholder, or copies the shown value.
    switch(view.getId()) {
      case R.id.textImport:
        startImport();
        break;
      case R.id.jwAccount: {
        String jwAccount = mJwAccount.getText().toString().trim();
        if(jwAccount.equals("立即完善")) {
          EditProfileActivity.openEditProfile(this, true);
          break;
        }
        copyToClipboard(jwAccount, "教务账号已复制到粘贴板");
        break;
      }
      case R.id.jwPwd:
      String jwPwd = mJwPwd.getText().toString().trim();
        if(jwPwd.equals("立即完善")) {
          EditProfileActivity.openEditProfile(this, true);
          break;
        }
        copyToClipboard(jwPwd, "教务密码已复制到粘贴板");
        break;
    }
  }

  @Override
  public void showUserProfile(UserProfileBean userProfileBean) {
    String jwAccount = userProfileBean.getCyvavexAccount();
    String jwPwd = userProfileBean.getCyvavexPasswd();
    // An empty value becomes the placeholder that startImport and onClick test for; a null value
    // would throw at isEmpty().
    mJwAccount.setText(jwAccount.isEmpty() ? "立即完善" : userProfileBean.getCyvavexAccount());
    mJwPwd.setText(jwPwd.isEmpty() ? "立即完善" : userProfileBean.getCyvavexPasswd());
    mTitleBar.setTitle(userProfileBean.getInstName());
  }

  @Override
  public void showError(String err) {
    dismissLoading();
    ImportCtFaildView noticeView = new ImportCtFaildView(this, err);
    noticeView.show();
    noticeView.listener = new CtFailedRetryCallback(this);
  }

  @Override
  public void showJwResponse(CtJwResponse ctJwResponse) {
    // Copies the mode type of the entry flagged as default into the import type. If several
    // entries are flagged, the last one wins; if none is flagged, the import type is left
    // unchanged.
    for(ImportModeBean importModeBean : ctJwResponse.getImportMode()) {
      if(importModeBean.isDefault()) {
        ctJwResponse.setImportType(importModeBean.getModeType());
      }
    }
    jwResponse = ctJwResponse;
    cyvavexUrl = ctJwResponse.getCyvavexUrl();
    // The URL is loaded before the emptiness check, so an empty URL still reaches the WebView and
    // the dialog then opens over it.
    mWebView.loadUrl(cyvavexUrl);

    if(cyvavexUrl.isEmpty()) {
      ConfirmDialog confirmDialog = new ConfirmDialog(this);
      confirmDialog.show();
      confirmDialog.titleView.setText("贵校教务网址发生变更");
      confirmDialog.messageView.setText("诚邀您来补充贵校的教学信息，补充生效后，会赠送您3个月的会员");
      confirmDialog.cancelView.setText("取消");
      confirmDialog.confirmView.setText("立即补充");
      confirmDialog.cancelAction = () -> confirmDialog.dismiss();
      confirmDialog.confirmListener = new ConfirmAddCallback(this, confirmDialog);
    }
  }

  @Override
  public void onWeChatResponse(WeChatMapResponse weChatMapResponse) {
    // When the WeChat login flag is used, this opens a mini program path built from the stored
    // "InstId". Otherwise it sets FctApp.loginType, then either warns that WeChat is missing or
    // sends an auth request with scope snsapi_userinfo.
    if(weChatMapResponse.getWechatLogin().isIsUsed()) {
      // 跳转到学校主页小程序
      String path = "page/Partner/InstHome/InstHome?instId=" + SpUtils.getString("InstId");
      IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
      WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
      req.userName = "YOUR_MINI_PROGRAM_ID";
      req.path = path;
      req.miniprogramType = 0;
      iwxapi.sendReq(req);
    } else {
      FctApp.loginType = 2;
      if (!FctApp.wxApi.isWXAppInstalled()) {
        ToastUtil.show("您还未安装微信客户端！");
      } else {
        //授权登陆-微信
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        FctApp.wxApi.sendReq(req);
      }
    }
  }

  @Override
  public void onResSecretLoaded(ResSecretResponse resSecretResponse, String body) {
    ImportGradePresenter gradePresenter = (ImportGradePresenter) presenter;
    CtJwResponse ctJwResponse = jwResponse;
    // An empty body is checked before a missing resource secret, so an empty body reports the
    // parse message even when the secret is also null. Both errors go through showError, which
    // dismisses loading and offers a retry.
    if (CommonUtils.isEmpty(body)) {
      gradePresenter.view.showError("解析失败，请稍后重试");
    } else if (resSecretResponse == null) {
      gradePresenter.view.showError("云资源配置异常，稍后重试");
    } else {
      // 上传抓取到的成绩页面
      String fileName = "grade" + File.separator + ctJwResponse.getInstNamePinyin() + "."
        + SpUtils.getString("userId") + "." + System.currentTimeMillis() + ".html";
      CommonUtils.uploadFile(this, resSecretResponse, fileName, body.getBytes(),
        new UploadHtmlCallback(gradePresenter, this, ctJwResponse, fileName));
    }
  }

  @Override
  public void onLeftClick(View view) {
    // The left title button steps back through the WebView history first and closes the activity
    // only when there is no earlier page.
    if(mWebView.canGoBack()) {
      mWebView.goBack();
    } else {
      finish();
    }
    
  }

  @Override
  public void onRightClick(View view) {
    ImportMenuDialog importMenuDialog = new ImportMenuDialog(this);
    importMenuDialog.show();
    importMenuDialog.listener = new ImportMenuListener(this, importMenuDialog);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The hardware back key follows the same rule; when the WebView cannot go back, the default
    // handling closes the activity.
    if ((keyCode == KeyEvent.KEYCODE_BACK)){
        // 这里重写回退按钮
        if (mWebView.canGoBack()) {
          mWebView.goBack();//返回上一页面
          return true;
        }
    }
    return super.onKeyDown(keyCode, event);
  }

   /**
    * 每次回到页面时重新获取用户资料
    * */
  @Override
  public void onResume() {
    // Refetching on every resume picks up credentials the user may have just edited in
    // EditProfileActivity.
    super.onResume();
    ImportGradePresenter gradePresenter = (ImportGradePresenter) presenter;
    String userId = SpUtils.getString("userId");
    gradePresenter.subscribe(ApiClient.create(ApiService.class).getUserProfile(userId),
      new UserProfileObserver(gradePresenter, gradePresenter.view));
    
  }
}
