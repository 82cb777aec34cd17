/*
 * Shows a help dialog for when the grade page in a shared WebHelper's WebView does not display
 * properly, and offers ways to recover. The constructor stores the WebHelper and the
 * GradeJwResponse. Each button handler closes the dialog and then acts on that WebView: it loads
 * the chosen address from jwResponse, reloads, or reloads after changing the user agent. Clicks
 * reach onClickButton through the companion view binding, which wires five buttons to it.
 */
package cool.welearn.xsz.page.grade.imports;

import app.timetable.TimetableHelper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;
import cool.welearn.xsz.model.grade.cyvavex.GradeJwResponse;

import prinomex.WebHelper;

public class PrinoMexFaq_NetFormatError extends  BaseDialog{

    public WebHelper webHost;
    public GradeJwResponse jwResponse;

    public PrinoMexFaq_NetFormatError(Context context,
                                         WebHelper webViewHost,
                                         GradeJwResponse jwRes) {
        super(context);
        webHost=webViewHost;
        jwResponse=jwRes;
    }

    @Override
    public int getLayoutId() {
        return R.layout.grade_import_faq_net_format_error;
    }

    @BindView(R.id.btnBackHome)
    public TextView mBtnBackHome;
    @BindView(R.id.btnRefresh)
    public TextView mBtnRefresh;
    @BindView(R.id.btnSwitchToPC)
    public TextView mBtnSwitchToPC;
    @BindView(R.id.btnSwitchToMobile)
    public TextView mBtnSwitchToMobile;

    /**
     * The dialog is dismissed before the switch, so every bound click closes it, even an id with
     * no case. The two user-agent cases only take effect because reload follows
     * setUserAgentString; without it the current page keeps the old agent.
     */
    @OnClick
    public void onClickButton(View view){
        this.dismiss();
        switch (view.getId()){
            case R.id.btnBackHome:
                webHost.webView.loadUrl(jwResponse.getChosenCyvavexUrl());
                break;
            case R.id.btnRefresh:
                webHost.webView.reload();
                break;
            case R.id.btnSwitchToPC:
                webHost.webView.getSettings()
                        .setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_6) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/14.0.2 Safari/605.1.15");
                webHost.webView.reload();
                break;
            case R.id.btnSwitchToMobile:
                webHost.webView.getSettings()
                        .setUserAgentString("Mozilla/5.0 (Linux; Android 10; EVR-AL00 Build/HUAWEIEVR-AL00; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/74.0.3729.186 Mobile Safari/537.36 baiduboxapp/11.0.5.12 (Baidu; P1 10)");
                webHost.webView.reload();
                break;
            // btnImportOnPC has no field in this class, but the binding still sends its clicks
            // here. This case opens GradePcImportGuideActivity through TimetableHelper with the
            // dialog's context.
            case R.id.btnImportOnPC:
                TimetableHelper.startActivityOf(getContext(), GradePcImportGuideActivity.class);
                break;
        }
    }

}
