/*
 * Shows a help dialog for when no grades are found on the loaded page. It tells the user where to
 * look and offers a link to the grade page. onCreate fills the manual-search text with
 * jwResponse.getPagePath(). onViewClick closes the dialog and, for the page link, loads the grade
 * page address into the shared WebView.
 */
package cool.welearn.xsz.page.grade.imports;

import app.timetable.ParseUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;
import cool.welearn.xsz.model.grade.cyvavex.GradeJwResponse;

import prinomex.WebHelper;

public class PrinoMexFaq_NotFindGrade extends BaseDialog{

    public WebHelper webHost;
    public GradeJwResponse jwResponse;

    public PrinoMexFaq_NotFindGrade(Context context,
                                       WebHelper webViewHost,
                                       GradeJwResponse jwRes) {
        super(context);
        webHost=webViewHost;
        jwResponse=jwRes;
    }

    @Override
    public int getLayoutId() {
        return R.layout.grade_import_faq_not_find_grade;
    }

    @OnClick
    public void onViewClick(View view){
        this.dismiss();

        switch (view.getId()){
            case R.id.pageUrl:
                webHost.webView.loadUrl(jwResponse.getCyvavexUrlJson().getGradePageUrl());
            break;
        }

    }

    @BindView(R.id.txtFindByHand)
    public TextView mTxtFindByHand;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTxtFindByHand.setText(
                ParseUtils.newBuilderFrom("1. 在上方网页寻找成绩，成绩路径：")
                .append(jwResponse.getPagePath())
                .toString()
        );
    }

}
