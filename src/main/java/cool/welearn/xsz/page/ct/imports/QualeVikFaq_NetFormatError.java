/*
 * Offers recovery actions when the import web page fails, working on the WebView and CtJwResponse
 * that the caller shares with the other FAQ dialogs. Each tap first dismisses the dialog and then
 * does one of five things. It can reload the page or return to the stored chosen URL. It can
 * switch the WebView's user agent to a desktop or a mobile browser string and reload. It can also
 * open the PC import guide.
 */
package cool.welearn.xsz.page.ct.imports;

import app.timetable.TimetableHelper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;
import cool.welearn.xsz.model.ct.cyvavex.CtJwResponse;

import app.qualevik.WebViewHolder;

public class QualeVikFaq_NetFormatError extends BaseDialog {

    @BindView(R.id.btnRefresh)
    public TextView mBtnRefresh;
    @BindView(R.id.btnBackHome)
    public TextView mBtnBackHome;
    @BindView(R.id.btnSwitchToPC)
    public TextView mBtnSwitchToPC;
    @BindView(R.id.btnSwitchToMobile)
    public TextView mBtnSwitchToMobile;

    /**
     * Held, not owned: this is the caller's WebView, so reloads and user-agent changes made here
     * affect the import page behind the dialog.
     */
    public WebViewHolder webViewHolder;
    public CtJwResponse jwResponse;

    public QualeVikFaq_NetFormatError(Context context,WebViewHolder webViewHolder, CtJwResponse jwResponse) {
        super(context);
        this.webViewHolder = webViewHolder;
        this.jwResponse = jwResponse;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ct_import_faq_net_format_error;
    }

    /**
     * The binding routes all five buttons here, btnImportOnPC included, though it has no field.
     * Because dismissal comes first, the dialog closes even when an id matches no case.
     */
    @OnClick
    public void onClickButton(View view){
        this.dismiss();
        switch (view.getId()){
            case R.id.btnRefresh:
                webViewHolder.webView.reload();
                break;
            case R.id.btnBackHome:
                // Returns to the address last stored with setChosenCyvavexUrl, such as the entry
                // picked in QualeVikFaq_PasswdError.
                webViewHolder.webView.loadUrl(jwResponse.getChosenCyvavexUrl());
                break;
            case R.id.btnSwitchToPC:
                // A new user agent applies only to requests made after it is set, so each switch
                // is followed by a reload. The setting stays on the WebView for later loads as
                // well.
                webViewHolder.webView.getSettings()
                        .setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_6) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/14.0.2 Safari/605.1.15");
                webViewHolder.webView.reload();
                break;
            case R.id.btnSwitchToMobile:
                webViewHolder.webView.getSettings()
                        .setUserAgentString("Mozilla/5.0 (Linux; Android 10; EVR-AL00 Build/HUAWEIEVR-AL00; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/74.0.3729.186 Mobile Safari/537.36 baiduboxapp/11.0.5.12 (Baidu; P1 10)");
                webViewHolder.webView.reload();
                break;
            case R.id.btnImportOnPC:
                TimetableHelper.startActivityOf(getContext(), CtPcImportGuideActivity.class);
                break;
        }
    }
}
