/*
 * Lists the questions of one category, which the caller picks through start. start puts a display
 * title and a category code into the intent. initView sets the title, prepares the list and
 * FaqAdapter, and requests getFaqListByCat for that code, handing the subscription to the
 * presenter with a FaqObserver. showFaqList passes the returned entries to the adapter. Tapping an
 * entry opens AnswerQuestionActivtiy with that entry as JSON, and the title bar's right action
 * opens CustomerServiceActivity.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.engine.model.FaqListResponse;

import d.e.a.b.a.BaseQuickAdapter;

import e.a.a.c.BaseActivity;
import e.a.a.c.BasePresenter;
import e.a.a.d.k.FaqAdapter;
import e.a.a.f.b.QuestionTypeView;
import e.a.a.f.d.ApiClient;
import e.a.a.f.ApiService;
import e.a.a.f.e.FaqObserver;
import e.a.a.f.e.QuestionTypePresenter;
import e.a.a.j.JsonUtils;

public class QuestionTypeActivity extends BaseActivity implements QuestionTypeView, BaseQuickAdapter.c_2 {

    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.rvNormalQuestion)
    public RecyclerView mRecyclerView;

    public FaqAdapter adapter;

    /**
     * The extra keys "title" and "intent_key_cat" must match the keys read in initView.
     * HelpCenterActivity passes codes such as "SCORE" as cat.
     */
    public static void start(Context context, String title, String cat) {
        Intent starter = new Intent(context, QuestionTypeActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("intent_key_cat", cat);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_type_question;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public BasePresenter createPresenter() {
        return new QuestionTypePresenter();
    }

    @Override
    public void initView() {
        // getStringExtra returns null when an extra is absent, so starting this activity without
        // start leaves both the title and the category null.
        mTitleBar.setTitle(getIntent().getStringExtra("title"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        adapter = new FaqAdapter();

        adapter.k(mRecyclerView);
        adapter.n();

        mRecyclerView.setAdapter(adapter);
        adapter.e_4 = this;

        QuestionTypePresenter typePresenter = (QuestionTypePresenter) presenter;
        String cat = getIntent().getStringExtra("intent_key_cat");
        // The request is built here directly through ApiClient, and only the subscription is
        // handed to the presenter.
        typePresenter.addSubscribe(ApiClient.create(ApiService.class).getFaqListByCat(cat), new FaqObserver(typePresenter, typePresenter.view));
    }

    @Override
    public void K(BaseQuickAdapter adapter, View view, int position) {
        // The entry comes from the activity's own adapter field at the tapped position, not from
        // the adapter parameter.
        String json = JsonUtils.toJson(this.adapter.s.get(position));
        AnswerQuestionActivtiy.start(this, json);
    }

    @Override
    public void onRightClick(View v) {
        CustomerServiceActivity.start(this);
    }

    @Override
    public void showFaqList(FaqListResponse faqListResponse) {
        adapter.y(faqListResponse.getFaqList());
    }
}
