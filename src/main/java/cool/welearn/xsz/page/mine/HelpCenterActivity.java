/*
 * Help center screen that lists hot FAQ entries and opens topic lists or the answer page from
 * them. init sets up the RecyclerView and its ListItemAdapter, shows loading, and subscribes a
 * FaqListCallback, paired with a FaqListView over this activity, to the hot FAQ request scheduled
 * by HelpManager. A tapped FAQ row is serialized to JSON and passed to AnswerQuestionActivtiy. A
 * category tab opens QuestionTypeActivity with a title and a category code, and the right title
 * bar action opens CustomerServiceActivity.
 */
package cool.welearn.xsz.page.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.page.activitys.mine.AnswerQuestionActivtiy;

import app.help.FaqListCallback;
import app.help.HelpManager;

import listener.FaqListView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.schedule.ui.ListItemAdapter;

import app.timetable.ParseUtils;

import app.util.JsonUtils;

public class HelpCenterActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Created in init and registered as the source of item clicks, so onItemClick reads the
     * clicked entry by position from this same adapter.
     */
    public ListItemAdapter adapter;
    @BindView(R.id.rvNormalQuestion)
    public RecyclerView mRecyclerView;
    @BindView(R.id.textQuestionAll)
    public TextView mTextQuestionAll;

    @Override
    public int getLayoutId() {
        return R.layout.help_center_activity;
    }


    @Override
    public void onItemClick(BaseQuickAdapter clickedAdapter, View view, int position) {
        String answerJsonStr = JsonUtils.toJson(
                adapter.getData().get(position)
        );
        Intent toAnswerAct = new Intent(this, AnswerQuestionActivtiy.class);
        // The whole entry is sent as one JSON string extra under the key answerJsonStr.
        toAnswerAct.putExtra("answerJsonStr", answerJsonStr);
        startActivity(toAnswerAct);
    }

    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = ParseUtils.createFixedSizeGridAdapter(mRecyclerView, true, 8);
        adapter.bindToRecyclerView(mRecyclerView);
        // Runs after bindToRecyclerView because this no-argument form works from the RecyclerView
        // the adapter is bound to.
        adapter.disableLoadMoreIfNotFullPage();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        showLoading();
        HelpManager.getInstance().schedule(
                HelpManager.getInstance().getApi().getInstHotFaqList()
        ).subscribe(
                new FaqListCallback(
                        HelpManager.getInstance(),
                        new FaqListView(this)
                )
        );
    }


    @Override
    public void onRightClick(View view) {
        CustomerServiceActivity.start(this);
    }

    @OnClick({
            R.id.tabCt,
            R.id.tabGrade,
            R.id.tabMore,
            R.id.tabNormalQuestion,
            R.id.tabRemind,
            R.id.tabFee,
    })
    public void onViewClicked(View view) {
        // Each tab passes a fixed title and a category code. For example, tabGrade sends SCORE,
        // which QuestionTypeActivity uses as its FAQ category query.
        switch (view.getId()) {
            case R.id.tabCt:
                QuestionTypeActivity.start(this, "问题分类：课程表", "COURSE_TABLE");
                break;
            case R.id.tabGrade:
                QuestionTypeActivity.start(this, "问题分类：成绩", "SCORE");
                break;
            case R.id.tabMore:
                QuestionTypeActivity.start(this, "问题分类：其它问题", "OTHER");
                break;
            case R.id.tabNormalQuestion:
                QuestionTypeActivity.start(this, "问题分类：基础问题", "BASE");
                break;
            case R.id.tabRemind:
                QuestionTypeActivity.start(this, "问题分类：提醒事项", "REMIND");
                break;
            case R.id.tabFee:
                QuestionTypeActivity.start(this, "问题分类：会员及收费", "MEMBERSHIP");
                break;
            default:
        }
    }
}
