/*
 * Edits the phone-usage rule of the team whose id comes in the "teamId" intent extra. It shares
 * its layout with the user-rule page, so both bind the same view ids. init fetches the team rule
 * through PhoneRuleService and passes the reply to a RuleUpdateForTeamLoadCallback, and
 * refreshViews and refreshScores render ruleBean into the value and score text views. The right
 * toolbar button opens RuleChooseActivity with request code 1001, and a chosen rule id is fetched
 * through PhoneUsageRuleStore. Submit reads the four text views back into ruleBean and posts the
 * whole rule with updateTeamRule, handing the reply to RuleUpdateForTeamSaveCallback.
 */
package cool.welearn.xsz.page.rule.score;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.listener.EditClickListener;
import picker.PickerDialogs;
import app.rule.PhoneRuleService;
import app.rule.PhoneScoreRule;
import app.rule.PhoneUsageRuleStore;
import app.rule.RuleReplyCallback;
import app.rule.RuleReplyCallbackAlt;
import app.rule.ui.RuleUpdateForTeamBeanCallback;
import app.rule.ui.RuleUpdateForTeamClickListener;
import app.rule.ui.RuleUpdateForTeamLoadCallback;
import app.rule.ui.RuleUpdateForTeamSaveCallback;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;

import java.util.TreeMap;

public class RuleUpdateForTeamActivity extends BaseActivity {

    /**
     * Fallback for missing long extras, both the team id and the chosen rule id.
     */
    public static final int DEFAULT_ID = 0;

    public long teamId;

    /**
     * Not assigned in this class; refreshViews, refreshScores and submit all dereference it.
     */
    public PhoneUsageRuleBean ruleBean;

    @BindView(R.id.unlockCountValue)
    public TextView mUnlockCountValue;

    @BindView(R.id.unlockCountScoreValue)
    public TextView mUnlockCountScoreValue;

    @BindView(R.id.usageMinutesValue)
    public TextView mUsageMinutesValue;

    @BindView(R.id.usageMinutesScoreValue)
    public TextView mUsageMinutesScoreValue;

    @BindView(R.id.firstUsageValue)
    public TextView mFirstUsageValue;

    @BindView(R.id.firstUsageScoreValue)
    public TextView mFirstUsageScoreValue;

    @BindView(R.id.lastUsageValue)
    public TextView mLastUsageValue;

    @BindView(R.id.lastUsageScoreValue)
    public TextView mLastUsageScoreValue;

    @Override
    public int getLayoutId() {
        return R.layout.rule_update_for_usr_activity;
    }

    @Override
    public void init() {
        // Without the extra the team id is 0, and that id is still sent to getTeamRule.
        teamId = this.getIntent().getLongExtra("teamId", DEFAULT_ID);

        mUnlockCountValue.setOnClickListener(new RuleUpdateForTeamClickListener(this, 0));
        mUsageMinutesValue.setOnClickListener(new EditClickListener(this, 6));
        mFirstUsageValue.setOnClickListener(new RuleUpdateForTeamClickListener(this, 3));
        mLastUsageValue.setOnClickListener(new RuleUpdateForTeamClickListener(this, 1));

        // The user cannot cancel this loading dialog, and nothing in this class dismisses it.
        this.showUncancellableLoading();
        PhoneRuleService service = PhoneRuleService.getInstance();
        service.schedule(service.getApi().getTeamRule(teamId))
                .subscribe(new RuleReplyCallback(service, new RuleUpdateForTeamLoadCallback(this)));
    }

    /**
     * Usage is shown as whole minutes. Submit also accepts the text with a "分钟" (minutes) suffix.
     */
    public void refreshViews() {
        mUnlockCountValue.setText(String.valueOf(ruleBean.getUnlockCount()));
        mUsageMinutesValue.setText(String.valueOf(ruleBean.getUsageMinutes()));
        mFirstUsageValue.setText(ruleBean.getBeginTime());
        mLastUsageValue.setText(ruleBean.getEndTime());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (data == null) {
            return;
        }

        // 1001 matches the request code that onRightClick uses.
        if (requestCode == 1001) {
            //规则选择的返回结果
            long chosenRuleId = data.getLongExtra("RuleId", DEFAULT_ID);

            this.showUncancellableLoading();
            PhoneUsageRuleStore.getInstance().fetchRuleById(chosenRuleId, new RuleUpdateForTeamBeanCallback(this));
        }
    }

    @OnClick({R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit: {
                // Integer.parseInt throws NumberFormatException on text that isn't a plain
                // integer, such as an empty field.
                ruleBean.setUnlockCount(Integer.parseInt(String.valueOf(mUnlockCountValue.getText())));
                // Minutes text becomes seconds: "45分钟" parses to 45 and is stored as 2700.
                int min = Integer.parseInt(String.valueOf(mUsageMinutesValue.getText()).replace("分钟", ""));
                ruleBean.setUsageSeconds(min * 60);
                // The time texts go back to seconds through PickerDialogs.timeToSeconds.
                ruleBean.setBeginTimeSeconds(PickerDialogs.timeToSeconds(String.valueOf(mFirstUsageValue.getText())));
                ruleBean.setEndTimeSeconds(PickerDialogs.timeToSeconds(String.valueOf(mLastUsageValue.getText())));

                this.showUncancellableLoading();
                PhoneRuleService service = PhoneRuleService.getInstance();
                // TreeMap sorts the keys alphabetically and accepts the null usrId. As a team
                // rule, usrId is null and teamId comes from ruleBean rather than from the teamId
                // extra.
                TreeMap map = new TreeMap<>();
                map.put("ruleId", ruleBean.getRuleId());
                map.put("ruleIdTpl", ruleBean.getRuleIdTpl());
                map.put("ruleName", ruleBean.getRuleName());
                map.put("ruleDesc", ruleBean.getRuleDesc());
                map.put("usrId", null);
                map.put("teamId", ruleBean.getTeamId());
                map.put("unlockCount", ruleBean.getUnlockCount());
                map.put("usageSeconds", ruleBean.getUsageSeconds());
                map.put("beginTimeSeconds", ruleBean.getBeginTimeSeconds());
                map.put("endTimeSeconds", ruleBean.getEndTimeSeconds());
                service.schedule(service.getApi().updateTeamRule(service.buildBody(map)))
                        .subscribe(new RuleReplyCallbackAlt(service, new RuleUpdateForTeamSaveCallback(this)));
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRightClick(View view) {
        startActivityForResult(new Intent(RuleUpdateForTeamActivity.this, RuleChooseActivity.class), 1001);
    }

    /**
     * The descriptions use ruleBean's values, not the text views, so an edit appears here only
     * after ruleBean is updated.
     */
    public void refreshScores() {
        mUnlockCountScoreValue.setText(PhoneScoreRule.getInstance().describeUnlockRules(ruleBean.getUnlockCount()));
        mUsageMinutesScoreValue.setText(PhoneScoreRule.getInstance().describeUsageRules(ruleBean.getUsageMinutes()));
        mFirstUsageScoreValue.setText(PhoneScoreRule.getInstance().describeFirstUsageRules(ruleBean.getBeginTimeMinutes()));
        mLastUsageScoreValue.setText(PhoneScoreRule.getInstance().describeLastUsageRules(ruleBean.getEndTimeMinutes()));
    }

}
