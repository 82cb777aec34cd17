/*
 * Shows a team's phone-usage rule: each target next to today's actual value and any points
 * deducted, plus a list of member scores. init reads teamId from the intent, takes team info from
 * TeamCache, and builds a RuleScoreLoader and the list adapter. Every onResume then loads data. It
 * uses the loader directly when the cached team has members, and otherwise fetches team info
 * through TeamRepository first. Both paths end in a callback that hides the loading indicator and
 * calls refreshStatsViews to copy the loader's state into the views. The remaining clicks open
 * team pages through WeChatManager, re-sort the list locally or open RuleUpdateForTeamActivity.
 */
package cool.welearn.xsz.page.team.rule;

import app.wechat.WeChatManager;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.team.TeamInfoBean;
import cool.welearn.xsz.page.rule.score.RuleUpdateForTeamActivity;

import text.HtmlText;

import app.schedule.ui.MiscItemAdapter;

import rulescore.RuleLoadTask;
import rulescore.RuleScoreLoader;

import team.TeamCache;
import team.TeamInfoCallback;
import team.TeamInfoSubscriber;
import team.TeamRepository;

public class TeamRuleActivity extends BaseActivity {

    @BindView(R.id.teamMeta)
    public TextView mTeamMeta;
    @BindView(R.id.teamLabel)
    public TextView mTeamLabel;
    @BindView(R.id.targetUnlockCount)
    public TextView mTargetUnlockCount;
    @BindView(R.id.realUnlockCount)
    public TextView mRealUnlockCount;
    @BindView(R.id.targetUsageTime)
    public TextView mTargetUsageTime;
    @BindView(R.id.realUsageTime)
    public TextView mRealUsageTime;
    @BindView(R.id.realFirstUsage)
    public TextView mRealFirstUsage;
    @BindView(R.id.targetFirstUsage)
    public TextView mTargetFirstUsage;
    @BindView(R.id.realLastUsage)
    public TextView mRealLastUsage;
    @BindView(R.id.targetLastUsage)
    public TextView mTargetLastUsage;
    @BindView(R.id.pageTitle)
    public TextView mPageTitle;
    @BindView(R.id.rvMemberScoreListView)
    public RecyclerView mRvMemberScoreListView;
    @BindView(R.id.ruleTargetLayout)
    public LinearLayout mRuleTargetLayout;

    /**
     * This is 0 when the intent carries no teamId extra. The same value feeds the cache lookup,
     * the loader and the page paths built in onClick.
     */
    public long teamId = 0L;
    /**
     * Taken once from TeamCache in init and not reassigned in this class. onResume reads its
     * member count and refreshStatsViews reads its meta text, so it must be non-null by then.
     */
    public TeamInfoBean teamInfo = null;
    /**
     * Holds the team, the rule, today's usage and score, and the member score list, all read by
     * refreshStatsViews and the sort toggle.
     */
    public RuleScoreLoader ruleLoader = null;
    // 列表视图
    public MiscItemAdapter memberScoreAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.team_rule_activity;
    }

    @Override
    public void init() {
        teamId = getIntent().getLongExtra("teamId", 0L);
        teamInfo = TeamCache.getInstance().getTeamInfo(teamId);
        ruleLoader = new RuleScoreLoader(this, teamId);
        memberScoreAdapter = new MiscItemAdapter(13);
        mRvMemberScoreListView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        // Declares that the RecyclerView's own size does not depend on the adapter's contents, so
        // data changes need not trigger its relayout.
        mRvMemberScoreListView.setHasFixedSize(true);
        // The adapter is bound before disableLoadMoreIfNotFullPage, which looks at the bound
        // RecyclerView to judge whether the first page fills it.
        memberScoreAdapter.bindToRecyclerView(mRvMemberScoreListView);
        memberScoreAdapter.disableLoadMoreIfNotFullPage();
        mRvMemberScoreListView.setAdapter(memberScoreAdapter);
        // The adapter shows this no-data view whenever its list is empty, including before the
        // first load finishes.
        memberScoreAdapter.setEmptyView(createEmptyView(mRvMemberScoreListView, "暂无数据"));
    }

    /**
     * When forceToLoad is true, team info is fetched through TeamRepository's API before the rules
     * are loaded. When it is false, the loader runs straight away with what it already has. Both
     * paths raise the loading indicator first and rely on onLoaded to hide it and refresh the
     * views.
     */
    public void loadRuleData(boolean forceToLoad) {
        if (forceToLoad) {
            showLoading();
            HtmlText loadedCallback = new HtmlText() {
                @Override
                public void onLoaded() {
                    dismissLoading();
                    refreshStatsViews();
                }
            };
            TeamCache teamCache = TeamCache.getInstance();
            // The team id comes from the loader, so the fetch is for the same team the rules will
            // be loaded for.
            long loaderTeamId = ruleLoader.teamId;
            RuleLoadTask loadTask = new RuleLoadTask(ruleLoader, loadedCallback);
            TeamRepository teamRepository = TeamRepository.getInstance();
            // The rule load is not started here. It is wrapped in a RuleLoadTask and handed,
            // together with the cache, to the team-info callback, so it depends on that response.
            TeamInfoCallback teamInfoCallback = new TeamInfoCallback(teamCache, loadTask);
            teamRepository.schedule(teamRepository.getApi().getTeamInfo(loaderTeamId))
                    .subscribe(new TeamInfoSubscriber(teamRepository, teamInfoCallback));
        } else {
            showLoading();
            ruleLoader.load(new HtmlText() {
                @Override
                public void onLoaded() {
                    dismissLoading();
                    refreshStatsViews();
                }
            });
        }
    }

    @OnClick({R.id.navBack, R.id.statQuery,
            R.id.inviteNewUsr, R.id.refreshPage, R.id.teamDetail,
            R.id.leadScoreRankLayout, R.id.updateRule})
    public void onClick(View view) {
        // The team page paths append teamId as a query parameter and are passed to
        // checkWeChatBinding with this activity as the context.
        switch (view.getId()) {
            case R.id.navBack:
                finish();
                break;
            case R.id.statQuery:
                String scorePagePath = "pkgTeam/page/Rule/MemberRuleScore/MemberRuleScore?teamId="
                        + this.teamId;
                WeChatManager.getInstance().checkWeChatBinding(this, scorePagePath);
                break;
            case R.id.teamDetail:
                String detailPagePath = "pkgTeam/page/Team/Team/Team?teamId=" + this.teamId;
                WeChatManager.getInstance().checkWeChatBinding(this, detailPagePath);
                break;
            case R.id.inviteNewUsr:
                String inviteNewUsrPath = "pkgTeam/page/InviteJoin/Inviter_InviteHome/Inviter_InviteHome?teamId="
                        + this.teamId;
                WeChatManager.getInstance().checkWeChatBinding(this, inviteNewUsrPath);
                break;
            case R.id.refreshPage:
                loadRuleData(true);
                break;
            case R.id.leadScoreRankLayout:
                // Flips between the loader's two orders and re-sorts with the current user kept
                // first. No request is made; the adapter is simply given the reordered list.
                ruleLoader.sortByScore = !ruleLoader.sortByScore;
                ruleLoader.sortWithCurrentUserFirst();
                memberScoreAdapter.setNewData((java.util.List) ruleLoader.memberScores);
                break;
            case R.id.updateRule:
                Intent intent = new Intent(this, RuleUpdateForTeamActivity.class);
                // Uses the same extra key that init reads, so the update screen receives this
                // team.
                intent.putExtra("teamId", this.teamId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A cached team with a positive member count loads only through the loader, while zero
        // members forces a team-info fetch first. This runs on every resume, so returning from
        // RuleUpdateForTeamActivity or a WeChat page reloads as well.
        if (teamInfo.getMemberCount() > 0) {
            loadRuleData(false);
        } else {
            loadRuleData(true);
        }
    }

    /**
     * Called only from the onLoaded callbacks in loadRuleData, so the loader's team,
     * phoneUsageRule, todayUsage and todayScore are expected to be filled by then.
     */
    public void refreshStatsViews() {
        mTeamLabel.setText(ruleLoader.team.getTeamName());
        mTeamMeta.setText(teamInfo.getTeamMeta());
        mTargetUnlockCount.setText(ruleLoader.phoneUsageRule.getUnlockCountHint());
        mTargetUsageTime.setText(ruleLoader.phoneUsageRule.getUsageMinutesHint());
        mTargetFirstUsage.setText(ruleLoader.phoneUsageRule.getBeginTime());
        mTargetLastUsage.setText(ruleLoader.phoneUsageRule.getEndTime());
        // Each actual value is first written in the primary color and then rewritten in the accent
        // color with the deduction when the matching score is above zero. Resetting the color
        // every time undoes an accent left by an earlier refresh. For example, openCount 35 with
        // an unlock deduction of 2 becomes 35次，扣2分 in the accent color.
        mRealUnlockCount.setText(String.format("%d次", ruleLoader.todayUsage.openCount));
        mRealUnlockCount.setTextColor(getResources().getColor(R.color.textColorPrimary));
        if (ruleLoader.todayScore.getPhoneScoreUnlockCount() > 0) {
            mRealUnlockCount.setText(String.format("%d次，扣%d分", ruleLoader.todayUsage.openCount,
                    ruleLoader.todayScore.getPhoneScoreUnlockCount()));
            mRealUnlockCount.setTextColor(getResources().getColor(R.color.colorAccent));
        }
        // duration is divided by 60 with integer division for the minutes text, dropping the
        // remainder, so 3725 shows as 62.
        mRealUsageTime.setText(String.format("%d分钟", ruleLoader.todayUsage.duration / 60));
        mRealUsageTime.setTextColor(getResources().getColor(R.color.textColorPrimary));
        if (ruleLoader.todayScore.getPhoneScoreUsageTime() > 0) {
            mRealUsageTime.setText(String.format("%d分钟，扣%d分", ruleLoader.todayUsage.duration / 60,
                    ruleLoader.todayScore.getPhoneScoreUsageTime()));
            mRealUsageTime.setTextColor(getResources().getColor(R.color.colorAccent));
        }
        // The start and end texts come from todayUsage's own formatting methods; %s only inserts
        // them, and a deduction is appended the same way as above.
        mRealFirstUsage.setText(String.format("%s", ruleLoader.todayUsage.startTimeText()));
        mRealFirstUsage.setTextColor(getResources().getColor(R.color.textColorPrimary));
        if (ruleLoader.todayScore.getPhoneScoreFirstUsage() > 0) {
            mRealFirstUsage.setText(String.format("%s，扣%d分", ruleLoader.todayUsage.startTimeText(),
                    ruleLoader.todayScore.getPhoneScoreFirstUsage()));
            mRealFirstUsage.setTextColor(getResources().getColor(R.color.colorAccent));
        }
        mRealLastUsage.setText(String.format("%s", ruleLoader.todayUsage.endTimeText()));
        mRealLastUsage.setTextColor(getResources().getColor(R.color.textColorPrimary));
        if (ruleLoader.todayScore.getPhoneScoreLastUsage() > 0) {
            mRealLastUsage.setText(String.format("%s，扣%d分", ruleLoader.todayUsage.endTimeText(),
                    ruleLoader.todayScore.getPhoneScoreLastUsage()));
            mRealLastUsage.setTextColor(getResources().getColor(R.color.colorAccent));
        }
        // 显示列表项目
        memberScoreAdapter.setNewData((java.util.List) ruleLoader.memberScores);
    }
}
