/*
 * Shows a help screen with an optional tip block (text and image taken from the launching Intent)
 * above a list of FAQs. initData fills the tip, sets up the RecyclerView and adapter, and only
 * then asks HelpCenterPresenter to load the list. The presenter answers through showFaqList, which
 * hands the items to the adapter. Tapping an item starts AnswerQuestionActivtiy with that item as
 * JSON, tapping the tip image starts PhotoPreviewActivity with the same URL, and the title bar's
 * right action starts CustomerServiceActivity.
 */
package cool.welearn.xsz.page.activitys.ct.imports;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.base.PhotoPreviewActivity;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.engine.model.FaqListResponse;
import cool.welearn.xsz.page.activitys.mine.AnswerQuestionActivtiy;
import cool.welearn.xsz.page.activitys.mine.CustomerServiceActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.common.core.adapter.faq.FaqAdapter;
import cool.welearn.xsz.baseui.BaseActivity;
import app.common.core.base.BasePresenter;
import app.common.core.helper.JsonUtils;
import app.common.core.mvp.presenter.HelpCenterPresenter;
import app.common.core.mvp.view.HelpCenterView;
import app.common.core.util.StringUtils;

import java.util.ArrayList;

/**
 * Implements HelpCenterView so the presenter can deliver the FAQ list here; it also serves as the
 * adapter's item-click listener once initData assigns it, so taps arrive in K.
 */
public class JwImportHelpActivity extends BaseActivity implements HelpCenterView, BaseQuickAdapter.c_2 {

    @BindView(R.id.rvNormalQuestion)
    public RecyclerView mRecyclerView;
    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.textTip)
    public TextView mTextTip;
    @BindView(R.id.imgTip)
    public ImageView mImgTip;
    @BindView(R.id.layoutTip)
    public LinearLayout mLayoutTip;

    public static final int DEFAULT_INT = 0;

    public FaqAdapter adapter;


    @Override
    public BasePresenter createPresenter() {
        return new HelpCenterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_jwimport;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }


    @Override
    public void initData() {
        //提示语字符串数组
        ArrayList<String> tipList = getIntent().getStringArrayListExtra("key_tiplist");
        if (tipList != null) {
            //创建StringBuilder
            StringBuilder sb = new StringBuilder();
            // Puts a newline between entries but none after the last, so ["a", "b"] becomes
            // "a\nb"; an empty list sets empty text.
            for (int i = 0; i < tipList.size(); i++) {
                sb.append(tipList.get(i));
                sb.append(i == tipList.size() - 1 ? "" : "\n");
            }
            mTextTip.setText(sb.toString());
        }

        //提示图url
        if (getIntent().getStringExtra("intent_url") != null) {
            mLayoutTip.setVisibility(View.VISIBLE);
            StringUtils.loadImage(this, getIntent().getStringExtra("intent_url"), mImgTip);
        } else {
            mTitleBar.mTitleView.setText("导入成绩帮助");
            // Queues the TitleBar itself as a Runnable on its message queue, so it runs after the
            // new title text is in place.
            mTitleBar.post(mTitleBar);
            mLayoutTip.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        adapter = new FaqAdapter();
        adapter.k(mRecyclerView);
        adapter.n();
        mRecyclerView.setAdapter(adapter);
        // Must be set for K to receive item taps; without it taps on list rows do nothing here.
        adapter.e_4 = this;

        ((HelpCenterPresenter) mPresenter).loadFaqList();
    }

    @Override
    public void K(BaseQuickAdapter adapter, View view, int position) {
        // The parameter shadows the field, so this.adapter is named explicitly; the item at
        // position is serialized to JSON for the next screen.
        AnswerQuestionActivtiy.start(this, JsonUtils.toJson(this.adapter.s.get(position)));
    }

    @OnClick({R.id.titleBar, R.id.imgTip})
    public void onViewClicked(View view) {
        // Only imgTip has a case; clicks on the title bar reach this method but trigger nothing.
        switch (view.getId()) {
            case R.id.imgTip:
                String url = getIntent().getStringExtra("intent_url");
                Intent intent = new Intent(this, PhotoPreviewActivity.class);
                intent.putExtra("intent_url", url);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showFaqList(FaqListResponse faqListResponse) {
        adapter.y(faqListResponse.getFaqList());
    }

    @Override
    public void onRightClick(View v) {
        CustomerServiceActivity.start(this);
    }
}
