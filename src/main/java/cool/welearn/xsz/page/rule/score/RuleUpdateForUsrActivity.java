/*
 * Edits the current user's phone-usage rule, using the same layout and view ids as the team page.
 * init fetches the rule through PhoneUsageRuleStore.fetchRuleForUser with a
 * RuleUpdateForUsrLoadCallback, and refreshViews and refreshScores render ruleBean. Picking a rule
 * through RuleChooseActivity (request code 1001) fetches that rule by id. Submit writes the edited
 * values into ruleBean, makes it the store's cached rule and saves it with AppUtils. It then sends
 * the rule with updateUsrRule and closes the page without waiting for the reply.
 */
package cool.welearn.xsz.page.rule.score;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.listener.DetailClickListener;
import app.listener.EditClickListener;
import picker.PickerDialogs;
import app.rule.PhoneRuleService;
import app.rule.PhoneScoreRule;
import app.rule.PhoneUsageRuleStore;
import app.rule.RuleUpdateCallback;
import app.rule.ui.RuleUpdateForUsrBeanCallback;
import app.rule.ui.RuleUpdateForUsrClickListener;
import app.rule.ui.RuleUpdateForUsrLoadCallback;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;

import java.util.TreeMap;

import app.util2.AppUtils;

public class RuleUpdateForUsrActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    /**
     * Not assigned in this class; refreshViews, refreshScores and submit all need it non-null.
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
        mUnlockCountValue.setOnClickListener(new RuleUpdateForUsrClickListener(this, 0));
        mUsageMinutesValue.setOnClickListener(new DetailClickListener(this, 7));
        mFirstUsageValue.setOnClickListener(new EditClickListener(this, 7));
        mLastUsageValue.setOnClickListener(new RuleUpdateForUsrClickListener(this, 1));

        // The user cannot cancel this loading dialog, and nothing in this class dismisses it.
        this.showUncancellableLoading();
        PhoneUsageRuleStore.getInstance().fetchRuleForUser(new RuleUpdateForUsrLoadCallback(this));
    }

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

        if (requestCode == 1001) {
            //规则选择的返回结果
            long chosenRuleId = data.getLongExtra("RuleId", DEFAULT_ID);

            this.showUncancellableLoading();
            PhoneUsageRuleStore.getInstance().fetchRuleById(chosenRuleId, new RuleUpdateForUsrBeanCallback(this));
        }
    }

    @OnClick({R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit: {
                ruleBean.setUnlockCount(Integer.parseInt(String.valueOf(mUnlockCountValue.getText())));
                // For example, "30分钟" parses to 30 and is stored as 1800 seconds. Text that isn't
                // an integer after the suffix is removed throws NumberFormatException.
                int min = Integer.parseInt(String.valueOf(mUsageMinutesValue.getText()).replace("分钟", ""));
                ruleBean.setUsageSeconds(min * 60);
                ruleBean.setBeginTimeSeconds(PickerDialogs.timeToSeconds(String.valueOf(mFirstUsageValue.getText())));
                ruleBean.setEndTimeSeconds(PickerDialogs.timeToSeconds(String.valueOf(mLastUsageValue.getText())));

                // The store's cached rule and the saved copy are updated before the request, so
                // the new values apply locally whatever the server replies.
                PhoneUsageRuleStore store = PhoneUsageRuleStore.getInstance();
                store.cachedRule = ruleBean;
                AppUtils.savePhoneUsageRule(store.cachedRule);

                PhoneRuleService service = PhoneRuleService.getInstance();
                PhoneUsageRuleBean rule = store.cachedRule;
                TreeMap map = new TreeMap<>();
                map.put("ruleId", rule.getRuleId());
                map.put("ruleIdTpl", rule.getRuleIdTpl());
                map.put("ruleName", rule.getRuleName());
                map.put("ruleDesc", rule.getRuleDesc());
                // As a user rule, usrId comes from the bean and teamId is null, the reverse of the
                // team page.
                map.put("usrId", rule.getUsrId());
                map.put("teamId", null);
                map.put("unlockCount", rule.getUnlockCount());
                map.put("usageSeconds", rule.getUsageSeconds());
                map.put("beginTimeSeconds", rule.getBeginTimeSeconds());
                map.put("endTimeSeconds", rule.getEndTimeSeconds());
                // The reply goes to RuleUpdateCallback with no page callback, and finish follows
                // right away, so no server error reaches this screen.
                service.schedule(service.getApi().updateUsrRule(service.buildBody(map)))
                        .subscribe(new RuleUpdateCallback(service, null));
                finish();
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
        // The chosen rule comes back in onActivityResult under request code 1001.
        startActivityForResult(new Intent(RuleUpdateForUsrActivity.this, RuleChooseActivity.class), 1001);
    }

    /**
     * Uses ruleBean's values rather than the text views, so an edit shows here only after ruleBean
     * changes.
     */
    public void refreshScores() {
        mUnlockCountScoreValue.setText(PhoneScoreRule.getInstance().describeUnlockRules(ruleBean.getUnlockCount()));
        mUsageMinutesScoreValue.setText(PhoneScoreRule.getInstance().describeUsageRules(ruleBean.getUsageMinutes()));
        mFirstUsageScoreValue.setText(PhoneScoreRule.getInstance().describeFirstUsageRules(ruleBean.getBeginTimeMinutes()));
        mLastUsageScoreValue.setText(PhoneScoreRule.getInstance().describeLastUsageRules(ruleBean.getEndTimeMinutes()));
    }

}
