/*
 * Team tab screen: a spinner of cached teams, the team's current ct, the phone usage permission
 * state, rule score views and a grouped list of punch segments. initView picks the team (the
 * cached default, or the one a punch widget tap passed in) and sets up the punch list. Each
 * onResume rebuilds the team spinner, re-reads today's date and calls loadData, which sends the
 * ct, rule, punch plan and punch segment requests with callbacks that are given this fragment.
 * refreshCtInfo and loadPunchLogs turn the public fields into views. loadPunchLogs groups and
 * annotates whatever punchPlans and punchSegments already hold, so those must be loaded first.
 */
package cool.welearn.xsz.page.tab.team;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import choice.ListChoiceListener;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.model.punch.PunchLogBean;
import cool.welearn.xsz.model.punch.PunchLogListResponse;
import cool.welearn.xsz.model.punch.PunchPlanBean;
import cool.welearn.xsz.model.punch.PunchSegmentBean;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;
import cool.welearn.xsz.model.rule.RuleScoreBean;
import cool.welearn.xsz.model.team.TeamInfoBean;
import cool.welearn.xsz.page.rule.rule.RuleActivity;

import app.coursetable.ct.CtManager;
import app.rule.PhoneRuleService;
import app.rule.RuleReplyCallback;
import app.usage.UsageAccessHelper;
import app.util.DialogUtils;
import app.wechat.WeChatManager;
import api.PunchApi;
import punchwidget.PunchCallback;
import punchwidget.PunchDataCache;
import punch.PunchObserver;
import team.TeamCache;
import com.chad.library.adapter.base.BaseQuickAdapter;

import picker.PickerDialogs;


import java.util.ArrayList;
import java.util.List;








import teamtab.CtInfoCallback;
import teamtab.CtUseCallback;
import teamtab.PunchListItem;
import teamtab.PunchPlanCallback;
import teamtab.PunchSegmentAdapter;
import teamtab.PunchSegmentCallback;
import teamtab.RuleLoadCallback;
import teamtab.TeamSpinnerListener;

import usage.AppEventSummary;

public class TeamFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    // @ui
    @BindView(R.id.teamSpinner)
    public Spinner mSpinTeam;
    @BindView(R.id.ctName)
    public TextView mTvCtName;
    @BindView(R.id.ctUse)
    public TextView mTvCtUse;
    @BindView(R.id.ctUseHint)
    public TextView mTvCtUseHint;
    @BindView(R.id.ctEmptyHint)
    public TextView mTvCtEmptyHint;
    @BindView(R.id.noPhoneUsagePermissionLayout)
    public ConstraintLayout mNoPhoneUsagePermissionLayout;
    @BindView(R.id.phoneUsageStatLayout)
    public ConstraintLayout mPhoneUsageStatLayout;
    @BindView(R.id.ruleScore)
    public TextView mTvRuleScore;
    @BindView(R.id.ruleScoreMinus)
    public TextView mTvRuleScoreMinus;
    @BindView(R.id.punchSegmentList)
    public RecyclerView mRvPunchSegmentList;

    // 页数据
    public List<TeamInfoBean> teamList;
    /**
     * Parallel to teamList: name i belongs to team i, so a spinner position indexes both lists.
     */
    public List<String> teamNames;
    public ArrayAdapter teamAdapter;

    // 个人
    public CtInfoBean currentCt;
    /**
     * Today's date string, set on each onResume and sent with the punch log request.
     */
    public String today = "";
    public PhoneUsageRuleBean phoneUsageRule = new PhoneUsageRuleBean();
    public AppEventSummary todayUsage = null;
    public RuleScoreBean ruleScore = new RuleScoreBean();
    public List<PunchPlanBean> punchPlans = new ArrayList<>();
    /**
     * Given to punchAdapter at construction; loadPunchLogs updates each segment in place and then
     * groups the segments into listItems.
     */
    public List<PunchSegmentBean> punchSegments = new ArrayList<>();
    /**
     * Adapter rows rebuilt by loadPunchLogs: one header row per plan followed by that plan's
     * segments.
     */
    public List<PunchListItem> listItems = new ArrayList<>();
    public PunchSegmentAdapter punchAdapter;
    /**
     * Replaced as a whole by each punch log response and searched by findPunchLog.
     */
    public List<PunchLogBean> punchLogs = new ArrayList<>();

    // 其余
    public long teamId;
    /** True while the team's class is loading; refreshCtInfo waits for it. */
    public boolean loading = false;
    /**
     * Looked up from TeamCache for teamId on every onResume.
     */
    public TeamInfoBean currentTeam;
    public static final int DEFAULT_ZERO = 0;

    @Override
    public int getLayoutId() {
        return R.layout.tab_team;
    }

    @Override
    public void initView() {
        // Starts from the cache's default team; a widget launch checked below overrides it.
        this.teamId = TeamCache.getInstance().getDefaultTeamId();
        Log.i("TeamFragment", new StringBuilder().append("current team id: ").append(this.teamId).toString());

        Intent intent = host.getIntent();
        if (intent != null && intent.getAction() != null) {
            // A launch from the punch widget carries its own team id, which replaces the default;
            // if the extra is missing the id becomes 0.
            if (intent.getAction().equals("WidgetAction_Punch_TapToStartActivity")) {
                long teamId = intent.getLongExtra("teamId", DEFAULT_ZERO);
                this.teamId = teamId;
                Log.i("TeamFragment", new StringBuilder().append("widget team id: ").append(this.teamId).toString());
            }
        }

        // 打卡
        LinearLayoutManager layoutManager = new LinearLayoutManager(host);
        mRvPunchSegmentList.setLayoutManager(layoutManager);
        // The adapter starts on punchSegments, but loadPunchLogs later replaces its data with
        // PunchListItem rows, one kind for plan headers and one for segments.
        punchAdapter = new PunchSegmentAdapter(R.layout.tab_team_punch_adater_segment,
                R.layout.tab_team_punch_adater_head,
                punchSegments);
        punchAdapter.bindToRecyclerView(mRvPunchSegmentList);
        // 列表点击交由本页处理
        punchAdapter.setOnItemChildClickListener(this);
        // Child clicks go to onItemChildClick on this fragment; the empty view shows when no rows
        // are set, pointing the user to the manage entry at the top right.
        punchAdapter.setEmptyView(host.createEmptyView(mRvPunchSegmentList, "轻触右上角管理来添加打卡任务"));
        mRvPunchSegmentList.setAdapter(punchAdapter);
    }

    public void loadData() {
        // 加载当前课堂
        showLoading();
        // Raised before the ct request is sent; while it is true, refreshCtInfo returns without
        // touching the ct views.
        loading = true;
        CtManager ctRepository = CtManager.getInstance();
        ctRepository.schedule(ctRepository.getApi().getTeamCtInfo(this.teamId))
                .subscribe(new CtInfoCallback(ctRepository, this));
        // 加载规则
        PhoneRuleService ruleService = PhoneRuleService.getInstance();
        ruleService.schedule(ruleService.getApi().getTeamRule(this.teamId)).subscribe(new RuleReplyCallback(ruleService, new RuleLoadCallback(this)));
        // 加载打卡计划
        showLoading();
        PunchApi planRepository = PunchApi.getInstance();
        PunchPlanCallback punchPlanCallback = new PunchPlanCallback(this);
        planRepository.schedule(planRepository.getApi().getPunchPlanList(this.teamId))
                .subscribe(new PunchObserver(planRepository, punchPlanCallback));
        // 加载打卡任务
        showLoading();
        PunchApi segmentRepository = PunchApi.getInstance();
        PunchSegmentCallback punchSegmentCallback = new PunchSegmentCallback(this);
        segmentRepository.schedule(segmentRepository.getApi().getPunchSegmentList(this.teamId))
                .subscribe(new PunchObserver(segmentRepository, punchSegmentCallback));
    }

    /**
     * Requests today's punch logs for the team, then marks each loaded segment with its log and
     * rebuilds the grouped rows, using whatever punchPlans and punchSegments hold when the
     * response arrives.
     */
    public void loadPunchLogs() {
        // 加载打卡日志
        showLoading();
        PunchApi punchRepository = PunchApi.getInstance();
        // Both outcomes dismiss the loading indicator; a failure shows the server message in an
        // alert and leaves the rows unchanged.
        PunchCallback punchCallback = new PunchCallback(4) {
            @Override
            public void onFailure(String message) {
                dismissLoading();
                DialogUtils.showAlertDialog(host, "提示", message);
            }

            @Override
            public void onLogListSuccess(PunchLogListResponse response) {
                dismissLoading();
                punchLogs = response.getPunchLogList();
                // 更新task运行状态
                for (PunchSegmentBean segment : punchSegments) {
                    // Each segment is reset before any log is applied, so the punch values set
                    // below come only from this response.
                    segment.resetTransitAttr();
                    PunchLogBean punchLog = findPunchLog(segment.getSegmentId());
                    if (punchLog != null) {
                        segment.setPunchTimeRealTs(punchLog.getPunchTimeRealTs());
                        segment.setPunchTimeRealHint(punchLog.getPunchTimeRealHint());
                        // The result hint joins the log's two hints with full-width brackets, e.g.
                        // time hint 08:02 and result hint 正常 give 08:02（正常）.
                        segment.setPunchResultHint(new StringBuilder()
                                .append(punchLog.getPunchTimeRealHint())
                                .append("（").append(punchLog.getPunchResultHint()).append("）").toString());
                    }
                }
                // 构建adapter
                // 构建punch adapter数据
                listItems = new ArrayList<>();
                // Each plan contributes a header row followed by its segments in punchSegments
                // order; plans P1, P2 with segments s1(P2), s2(P1), s3(P1) give [P1, s2, s3, P2,
                // s1]. A segment whose plan id matches no loaded plan gets no row.
                for (PunchPlanBean plan : punchPlans) {
                    listItems.add(new PunchListItem(true, plan.getPlanName()));
                    for (PunchSegmentBean segment : punchSegments) {
                        if (segment.getPlanId() != plan.getPlanId()) {
                            continue;
                        }
                        listItems.add(new PunchListItem(segment));
                    }
                }
                // The adapter is handed a new list built from listItems rather than listItems
                // itself.
                punchAdapter.setNewData(new ArrayList<Object>(listItems));
            }
        };
        punchRepository.schedule(punchRepository.getApi().getPunchLogList(this.teamId, this.today))
                .subscribe(new PunchObserver(punchRepository, punchCallback));
    }

    /**
     * Linear search of punchLogs that returns the first log for the segment, or null when there is
     * none, so any further logs for the same segment are ignored.
     */
    public PunchLogBean findPunchLog(long segmentId) {
        for (PunchLogBean log : punchLogs) {
            if (log.getPunchSegmentId() == segmentId) {
                return log;
            }
        }
        return null;
    }

    /**
     * Shows either the empty hint or the ct name, and for a present ct either the use button or
     * the use hint. A call made while loading is true has no effect.
     */
    public void refreshCtInfo() {
        if (loading) {
            return;
        }
        if (this.currentCt == null) {
            mTvCtEmptyHint.setVisibility(View.VISIBLE);
            mTvCtName.setVisibility(View.GONE);
            mTvCtUse.setVisibility(View.GONE);
            mTvCtUseHint.setVisibility(View.GONE);
        } else {
            mTvCtEmptyHint.setVisibility(View.GONE);
            mTvCtName.setVisibility(View.VISIBLE);
            mTvCtName.setText(currentCt.getCtName());
            // Reads CtManager.getInstance().ctInfo directly, so that field must be non-null
            // whenever currentCt is set; a matching id hides the use button and shows the hint,
            // any other id offers the button.
            if (currentCt.getCtId() == CtManager.getInstance().ctInfo.getCtId()) {
                mTvCtUse.setVisibility(View.GONE);
                mTvCtUseHint.setVisibility(View.VISIBLE);
            } else {
                mTvCtUse.setVisibility(View.VISIBLE);
                mTvCtUseHint.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.teamInfo, R.id.teamMember, R.id.memberApply, R.id.teamOa, R.id.ruleHeadManage,
            R.id.ctHeadManage, R.id.punchHeadManage, R.id.pageMenu, R.id.grantPhoneUsagePermission, R.id.ctUse})
    public void onViewClicked(View view) {
        // Most entries pass a page path ending in the current teamId to checkWeChatBinding; rule
        // management instead opens RuleActivity with the id as the "teamId" extra, and ctUse sends
        // a request.
        switch (view.getId()) {
            case R.id.teamInfo:
                // 团队详情
                WeChatManager.getInstance().checkWeChatBinding(host, "pkgTeam/page/Team/TeamInfo/TeamInfo?teamId=" + teamId);
                break;
            case R.id.teamMember:
                // 团队成员
                WeChatManager.getInstance().checkWeChatBinding(host, "pkgTeam/page/Team/TeamGroup/TeamGroup?teamId=" + teamId);
                break;
            case R.id.teamOa:
                // oa办公
                WeChatManager.getInstance().checkWeChatBinding(host, "pkgTeam/page/Team/TeamOa/TeamOa?teamId=" + teamId);
                break;
            case R.id.ruleHeadManage:
                // 规则管理
                Intent intent = new Intent(host, RuleActivity.class);
                intent.putExtra("teamId", teamId);
                host.startActivity(intent);
                break;
            case R.id.ctHeadManage:
                // 课堂管理
                WeChatManager.getInstance().checkWeChatBinding(host, "pkgTeam/page/Ct/TeamCtList/TeamCtList?teamId=" + teamId);
                break;
            case R.id.punchHeadManage:
                // 任务管理
                WeChatManager.getInstance().checkWeChatBinding(host, "pkgPunch/page/Team/TeamPunch/TeamPunch?teamId=" + teamId);
                break;
            case R.id.pageMenu:
                // A bottom menu with a single entry, whose choice is handled by a
                // ListChoiceListener tied to this fragment.
                DialogUtils.showBottomMenu(new String[]{"新建团队"},
                        new ListChoiceListener(this, 3));
                break;
            case R.id.grantPhoneUsagePermission:
                UsageAccessHelper.showUsageAccessDialog(host);
                break;
            case R.id.memberApply:
                // 成员申请
                WeChatManager.getInstance().checkWeChatBinding(host, "pkgTeam/page/InviteJoin/AuditApply/AuditApply?teamId=" + teamId);
                break;
            case R.id.ctUse:
                // 使用课堂
                showLoading();
                CtManager ctManager = CtManager.getInstance();
                java.util.TreeMap<String, Object> params = new java.util.TreeMap<>();
                params.put("ctId", currentCt.getCtId());
                ctManager.schedule(ctManager.getApi().setUsrInUseCt(ctManager.buildBody(params))).subscribe(new CtUseCallback(ctManager, this));
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 基础数据
        this.today = PickerDialogs.currentDate();
        // Rebuilt on each resume because the date is re-read just above.
        this.todayUsage = new AppEventSummary(this.today);
        // 基础数据获取
        this.currentTeam = TeamCache.getInstance().getTeamInfo(teamId);
        // The spinner is rebuilt from every cached team on each resume; index stays 0 when teamId
        // is not among them, so the first entry is shown selected while teamId itself is
        // unchanged.
        this.teamList = new ArrayList<>(TeamCache.teamInfos.values());
        this.teamNames = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < teamList.size(); i++) {
            TeamInfoBean team = teamList.get(i);
            this.teamNames.add(team.getTeamName());
            if (team.getTeamId() == this.teamId) {
                index = i;
            }
        }
        teamAdapter = new ArrayAdapter(host, R.layout.support_simple_spinner_dropdown_item, this.teamNames);
        teamAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        mSpinTeam.setAdapter(teamAdapter);
        // The selection is set without animation, and only after that is the listener attached.
        mSpinTeam.setSelection(index, false);
        mSpinTeam.setOnItemSelectedListener(new TeamSpinnerListener(this));

        // 手机统计
        if (UsageAccessHelper.isUsageAccessGranted(host)) {
            mNoPhoneUsagePermissionLayout.setVisibility(View.GONE);
            mPhoneUsageStatLayout.setVisibility(View.VISIBLE);
        } else {
            mNoPhoneUsagePermissionLayout.setVisibility(View.VISIBLE);
            mPhoneUsageStatLayout.setVisibility(View.GONE);
        }

        // 数据
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter != punchAdapter) {
            return;
        }
        // The row at position must carry a segment, since listItem.segment is used without a null
        // check.
        PunchListItem listItem = (PunchListItem) punchAdapter.getItem(position);
        PunchSegmentBean segment = listItem.segment;
        // Segments that need a location open the punch page; all others are submitted directly
        // with a new log, made as the punch widget makes it.
        if (segment.isNeedLocation()) {
            WeChatManager.getInstance().checkWeChatBinding(host, "pkgPunch/page/Punch/TakePunch/TakePunch/TakePunch?planId="
                    + segment.getPlanId() + "&segmentId=" + segment.getSegmentId());
        } else {
            // The log comes from PunchDataCache for this team and segment; on success the punch
            // logs are reloaded so the row shows the new result, and on failure the message is
            // shown in an alert.
            PunchLogBean punchLog = PunchDataCache.getInstance().createLog(teamId, segment.getSegmentId());
            showLoading();
            PunchApi.getInstance().punch(punchLog, new PunchCallback(4) {
                @Override
                public void onFailure(String message) {
                    dismissLoading();
                    DialogUtils.showAlertDialog(host, "提示", message);
                }

                @Override
                public void onPunchSuccess(PunchLogBean punchLog) {
                    dismissLoading();
                    loadPunchLogs();
                }
            });
        }
    }
}
