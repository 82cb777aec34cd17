/*
 * Hosts an in-app browser where the user signs in to their school's academic system, finds their
 * grades and starts an import. init reads the stored profile for the title and wraps the WebView
 * and progress bar in a WebHelper. It then requests import settings, with a PrinoMexJwCallback
 * built on this activity as the callback. The menu's option dialog and the FAQ dialogs all read
 * jwResponse and the shared WebHelper, and some of them change the chosen address and reload the
 * page. The import button first asks the user to confirm three conditions in a MessageDialog.
 */
package cool.welearn.xsz.page.grade.imports;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.account.AccountManager;

import team.ApiClient;
import api.ApiObserver;

import butterknife.BindView;
import butterknife.OnClick;

import text.HtmlText;

import com.kongzue.dialogx.dialogs.MessageDialog;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.model.grade.cyvavex.GradeJwResponse;
import cool.welearn.xsz.model.usr.UsrProfileBean;

import app.qualevik.DialogClickListener;

import prinomex.PrinoMexJwCallback;
import prinomex.WebHelper;

import app.playback.UiEventHandler;

import app.util.DialogButtonAction;
import app.util.DialogUtils;

@SuppressLint("NewApi")
public class PrinoMexActivity extends BaseActivity {

  public static final int DEFAULT_CODE = 0;
  /**
   * Read once in init; the title bar shows its institution name.
   */
  public UsrProfileBean profile;
  /**
   * Shared with the option and FAQ dialogs, which load addresses into this same WebView through
   * it.
   */
  public WebHelper webHelper;
  /**
   * 响应对象
   */
  public GradeJwResponse jwResponse;

  @BindView(R.id.titleBar)
  public TitleBar mTitleBar;
  @BindView(R.id.webView)
  public WebView mWebView;
  @BindView(R.id.pb_web_progress)
  public ProgressBar mProgressBar;

  public String url;
  /**
   * The grade page's HTML as the JS bridge last reported it; a client import parses it, a server
   * import uploads it.
   */
  public String gradeHtml;

  @Override
  public int getLayoutId() {
    return R.layout.grade_import_activity;
  }

  @Override public void init() {
    // init assumes a profile is already loaded, since it is dereferenced two lines later for the
    // title.
    profile = AccountManager.getInstance().usrProfile;
    this.webHelper = new WebHelper(this, this.mWebView, this.mProgressBar);
    mTitleBar.setTitle(profile.getInstName());

    showLoading();

    ApiClient apiClient = ApiClient.getInstance();
    PrinoMexJwCallback callback = new PrinoMexJwCallback(this);
    apiClient
      .schedule(apiClient.getApi().getCyvavexForImportGrade())
      .subscribe(new ApiObserver(apiClient, callback));
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override
  public void onRightClick(View v) {
    //显示内容弹窗
    HtmlText htmlText = new HtmlText() {
      @Override
      public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.importOption) {
          showOptionDialog();
        }
      }
    };
    new PrinoMexSheet(this, htmlText).show();
  }

  public final void showOptionDialog() {
    // Captured before the dialog opens so that, on confirm, the page reloads only if the dialog
    // changed the address; picking the same address again keeps the current page and login.
    final String originalUrl = this.jwResponse.getChosenCyvavexUrl();
    new PrinoMexOptionDialog(this.activity, this.jwResponse, new HtmlText() {
      @Override
      public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btSet) {
          if (!originalUrl.equals(jwResponse.getChosenCyvavexUrl())) {
            // url 变化了，更新
            webHelper.webView.loadUrl(jwResponse.getChosenCyvavexUrl());
          }
          // Shown on every confirm, whether or not the address changed.
          DialogUtils.showAlertDialog(PrinoMexActivity.this, "已更新选项", "请找到成绩后轻触「导入成绩」来导入");
        }
      }
    }).show();
  }

  @Override
  public void onLeftClick(View v) {
    finish();
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back walks the WebView's history first and leaves the screen only when there is no earlier
    // page, so one press does not throw the user out of the school site.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (this.webHelper.webView.canGoBack()) {
        WebHelper webHelper = this.webHelper;
        if (webHelper.webView.canGoBack()) {
          webHelper.webView.goBack();
        }
      } else {
        finish();
      }
      // Returning true consumes the back key in both branches, so the default handling does not
      // also act on it.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @OnClick
  public void onClick(View v) {
    switch (v.getId()) {
      // The dialog lists three conditions, and the ok listener runs only when the user picks 已完成;
      // cancel gets the GRADE_IMPORT action instead.
      case R.id.jwBtnImportGrade:
        new MessageDialog("是否已完成下述事项", "1. 成功登录教务系统\n" +
          "2. 已找到成绩\n" +
          "3. 已正确选择学年学期等", "已完成", "未完成", "").setOkButton(new DialogClickListener(this,
          1))
          .setCancelButton(DialogButtonAction.GRADE_IMPORT)
          .show();
        break;
    }
  }

  @OnClick
  public void onClickFaq(View v) {
    switch (v.getId()) {
      // Each FAQ dialog gets the shared WebHelper and jwResponse, so a choice made inside it can
      // change the chosen address and the page shown here.
      case R.id.jwFaq_GradeNotFound:
        new PrinoMexFaq_NotFindGrade(this, this.webHelper, this.jwResponse).show();
        break;
      case R.id.jwFaq_PasswdError:
        new PrinoMexFaq_PasswdError(this, this.webHelper, this.jwResponse).show();
        break;
      case R.id.jwFaq_NetAddrError:
        DialogUtils.showConfirmDialog(this, "请在「导入选项」里自行输入新网址后重试", "",
          new UiEventHandler(this, 19));
        break;
      case R.id.jwFaq_NetCantOpen:
        new PrinoMexFaq_NetCantOpen(this, this.webHelper, this.jwResponse).show();
        break;
      case R.id.jwFaq_NetFormatError:
        new PrinoMexFaq_NetFormatError(this, this.webHelper, this.jwResponse).show();
        break;
    }
  }
}
