/*
 * Shows one help entry handed over as JSON: the question, a sample, a short answer and a list of
 * answer points. The title bar's right button opens customer service. init sets up the list, then
 * reads the entry from the intent extra written by start and fills the views from it.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.help.AnswerBean;
import cool.welearn.xsz.model.help.FaqItemBean;
import cool.welearn.xsz.page.mine.CustomerServiceActivity;


import cool.welearn.xsz.baseui.BaseActivity;
import shared.app.core.ui.adapter.FaqAdapter;
import app.util.JsonUtils;

public class AnswerQuestionActivtiy extends BaseActivity {

    /**
     * faqItemJson is the whole entry as a JSON string. It travels under "answerJsonStr", the
     * key that init reads back.
     */
    public static void start(Context context, String faqItemJson) {

        Intent intent = new Intent(context, AnswerQuestionActivtiy.class);
        intent.putExtra("answerJsonStr", faqItemJson);
        context.startActivity(intent);
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_answer;
    }

    @BindView(R.id.questionContent)
    public TextView mQuestionContent;
    @BindView(R.id.answerContent)
    public TextView mAnswerContent;
    @BindView(R.id.rvAnswer)
    public RecyclerView mRecyclerView;
    @BindView(R.id.exampleContent)
    public TextView mExampleContent;


    /**
     * Created in init before any data arrives; the answer points go in through setNewData.
     */
    public FaqAdapter adapter;

    @Override
    public void onRightClick(View rightView) {
        super.onRightClick(rightView);
        CustomerServiceActivity.start(this);
    }

    @Override
    public void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        adapter = new FaqAdapter();
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        mRecyclerView.setAdapter(adapter);
        // Views are filled as each step succeeds, so a failure partway keeps what was already set:
        // if only the inner answer parse fails, the question and sample show while the brief and
        // the point list stay empty.
        try {
            // The entry's answer field is itself a JSON string, so it is parsed a second time into
            // AnswerBean below.
            FaqItemBean faqItemBean = JsonUtils.fromJson(getIntent().getStringExtra("answerJsonStr"), FaqItemBean.class);
            mQuestionContent.setText(faqItemBean.getQuestion());
            mExampleContent.setText(faqItemBean.getSample());
            AnswerBean bean = JsonUtils.fromJson(faqItemBean.getAnswer(), AnswerBean.class);
            mAnswerContent.setText(bean.getBrief());
            adapter.setNewData(bean.getPoints());
        } catch (Exception e) {
            // unreadable answer data leaves the page empty
        }
    }
}
