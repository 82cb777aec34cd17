/*
 * Shows a help page for grade import, with a block of tip lines passed in the intent and a
 * tappable FAQ list below it. initView joins the tips into one text, sets up the list and asks
 * HelpCenterPresenter for FAQs. showFaqList puts them into the adapter, and K opens the answer
 * page for a tapped FAQ.
 */
package cool.welearn.xsz.page.activitys.grade.imports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.engine.model.FaqListResponse;
import cool.welearn.xsz.page.activitys.mine.AnswerQuestionActivtiy;
import cool.welearn.xsz.page.activitys.mine.CustomerServiceActivity;

import d.e.a.b.a.d_2;

import cool.welearn.xsz.baseui.BaseActivity;
import app.core.main.base.BasePresenter;
import app.core.main.ui.adapter.FaqAdapter;
import app.core.main.net.view.HelpCenterView;
import app.core.main.net.presenter.HelpCenterPresenter;
import app.core.main.json.JsonUtils;

import java.util.List;

public class ImportGradeHelpActivity extends BaseActivity implements HelpCenterView, d_2.c_2 {
    @BindView(R.id.rvNormalQuestion)
    public RecyclerView mRecyclerView;
    @BindView(R.id.textTip)
    public TextView mTextTip;
    public FaqAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return new HelpCenterPresenter();
    }

    @Override
    public void initView() {
        // The tips arrive as a JSON array of strings under "key_tiplist".
        List<String> tiplist = JsonUtils.toList(getIntent().getStringExtra("key_tiplist"), String.class);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tiplist.size(); i++) {
            sb.append(tiplist.get(i));
            // A newline goes between tips but not after the last one; ["a","b","c"] becomes
            // "a\nb\nc", and an empty list gives an empty text.
            sb.append(i == tiplist.size() - 1 ? "" : "\n");
        }
        mTextTip.setText(sb.toString());

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        adapter = new FaqAdapter();
        adapter.k(mRecyclerView);

        adapter.n();
        mRecyclerView.setAdapter(adapter);
        adapter.e_4 = this;
        ((HelpCenterPresenter) presenter).loadFaqList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_prinomex;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public void K(d_2 adapter, View view, int position) {
        // The item at the tapped position is serialized to JSON and handed to the answer page.
        String json = JsonUtils.toJson(this.adapter.s.get(position));
        AnswerQuestionActivtiy.start(ImportGradeHelpActivity.this, json);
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
