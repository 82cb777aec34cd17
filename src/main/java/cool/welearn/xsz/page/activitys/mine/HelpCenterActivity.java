/*
 * Shows the help-center screen: a vertical list of frequently asked questions loaded through
 * HelpCenterPresenter, plus six category tabs. initView sets up the RecyclerView and FaqAdapter,
 * registers this activity on the adapter and then asks the presenter for the list. The list comes
 * back through showFaqList, which hands the entries to the adapter. Tapping a row serializes that
 * entry to JSON and opens AnswerQuestionActivtiy, tapping a tab opens QuestionTypeActivity with a
 * category code, and the title bar's right action opens CustomerServiceActivity.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.engine.model.FaqListResponse;

import d.e.a.b.a.BaseQuickAdapter;

import e.a.a.c.BaseActivity;
import e.a.a.c.BasePresenter;
import e.a.a.d.k.FaqAdapter;
import e.a.a.f.b.HelpCenterView;
import e.a.a.f.e.HelpCenterPresenter;
import e.a.a.j.JsonUtils;

public class HelpCenterActivity extends BaseActivity implements BaseQuickAdapter.c_2, HelpCenterView {

    @BindView(R.id.rvNormalQuestion)
    public RecyclerView mRecyclerView;

    public FaqAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_helpcenter;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public BasePresenter createPresenter() {
        return new HelpCenterPresenter();
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Fixed size tells the RecyclerView that changes in adapter contents do not change its own
        // size, so it need not re-measure itself on each update.
        mRecyclerView.setHasFixedSize(true);

        adapter = new FaqAdapter();

        adapter.k(mRecyclerView);
        adapter.n();

        mRecyclerView.setAdapter(adapter);
        // The activity is stored on the adapter as a BaseQuickAdapter.c_2, the interface whose K
        // method below handles a tapped row.
        adapter.e_4 = this;

        ((HelpCenterPresenter) presenter).loadFaqList();
    }

    @Override
    public void K(BaseQuickAdapter adapter, View view, int position) {
        // The entry is read from the activity's own adapter field at the tapped position, not from
        // the adapter parameter, and passed to the answer page as a JSON string.
        String json = JsonUtils.toJson(this.adapter.s.get(position));
        AnswerQuestionActivtiy.start(this, json);
    }

    @Override
    public void showFaqList(FaqListResponse faqListResponse) {
        adapter.y(faqListResponse.getFaqList());
    }

    @Override
    public void onRightClick(View v) {
        CustomerServiceActivity.start(this);
    }

    @OnClick({
            R.id.tabNormalQuestion,
            R.id.tabCt,
            R.id.tabGrade,
            R.id.tabRemind,
            R.id.tabMore,
            R.id.tabFee})
    public void onViewClicked(View v) {
        // Each tab appends its category name to this prefix to build the next page's title and
        // passes a fixed category code. For example, tabGrade gives the prefix plus "成绩" with code
        // "SCORE". Ids outside the six listed fall to default and open nothing.
        String title = "问题分类：";
        switch (v.getId()) {
            case R.id.tabNormalQuestion:
                title += "基础问题";
                QuestionTypeActivity.start(this, title, "BASE");
                break;
            case R.id.tabCt:
                title += "课程表";
                QuestionTypeActivity.start(this, title, "COURSE_TABLE");
                break;
            case R.id.tabGrade:
                title += "成绩";
                QuestionTypeActivity.start(this, title, "SCORE");
                break;
            case R.id.tabRemind:
                title += "提醒事项";
                QuestionTypeActivity.start(this, title, "REMIND");
                break;
            case R.id.tabMore:
                title += "其它问题";
                QuestionTypeActivity.start(this, title, "OTHER");
                break;
            case R.id.tabFee:
                title += "会员及收费";
                QuestionTypeActivity.start(this, title, "MEMBERSHIP");
                break;
            default:
                break;
        }
    }
}
