/*
 * Lists the FAQ entries of one category and opens the answer page for a tapped entry. start puts a
 * title and a category code into the intent, and init reads them back and sets the title bar. init
 * then prepares the list the same way the help center does, shows loading, and subscribes a
 * FaqListCallbackB with a QuestionTypeView to the category FAQ request built from catType. A
 * tapped entry is serialized to JSON for AnswerQuestionActivtiy.
 */
package cool.welearn.xsz.page.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.page.activitys.mine.AnswerQuestionActivtiy;

import app.help.HelpManager;
import app.help.FaqListCallbackB;

import listener.QuestionTypeView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.schedule.ui.ListItemAdapter;

import app.timetable.ParseUtils;

import app.util.JsonUtils;

public class QuestionTypeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Category code from the launching intent, for example COURSE_TABLE. It is null if the
     * activity was started without the catType extra.
     */
    public String catType;
    public ListItemAdapter adapter;

    @BindView(R.id.rvNormalQuestion)
    public RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_type_question;
    }


    /**
     * The extra keys title and catType must match the keys that init reads.
     */
    public static void start(Context context, String title, String catType) {
        Intent startIntent = new Intent(context, QuestionTypeActivity.class);
        startIntent.putExtra("title", title);
        startIntent.putExtra("catType", catType);
        context.startActivity(startIntent);
    }

    /**
     * Reads from the adapter field rather than from clickedAdapter. Both are the same object,
     * because init registers this listener on that adapter.
     */
    @Override
    public void onItemClick(BaseQuickAdapter clickedAdapter, View view, int position) {
        String answerJsonStr = JsonUtils.toJson(
                adapter.getData().get(position)
        );
        Intent toAnswerAct = new Intent(this, AnswerQuestionActivtiy.class);
        toAnswerAct.putExtra("answerJsonStr", answerJsonStr);
        startActivity(toAnswerAct);
    }

    @Override
    public void init() {
        // Read before the request below, which sends this value as the category.
        catType = getIntent().getStringExtra("catType");
        titleBar.setTitle(getIntent().getStringExtra("title"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = ParseUtils.createFixedSizeGridAdapter(mRecyclerView, true, 8);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);


        showLoading();
        HelpManager.getInstance().schedule(
                HelpManager.getInstance().getApi().getInstCatFaqList( catType)
        ).subscribe(
                new FaqListCallbackB(
                        HelpManager.getInstance(),
                        new QuestionTypeView(this)
                )
       );
    }
    @Override
    public void onRightClick(View view) {
        CustomerServiceActivity.start(this);
    }
}
