/*
 * Dialog shown when no timetable is found on the import page. It writes a hint that ends in the
 * timetable page path from jwResponse. Its pageUrl link loads the timetable page address into the
 * shared WebView.
 */
package cool.welearn.xsz.page.ct.imports;

import app.timetable.ParseUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;
import cool.welearn.xsz.model.ct.cyvavex.CtJwResponse;

import app.qualevik.WebViewHolder;

public class QualeVikFaq_NotFindCt extends BaseDialog {

    @BindView(R.id.txtFindByHand)
    public TextView mTxtFindByHand;

    public WebViewHolder webViewHolder;
    public CtJwResponse jwResponse;

    public QualeVikFaq_NotFindCt(Context context, WebViewHolder webViewHolder, CtJwResponse jwResponse) {
        super(context);
        this.webViewHolder = webViewHolder;
        this.jwResponse = jwResponse;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ct_import_faq_not_find_ct;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have bound mTxtFindByHand. The text is the
        // fixed prefix followed directly by getPagePath(), with no separator added.
        mTxtFindByHand.setText(ParseUtils.newBuilderFrom("1. 在上方网页寻找课表，课表路径：")
                .append(jwResponse.getPagePath()).toString());
    }

    /**
     * The binding also routes imgClose here. It matches no case, so that tap only dismisses the
     * dialog.
     */
    @OnClick
    public void onViewClick(View view){
        dismiss();
        switch (view.getId()){
            case R.id.pageUrl:
                webViewHolder.webView.loadUrl(jwResponse.getCyvavexUrlJson().getCtPageUrl());
                break;
        }
    }
}
