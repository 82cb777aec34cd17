/*
 * Shows a team's member score ranking in a list and lets the user flip the sort order by tapping
 * the ranking header. init reads the team id from the launching intent and wires the list adapter;
 * each onResume requests the team's scores and, when they arrive, sortScoreList orders them before
 * the adapter gets the list. scoreList and ascending are the shared state: both paths that change
 * them call sortScoreList before handing scoreList to the adapter, so the current user's entries
 * stay pinned at the top. The right-hand header action passes a page path carrying the team id to
 * WeChatManager.
 */
package cool.welearn.xsz.page.rule.score;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.rule.RuleScoreBean;

import picker.PickerDialogs;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import ranking.ScoreDescComparator;
import app.account.AccountManager;
import app.rule.RequestManager;
import app.rule.ScoreListCallbackA;
import app.schedule.ui.MiscItemAdapter;
import app.wechat.WeChatManager;
import app.net.callback.ResultView;
import cool.welearn.xsz.model.rule.RuleScoreListResponse;
import team.TeamCache;





import sorting.ScoreAscComparator;


public class MemberRankActivity extends BaseActivity {

    @BindView(R.id.memberScoreList)
    public RecyclerView mRvMemberScoreListView;

    /**
     * Team whose scores are listed; set in init from the "teamId" extra, which falls back to 0
     * when absent, then sent with every score request and in the right-click path.
     */
    public long teamId = 0L;
    /**
     * Overwritten with PickerDialogs.currentDate() on every onResume before the score request is
     * sent, so the initial empty string never reaches the request.
     */
    public String userId = "";
    /**
     * Sort direction used by sortScoreList; it starts true, so the first tap on the ranking header
     * switches the list to descending.
     */
    public boolean ascending = true;
    /**
     * sortScoreList sorts this list in place and then replaces it with a new one, so the adapter
     * must be handed scoreList again after every sort.
     */
    public List<RuleScoreBean> scoreList = new ArrayList<>();
    public MiscItemAdapter adapter = null;

    public static final int DEFAULT_ZERO = 0;


    @Override
    public int getLayoutId() {
        return R.layout.member_rank_activity;
    }

    @Override
    public void init() {
        teamId = getIntent().getLongExtra("teamId", DEFAULT_ZERO);
        TeamCache.getInstance().getTeamInfo(teamId);

        adapter = new MiscItemAdapter(MiscItemAdapter._USE_RULE_SCORE);
        // The adapter is bound to the RecyclerView and given an empty view, so a team with no
        // scores shows the 暂无数据 placeholder instead of a blank list.
        mRvMemberScoreListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvMemberScoreListView.setHasFixedSize(true);
        adapter.bindToRecyclerView(mRvMemberScoreListView);
        adapter.disableLoadMoreIfNotFullPage();
        mRvMemberScoreListView.setAdapter(adapter);
        adapter.setEmptyView(createEmptyView(mRvMemberScoreListView, "暂无数据"));
    }

    // 更新积分列表
    public void sortScoreList() {
        // Sorts in place with the comparator that matches ascending, then rebuilds the list so the
        // current user's entries come first.
        if (ascending) {
            Collections.sort(scoreList, ScoreAscComparator.INSTANCE);
        } else {
            Collections.sort(scoreList, ScoreDescComparator.INSTANCE);
        }
        // 当前用户积分置顶
        List<RuleScoreBean> newScoreList = new ArrayList<>();
        for (RuleScoreBean score : scoreList) {
            // Matching entries are inserted at index 0 and all others appended, so the others keep
            // their sorted order; sorted [A, Me, B] becomes [Me, A, B], and if two entries match,
            // the later one ends up first.
            if (score.getUsrId() == AccountManager.getInstance().usrId) {
                newScoreList.add(0, score);
            } else {
                newScoreList.add(score);
            }
        }
        scoreList = newScoreList;
    }

    @OnClick({R.id.leadScoreRankLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leadScoreRankLayout:
                // 积分榜排序变更
                ascending = !ascending;
                sortScoreList();
                // sortScoreList assigned a new list object, so without setNewData the adapter
                // would keep showing the previous list.
                adapter.setNewData((List) scoreList);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The date is re-read on every resume, so each visit to the screen requests with the
        // current date.
        userId = PickerDialogs.currentDate();
        RequestManager scoreRepository = RequestManager.getInstance();
        ResultView rankCallback = new ResultView(4) {
            @Override
            public void showRuleScoreList(RuleScoreListResponse response) {
                // The response list is copied into a new ArrayList that Collections.sort can
                // reorder in place before the adapter receives it.
                scoreList = new ArrayList<>(response.getScoreList());
                sortScoreList();
                adapter.setNewData((List) scoreList);
            }
        };
        scoreRepository.schedule(scoreRepository.getApi().getTeamScoreList(teamId, userId, userId))
                .subscribe(new ScoreListCallbackA(scoreRepository, rankCallback));
    }

    @Override
    public void onRightClick(View view) {
        // Builds a page path ending in this team's id, e.g. teamId 42 gives
        // ...MemberRuleScore?teamId=42, and hands it together with this activity to
        // checkWeChatBinding.
        WeChatManager.getInstance().checkWeChatBinding(this,
                new StringBuilder("pkgTeam/page/Rule/MemberRuleScore/MemberRuleScore?teamId=")
                        .append(this.teamId).toString());
    }
}
