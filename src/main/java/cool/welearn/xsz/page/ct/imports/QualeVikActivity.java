/*
 * Runs the course-table import page. init asks the server for the import config, the user finds
 * the table in the WebView wrapped by webController, and importCtData then either uploads the page
 * HTML for server parsing or runs local parsers and posts their output. Both import routes report
 * to one BaseCallback, which opens QualeVikSuccessActivity or a failure dialog with retry and help
 * actions. A second path uploads a table image, opens QualeVikOcrActivity with request code 10001
 * and submits the edited result in onActivityResult. No method here assigns jwResponse, ctHtml or
 * mExtraInfo, so other classes must set them before the methods that read them run.
 */
package cool.welearn.xsz.page.ct.imports;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.account.AccountManager;
import app.bundle.BundleCreator;
import app.cloud.ResourceManager;
import app.coursetable.ct.CtManager;
import app.qualevik.QualeVikActionListener;
import app.qualevik.CtCyvavexCallback;
import app.qualevik.CtCyvavexInfoCallback;
import app.qualevik.DialogClickListener;
import app.qualevik.DismissDialogClickListener;
import app.qualevik.OcrImageCallback;
import app.qualevik.WebViewHolder;
import app.log.CourseLogHolder;
import app.parse.BaseParser;
import app.platforms.PlatformRegistry;
import app.wechat.WeChatManager;
import app.storage.IntentObjectStore;
import app.timetable.ParseUtils;
import app.util.DialogButtonAction;
import app.util.DialogUtils;
import app.util.JsonUtils;
import update.ContactServiceListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnovik.parser.cyvavex.bean.ct.CtInfo;
import com.kongzue.dialogx.dialogs.MessageDialog;

import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.model.ct.imports.ImportCtByServerResponse;
import cool.welearn.xsz.model.ct.cyvavex.CtJwResponse;
import cool.welearn.xsz.model.ct.jsbridge.JsCtExtraInfoBean;
import cool.welearn.xsz.model.ct.ocr.OcrCtImgResponse;
import cool.welearn.xsz.model.ct.ocr.OcrCtInfoBean;
import cool.welearn.xsz.model.usr.UsrProfileBean;

import text.HtmlText;

import callback.BaseCallback;

import team.ApiClient;
import api.ApiObserver;
import api.HtmlUploadCallback;
import api.ImageUploadCallback;
import api.ImportCtObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeMap;

/**
 * Course table import page. The user opens the cyvavex site in the WebView, then the course table
 * HTML in ctHtml is either parsed on the device or uploaded, depending on the import mode in
 * jwResponse.
 */
@SuppressLint("NewApi")
public class QualeVikActivity extends BaseActivity {

    @BindView(cool.welearn.xsz.R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(cool.welearn.xsz.R.id.webView)
    public WebView mWebView;
    @BindView(cool.welearn.xsz.R.id.pb_web_progress)
    public ProgressBar mProgressBar;
    /**
     * Wraps mWebView and mProgressBar; the option and FAQ dialogs receive this same holder, so
     * their URL changes load in this page's WebView.
     */
    public WebViewHolder webController;

    public CtJwResponse jwResponse; // 当前上下文的 Jw 成员
    public OcrCtImgResponse ocrResponse; // 当前上下文的 Ocr 成员
    /**
     * Comes from the intent extra and is 0 when the caller passed none; both import routes send it
     * with the request.
     */
    public long ctId;
    public UsrProfileBean userProfile; // 当前上下文的 usr 成员
    public String ctHtml; // 课表页面的 HTML

    /**
     * Supplies the image bytes that recognizeImage uploads and is handed on to the OCR page.
     */
    public JsCtExtraInfoBean mExtraInfo;

    public static final int defaultCode    = 0;


    @Override
    public int getLayoutId() {
        return cool.welearn.xsz.R.layout.ct_import_activity;
    }

    @Override
    public void init() {
        // A missing ctId extra yields 0 rather than an error.
        ctId = getIntent().getLongExtra("ctId", 0);
        // userProfile is dereferenced on the next lines, so a profile must already be loaded when
        // this page opens.
        userProfile = AccountManager.getInstance().usrProfile;

        // Built before any request or dialog, because dialogs opened later take this holder.
        webController = new WebViewHolder(this, mWebView, mProgressBar);

        // 绑定学校
        mTitleBar.setTitle(userProfile.getInstName());
        showUncancellableLoading();
        ApiClient client = ApiClient.getInstance();
        CtCyvavexCallback cyvavexCallback = new CtCyvavexCallback(this);
        // showImportOptions, importCtData and QualeVikFaq_NetCantOpen all read jwResponse without
        // a null check, so they rely on it being set by then.
        client.schedule(client.getApi().getCyvavexForImportCt()).subscribe(new ApiObserver(client, cyvavexCallback));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the OCR page started in recognizeImage, with code 10001, are handled;
        // cancelled results, other codes and a null intent fall through.
        if (resultCode == RESULT_OK && data != null && requestCode == 10001) {
            // Replaces the response stored at recognition time with the object the OCR page
            // returned under the same key.
            ocrResponse = (OcrCtImgResponse) IntentObjectStore.getObject(data, "Key_ocrCtImgResponse");
            showUncancellableLoading();
            // The OCR id and the returned course info go to the server; OcrImageCallback, built
            // for this activity, handles the reply.
            ApiClient.getInstance().submitOcrCt(ocrResponse.getOcrId(), ocrResponse.getCtInfo(), new OcrImageCallback(this));
        }
    }

    public final void showImportOptions() {
        // The URL is captured before the dialog opens, because the dialog gets the same jwResponse
        // object and may change its chosen URL in place.
        final String chosenCyvavexUrl = jwResponse.getChosenCyvavexUrl();
        new QualeVikOptionDialog(activity, jwResponse, new HtmlText() {
            @Override
            public void onClick(View v) {
                // Only the btSet button is acted on; any other click coming back from the dialog
                // is ignored.
                if (v.getId() == cool.welearn.xsz.R.id.btSet) {
                    // The WebView reloads only when the chosen URL changed, so an unchanged choice
                    // leaves the user on the page they reached; the alert is shown either way.
                    if (!chosenCyvavexUrl.equals(jwResponse.getChosenCyvavexUrl())) {
                        webController.webView.loadUrl(jwResponse.getChosenCyvavexUrl());
                    }
                    DialogUtils.showAlertDialog(QualeVikActivity.this,
                            "已更新选项",
                            "请找到课表后轻触「导入课表」来导入");
                }
            }
        }).show();
    }


    @OnClick
    public void onClick(View v) {
        // Nothing is imported here directly: a checklist dialog appears first, and its confirm
        // button carries a DialogClickListener for this activity with code 0.
        if (v.getId() == cool.welearn.xsz.R.id.jwBtnImportCt) {
            new MessageDialog("是否已完成下述事项",
                    "1. 成功登录教务系统\n" +
                            "2. 已找到课表\n" +
                            "3. 已正确选择课表的周次等",
                    "已完成", "未完成", "")
                    .setOkButton(new DialogClickListener(this, 0))
                    .setCancelButton(DialogButtonAction.CT_IMPORT)
                    .show();
        }
    }

    @OnClick
    public void onClickFaq(View v) {
        // Each FAQ entry opens its own help dialog that shares webController and jwResponse, so a
        // choice made in the dialog applies to this page's WebView and config.
        switch (v.getId()) {
            case cool.welearn.xsz.R.id.jwFaq_NetAddrError:
                DialogUtils.showConfirmDialog(this,
                        "请在「导课选项」里自行输入新网址后重试",
                        "",
                        new QualeVikActionListener(this, 0));
                break;
            case cool.welearn.xsz.R.id.jwFaq_CtNotFound:
                new QualeVikFaq_NotFindCt(QualeVikActivity.this, webController, jwResponse)
                        .show();
                break;
            case cool.welearn.xsz.R.id.jwFaq_NetFormatError:
                new QualeVikFaq_NetFormatError(QualeVikActivity.this, webController, jwResponse)
                        .show();
                break;
            // Besides showing the URL list, this entry requests the config again through a
            // CtCyvavexInfoCallback; the dialog is built from the current jwResponse, before that
            // reply arrives.
            case cool.welearn.xsz.R.id.jwFaq_NetCantOpen: {
                new QualeVikFaq_NetCantOpen(QualeVikActivity.this, webController, jwResponse)
                        .show();
                ApiClient client = ApiClient.getInstance();
                CtCyvavexInfoCallback cyvavexInfoCallback = new CtCyvavexInfoCallback(this);
                client.schedule(client.getApi().getCyvavexForImportCt()).subscribe(new ApiObserver(client, cyvavexInfoCallback));
                break;
            }
            case cool.welearn.xsz.R.id.jwFaq_PasswdError:
                new QualeVikFaq_PasswdError(QualeVikActivity.this, webController, jwResponse)
                        .show();
                break;
        }
    }


    // webView回退 or 退出界面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history and leaves the page only when there is none.
        // Returning true consumes the key, so the default back handling does not also close the
        // page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webController.webView.canGoBack()) {
                webController.webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 主菜单按钮
    @Override
    public void onRightClick(View v) {
        // Of the sheet's items, only importOption is handled here; it reopens the import options.
        new QualeVikSheet(this, new HtmlText() {
            @Override
            public void onClick(View v) {
                if (v.getId() == cool.welearn.xsz.R.id.importOption) {
                    showImportOptions();
                }
            }
        }).show();
    }

    /**
     * This page is finished before the success page starts, so going back from the success page
     * does not return here; the ctId sent on is the one in the server response, not the field.
     */
    public void openSuccessPage(ImportCtByServerResponse response) {
        finish();
        Intent intent = new Intent(activity, QualeVikSuccessActivity.class);
        intent.putExtra("parseResult", response.getParseResult());
        intent.putExtra("parseDesc", response.getParseDesc());
        intent.putExtra("ctId", response.getCtId());
        startActivity(intent);
    }

    // OCR识别
    public void recognizeImage() {
        showUncancellableLoading();
        final ApiClient client = ApiClient.getInstance();
        // mExtraInfo must be set before this call; its image bytes are uploaded and the object
        // is passed to the upload callback.
        final JsCtExtraInfoBean extraInfo = this.mExtraInfo;
        // On success the OCR response is stored and the OCR page opens with both the extra info
        // and the response; its result comes back through onActivityResult with code 10001.
        final BaseCallback callback = new BaseCallback(3) {
            @Override
            public void onOcrImgSuccess(String fileName, OcrCtImgResponse response) {
                stopLoading();
                QualeVikActivity.this.ocrResponse = response;
                // This reads the field again instead of the captured extraInfo, so the OCR page
                // gets whatever mExtraInfo holds when the reply arrives.
                JsCtExtraInfoBean extra = QualeVikActivity.this.mExtraInfo;
                Intent intent = new Intent(QualeVikActivity.this, QualeVikOcrActivity.class);
                IntentObjectStore.putObject(intent, "Key_jsCtExtraInfoBean", extra);
                IntentObjectStore.putObject(intent, "Key_ocrCtImgResponse", response);
                QualeVikActivity.this.startActivityForResult(intent, 10001);
            }

            @Override
            public void onFail(String desc) {
                // Loading is stopped on both outcomes, so the page is usable again after a failed
                // upload or recognition.
                stopLoading();
                DialogUtils.showAlertDialog(QualeVikActivity.this.activity, "提示", desc);
            }
        };
        // The storage key is built once and given to both the upload and ImageUploadCallback, so
        // the callback refers to the same stored file.
        String fileName = ResourceManager.getInstance().buildCosKeyWithHost("CtImageFile", "png");
        ResourceManager.getInstance().uploadBytes(this, "CtImageFile", fileName, extraInfo.getCtImgBytes(),
                new ImageUploadCallback(client, callback, fileName, extraInfo));
    }

    public final void importCtData(OcrCtInfoBean ocrCtInfo) {
        showUncancellableLoading();
        final ApiClient client = ApiClient.getInstance();
        // Fields are copied to finals before the callback is built; the upload and parse steps
        // below use these copies, while onImportCtSuccess reads the jwResponse field again.
        final CtJwResponse jwResponse = this.jwResponse;
        final long ctId = this.ctId;
        final String ctHtml = this.ctHtml;

        final BaseCallback callback = new BaseCallback(3) {
            @Override
            public void onImportCtSuccess(ImportCtByServerResponse response) {
                stopLoading();
                // For a table on one page the success page opens at once. Otherwise the parse
                // result is shown in a dialog with continue and end choices, and openSuccessPage
                // runs only through the action passed to that dialog, so this page can stay open
                // to import another page.
                if (!QualeVikActivity.this.jwResponse.getCyvavexConfig().isCtOnManyPage()) {
                    openSuccessPage(response);
                } else {
                    DialogUtils.showCustomDialog(QualeVikActivity.this,
                            response.getParseResult(),
                            response.getParseDesc(),
                            "继续导入",
                            "结束导入",
                            BundleCreator.ignoreCancel,
                            () -> openSuccessPage(response));
                }
            }

            @Override
            public void onFail(String desc) {
                stopLoading();
                // The failure dialog offers three actions: re-import reopens the import options,
                // contact service shows the checklist again before contacting support, and the
                // public-table button checks the WeChat binding for the public course list page.
                QualeVikResultDialog_Fail failDialog = new QualeVikResultDialog_Fail(QualeVikActivity.this.activity, desc, new HtmlText() {
                    @Override
                    public void onClick(final View v) {
                        if (v.getId() == cool.welearn.xsz.R.id.btnReImport) {
                            showImportOptions();
                        } else if (v.getId() == cool.welearn.xsz.R.id.btnContactCS) {
                            new MessageDialog("请确保已完成下述事项",
                                    "1. 成功登录教务系统\n" +
                                            "2. 已找到课表\n" +
                                            "3. 已正确选择课表的周次等",
                                    "联系小哥", "取消", "")
                                    .setOkButton(new ContactServiceListener(QualeVikActivity.this, 1))
                                    .setCancelButton( DismissDialogClickListener.INSTANCE)
                                    .show();
                        } else if (v.getId() == cool.welearn.xsz.R.id.btnGotoPublicCt) {
                            CtManager.getInstance();
                            WeChatManager.getInstance().checkWeChatBinding(QualeVikActivity.this.activity,
                                    "pkgDiscover/page/CourseTable/PublicCtList/PublicCtList");
                        }
                    }
                });
                failDialog.show();
            }
        };

        // Any mode other than ClientImport or ServerImport sends nothing and calls neither
        // callback method.
        String importModeType = jwResponse.getImportModeType();
        if (!importModeType.equals("ClientImport")) {
            if (importModeType.equals("ServerImport")) {
                // Server route: the page HTML is uploaded under a fresh key, and
                // HtmlUploadCallback carries ctId, jwResponse, that key and the OCR info for the
                // import request.
                String fileName = ResourceManager.getInstance().buildCosKeyWithHost("CtHtmlFile", "html");
                ResourceManager.getInstance().uploadBytes(this, "CtHtmlFile", fileName, ctHtml.getBytes(),
                        new HtmlUploadCallback(client, callback, ctId, jwResponse, fileName, ocrCtInfo));
            }
        } else {
            // Client route: the HTML is parsed on the device and only the parsed result is posted.
            long instId = AccountManager.getInstance().getInstId();
            String cyvavexType = jwResponse.getCyvavexType();
            // Each parser receives the OCR info as JSON text alongside the HTML.
            String ocrJson = JsonUtils.toJson(ocrCtInfo);
            // info starts as an empty CtInfo, so the no-parser case still has a parse result to
            // set the error code on.
            CtInfo info = new CtInfo();

            // 收集学校及教务类型对应的解析器
            PlatformRegistry registry = PlatformRegistry.INSTANCE;
            // Order sets priority: the school's own parsers, then its parent school's, then those
            // for the cyvavex type. Duplicates are not removed, so a class in two lists is tried
            // twice.
            ArrayList<Class> parsers = new ArrayList<>();
            Class[] instParsers = registry.classesById.get(instId);
            if (instParsers != null && instParsers.length > 0) {
                parsers.addAll(Arrays.asList(instParsers));
            }
            // idRemap maps this school id to a second id whose parsers are also tried; with no
            // mapping, no extra parsers are added.
            Long parentInstId = registry.idRemap.get(instId);
            if (parentInstId != null) {
                Class[] parentParsers = registry.classesById.get(parentInstId);
                if (parentParsers != null && parentParsers.length > 0) {
                    parsers.addAll(Arrays.asList(parentParsers));
                }
            }
            // For example, school parsers [A, B], mapped-school parsers [B] and type parsers [C]
            // give the try order A, B, B, C.
            Class[] typeParsers = registry.platformClasses.get(cyvavexType);
            if (typeParsers != null && typeParsers.length > 0) {
                parsers.addAll(Arrays.asList(typeParsers));
            }

            if (parsers.size() == 0) {
                CourseLogHolder.logger.warn("parser: 没有发现解析器, cyvavexType={}, instId={}", cyvavexType,
                        instId);
                // A nonzero code here sends the import down the failure path below, with the
                // message CtInfo holds.
                info.getParseResult().setCode(100003);
            } else {
                // 依次尝试解析器，直到不需要再尝试下一个
                for (Class parserClass : parsers) {
                    try {
                        // Each parser class needs an accessible no-argument constructor, as
                        // newInstance requires. A fresh CtInfo for every attempt keeps one
                        // parser's partial output out of the next.
                        BaseParser parser = (BaseParser) parserClass.newInstance();
                        info = new CtInfo();
                        info.setInstId(instId);
                        info.setCyvavexType(cyvavexType);
                        info.getParseResult().parserTag = parserClass.getName();
                        CourseLogHolder.logger.debug("try parser: {}", info.getParseResult().parserTag);
                        parser.parse(info, ctHtml, ocrJson);
                        // Stops at the first parser that clears tryOtherParser; if every parser keeps it
                        // set, the last attempt's info is used.
                        if (!info.getParseResult().tryOtherParser) {
                            break;
                        }
                    } catch (Exception e) {
                        CourseLogHolder.logger.error("Exception occur: " + e.getMessage());
                        // The loop carries on after an exception without checking tryOtherParser.
                        // If newInstance itself threw, info still holds the previous attempt's
                        // object, so that object gets code 100002; if the last class throws, the
                        // import fails with this code.
                        info.getParseResult().setCode(100002);
                        e.printStackTrace();
                    }
                }
            }

            // Any nonzero code goes to the shared failure dialog with the parser's message; only
            // code 0 is posted to the server.
            if (info.getParseResult().code != 0) {
                callback.onFail(info.getParseResult().msg);
            } else {
                // TreeMap keeps the request keys in sorted order.
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("ctId", ctId);
                map.put("parseCode", info.getParseResult().code);
                map.put("parseMsg", info.getParseResult().msg);
                map.put("parserTag", info.getParseResult().parserTag);
                // The parse descriptions are joined into one string for the request.
                map.put("parseDesc", info.getParseDesc().joinDescriptions());
                // The URL sent is the one chosen at import time, which the option and FAQ dialogs
                // may have changed.
                map.put("cyvavexUrl", jwResponse.getChosenCyvavexUrl());
                map.put("collegeYearBegin", info.getYearSemester().collegeYearBegin);
                map.put("collegeYearEnd", info.getYearSemester().collegeYearEnd);
                map.put("semester", info.getYearSemester().semester);
                map.put("sectionCount", info.getSectionCount());
                map.put("courseInstanceJson", info.getCourseInstanceJson());
                // ImportCtObserver receives the same callback, so the client route reaches the
                // same success and failure handling as the server route.
                client.schedule(client.getApi().importCtByClient(client.buildBody(map)))
                        .subscribe(new ImportCtObserver(client, callback));
            }
        }
    }

}
